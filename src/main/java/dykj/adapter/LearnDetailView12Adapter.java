/*
 * Binds a list of chapter entries to rows that show a chapter number, a title and a download
 * control, and downloads a chapter's file when its control is tapped. A tap starts a background
 * thread that takes the file name from the last path segment of the link. The thread then checks
 * for external storage, the reported file length and free space, and skips the download when a
 * file of the same whole-million-byte size already exists. It streams the body to disk in
 * 1024-byte chunks and posts numbered messages to a Handler made on the tapping thread, which
 * updates the row's progress bar, percentage text and icons. An OkHttp-based path and the
 * self-starting DownLoadThread listener repeat the same checks.
 */
package dykj.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.LearnDetailView12Model;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.util.OkHttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class LearnDetailView12Adapter extends BaseAdapter {
	
	/**
	 * Chapter entries in display order; a null list is treated as empty by getCount, but getView
	 * and the download code index into it directly.
	 */
	private List<LearnDetailView12Model.LearnDetailView12> data;
	private Context mContext;
	String FileUrl;//文件链接地址

	public LearnDetailView12Adapter(Context context, List<LearnDetailView12Model.LearnDetailView12> data) {
		this.data = data;
		this.mContext = context;
		
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a row only once and stores its views in a ViewHolder kept as the view's tag, so a
	 * recycled row only has its texts and click listener bound again.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_learn_detail_view12, null);
			holder = new ViewHolder();
			holder.itemNumber = (TextView) convertView
					.findViewById(R.id.itemNumber);
			holder.itemTitle = (TextView) convertView
					.findViewById(R.id.itemTitle);
			holder.itemTime = (TextView) convertView
					.findViewById(R.id.itemTime);
			holder.ivDown = (ImageView)convertView.findViewById(R.id.ivDown);
			holder.ivDownOn = (ImageView)convertView.findViewById(R.id.ivDownOn);
			holder.rlDown = (RelativeLayout)convertView.findViewById(R.id.rlDown);
			holder.pbDownload = (ProgressBar)convertView.findViewById(R.id.pbDownload);
			holder.tvProcess = (TextView)convertView.findViewById(R.id.tvProcess);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//每次绑定都设置点击事件，使复用的条目下载对应位置的文件
		holder.rlDown.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The listener hands over the holder it was bound with, so the download thread's
				// progress updates go to the views of this row object.
				final int Position = position;
				String filelink = data.get(position).filelink.toString();
				// The folder path ends in a slash because down_file appends the file name directly
				// to it.
				String destFileDir = DataManager.RootPath+"ZaiXianKeCheng/";
				ProgressBarDownLoad(Position,filelink,destFileDir,holder);
			}		
		});
		// The label uses the entry's id, not the list position: an entry with id 3 shows 第3章.
		holder.itemNumber.setText("第"+data.get(position).id+"章");
		holder.itemTitle.setText(data.get(position).title);
		// The time field is hidden for every row in this list.
		holder.itemTime.setVisibility(View.GONE);
		return convertView;
	}
	/**
	 * Runs the check-and-download sequence on a new thread so that network and file work stay off
	 * the caller's thread; results reach the row's views only through the handler below.
	 */
	protected void ProgressBarDownLoad(final int position, final String filelink,final String destFileDir,final ViewHolder holder) {
		new Thread(){
			// Bytes written so far by down_file; written on the download thread and read by the
			// handler each time a message arrives.
			private int downLoadFileSize;
			// Content length in whole millions of bytes (integer division), set before any message
			// that reads it is posted.
			private int fileSize;
			private String filename;//每个下载各用自己的文件名
			//封装一个发送消息方式
			public void sendMsg(int what){
				// Message codes: 0 start, 1 progress, 2 finished, 4 already present, 5 not enough
				// space, 6 no storage, 7 unknown length.
				Message message = new Message();
				message.what=what;
				handler.sendMessage(message);
			}
			// The Handler is created in a field initializer, which runs when ProgressBarDownLoad
			// constructs the thread, so it binds to the calling thread's Looper (the UI thread
			// when reached from the row click) and handleMessage may touch views.
			final Handler handler = new Handler(){
				public void handleMessage(Message msg) {
					if(!Thread.currentThread().isInterrupted()){
						switch (msg.what) {
						// Case 0 has no break, so the start message also makes the progress
						// widgets visible and sets the first percentage.
						case 0:
							ToastUtil.show(mContext, "下载!");
							holder.pbDownload.setMax(fileSize);
							holder.rlDown.setClickable(false);
							// 继续执行进度更新
						case 1:
							holder.ivDown.setVisibility(View.GONE);
							holder.tvProcess.setVisibility(View.VISIBLE);
							holder.pbDownload.setVisibility(View.VISIBLE);
							holder.ivDownOn.setVisibility(View.VISIBLE);	
							// 设置ProgressBar的当前值
							int progress=downLoadFileSize/(1000*1000);
							holder.pbDownload.setProgress(progress);
							// fileSize is 0 for unknown lengths or for bodies under 1,000,000
							// bytes, so the percentage falls back to 0 instead of dividing by
							// zero.
							int result = fileSize > 0 ? progress*100/fileSize : 0;
							PUB.wlog.e("progress:"+progress+"----result："+result);
							holder.tvProcess.setText("已下载"+result+"%");
							holder.rlDown.setClickable(false);
							break;
						case 2:
							ToastUtil.show(mContext, "下载完成!");
							holder.ivDown.setVisibility(View.GONE);
							holder.pbDownload.setVisibility(View.GONE);	
							holder.tvProcess.setText("下载完成!");
							holder.ivDownOn.setVisibility(View.VISIBLE);
							holder.rlDown.setClickable(false);
							break;
						// Messages 4 to 7 only show a toast and leave the row's views as they are.
						case 4:
							ToastUtil.show(mContext, "已经下载!");
							break;
						case 5:
							ToastUtil.show(mContext, "抱歉!您的SD卡存储空间不足，请清理重试!");
							break;
						case 6:
							ToastUtil.show(mContext, "抱歉!未安装SD卡!");
							break;
						case 7:
							ToastUtil.show(mContext, "无法获知文件大小");
							break;
						}
					}
					super.handleMessage(msg);
				}		
			};	
			@Override
			public void run() {		
			try {	
				//获取或是创建文件存储目录
				File dirRoot = new File(destFileDir);
				if (!dirRoot.exists())
					dirRoot.mkdir();
				
				//从请求链接中获取文件名称
				 filename=filelink.substring(filelink.lastIndexOf("/") + 1);
				 PUB.wlog.e("filename:"+filename);
				 
				 //获取SD卡目录
				 File sdFile = PUB.GetSDPath();
			
			// Without a storage root nothing is downloaded and only message 6 is posted.
			if(sdFile!=null){
				//因为文件存储在sdcard 固定路径根据自己项目而定
				String filePath = sdFile.getPath().toString()+"/HuaXin/"+"/ZaiXianKeCheng/"+filename;
				 File f = new File(filePath);	
				 PUB.wlog.e("filePath:"+filePath);
			
				 //获取请求链接的连接和文件大小
					URLConnection conn = PUB.GetUrlFileSize(filelink);		
					// getContentLength returns -1 when the server sends no length; divided by
					// 1,000,000 that gives 0, as does any body under 1,000,000 bytes.
					fileSize=conn.getContentLength()/1000000;					
					// After message 7 the method goes on to the space check and may still
					// download.
					if(fileSize<=0){
						sendMsg(7);
					}
					// Free space is compared directly with fileSize, so the check holds only if
					// getSDFreeSize reports the same million-byte unit.
					int SDFreeSize=(int) PUB.getSDFreeSize();									
					PUB.wlog.e("fileSize:"+fileSize+"--SDFreeSize："+SDFreeSize);				
					//判断文件大小与SD卡剩余空间大小
					if(SDFreeSize>=fileSize){								
						if(!f.exists()){
							PUB.wlog.e("执行下载!");
							down_file(filelink,destFileDir,conn);
							}else{	
								//文件存在 判断文件大小是否一致									
								int sdFileSize = (int) PUB.getFileSize(f)/(1000*1000);
								PUB.wlog.e("sdFileSize:"+sdFileSize);
								if(sdFileSize!=fileSize)
								{
									PUB.wlog.e("执行下载!");
									down_file(filelink,destFileDir,conn);
								}else{
									sendMsg(4);
								}
							}						
					}else{						
						sendMsg(5);	
						}
					}else{
						sendMsg(6);
					}
				
			}
			
			//Exception 保护方式处理错误日志
			 catch (Exception e) {
				Log.e("err", "ClientProtocolException"+e);
				e.printStackTrace();
			}  
		}
		/**
		 * @param url
		 * @param path
		 * @param conn 
		 * @throws IOException
		 * 执行下载!
		 */
		public void down_file(String url,String path, URLConnection conn) throws IOException {	
			//下接流
			InputStream is = conn.getInputStream();
	        if (is == null) {
	          throw new RuntimeException("stream is null");
	        }
	        //写入文件
	        FileOutputStream fos = null;
	        try {
	        // FileOutputStream creates or truncates path+filename, so an earlier file of that name
	        // is replaced, not appended to.
	        fos = new FileOutputStream(path+ filename);
	        byte[] buf = new byte[1024];
	        // 下载文件长度，开始默认为0
		    downLoadFileSize = 0;
	        // The counter is reset and message 0 is sent only after the output file opens, so a
	        // failure to create the file leaves the row untouched.
	        sendMsg(0);
	        while (true) {
	          // read returns up to 1024 bytes, or -1 at end of stream, which posts message 2 and
	          // leaves the loop.
	          int numread = is.read(buf);
	          if (numread == -1) {
	            //发送下载完成消息
	        	  sendMsg(2);
	        	  break;
	          }
	          //写入文件
	          fos.write(buf, 0, numread);
	          downLoadFileSize+=numread;
	          // Each chunk posts one progress message: a 25,000,000-byte body produces about
	          // 24,414 messages.
	          sendMsg(1);
	        }	     
	        } finally {
	         // The input stream is closed first and a failure there is only logged, so the output
	         // stream is still closed afterwards.
	         try {
	          //关闭流
	          is.close();
	        } catch (Exception ex) {
	          Log.e("tag", "error: " + ex.getMessage(), ex);
	        }
	          if (fos != null) fos.close();
	        }
		}
			
		}.start();
		
	}
	protected void BigFileDownLoad(final int position, String filelink,
			 String destFileDir) {
		
			
	}
	/**
	 * Runs the same storage, length and space checks without any per-row progress display,
	 * requiring a length of at least 1,000,000 bytes and strictly more free space than that. It
	 * then hands the transfer to OkHttpClientManager's asynchronous download.
	 */
	protected void SmallFileDownLoad(final int position, final String filelink,final String destFileDir) {
		new Thread(){
			private String filename;//每个下载各用自己的文件名
			@Override
			public void run() {
				
				File sdFile = PUB.GetSDPath();
				PUB.wlog.e("sdFile:"+sdFile);
				// Without a storage root, or on any exception during the checks, the thread ends
				// without telling the user.
				if(sdFile!=null){
					//判断文件大小是否超过SD卡存储大小
					try { 
						 // 取得SD卡剩余空间
						 int SDFreeSize=(int) PUB.getSDFreeSize();
						 URL myURL = new URL(filelink);          
						 URLConnection conn = myURL.openConnection();                    
						 conn.connect();        
						 //byte 转化为M
						 int fileSize = conn.getContentLength()/(1000*1000);
						 PUB.wlog.e("文件大小fileSize："+fileSize);
						 if(fileSize>0 && SDFreeSize>fileSize){
							 filename=filelink.substring(filelink.lastIndexOf("/") + 1);
							 PUB.wlog.e("文件名filename："+filename);
						     DownLoad(filelink,destFileDir,filename);
						 }			                              
			        } catch (Exception e) {          
			                  	       
			        }
				}
				
				super.run();
			}
			/**
			 * @param filelink 文件链接
			 * @param destFileDir 存储文件目录
			 * @param filename 文件名称
			 * 网络下载文件
			 */
			private void DownLoad(String filelink, String destFileDir, String filename) {	
				OkHttpClientManager.getInstance();
				OkHttpClientManager.getDownloadDelegate().downloadAsyn(
						filelink, destFileDir, filename,
						new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								PUB.wlog.e("下载失败e:"+e);
								// Only a socket timeout is shown to the user; other errors are
								// only logged.
								if(e instanceof SocketTimeoutException){
									ToastUtil.show(mContext, "下载失败!请坚持网络是否畅通!");
								}
								
							}

							@Override
							public void onResponse(String response) {
								 PUB.wlog.e("response:"+response);	
								 ToastUtil.show(mContext, "下载完成!");
							}
						});
				
			}
		}.start();	
	}
	/**
	 *使用outputstream流下载文件
	 */
	public  class DownLoadThread extends Thread implements View.OnClickListener{
		private int fileSize;
		private int downLoadFileSize=0;
		private String filename;//每个下载各用自己的文件名
		private boolean isStart=false;
		 private ProgressBar pbDownload1 ;
		 private ImageView ivDown1 ;
		 private ImageView ivDownOn1;
		 private TextView tvProcess1 ;
		 /**
		  * Fixed when the listener is built, and used to look up the link both in the checking
		  * thread and in run.
		  */
		 private int Position;
		 /**
		  * Opened by the checking thread in onClick and read by run; calling start after the
		  * assignment makes the value visible to the started thread.
		  */
		 URLConnection conn;
		 //封装一个发送消息方式
		public void sendMsg(int what){
			Message message = new Message();
			message.what=what;
			handler.sendMessage(message);
		}
		/**
		 * Binds to the Looper of the thread that constructs DownLoadThread, so it has to be
		 * constructed on a thread that has one; Handler() throws otherwise.
		 */
		final Handler handler = new Handler(){
			public void handleMessage(Message msg) {
				if(!Thread.currentThread().isInterrupted()){
					switch (msg.what) {
					// Case 0 only sets the bar maximum and falls through to the percentage update;
					// the widgets that onClick made visible stay as they are.
					case 0:
						ToastUtil.show(mContext, "下载!");
						pbDownload1.setMax(fileSize);
						// 继续执行进度更新
					case 1:
						// 设置ProgressBar的当前值
						int progress=downLoadFileSize/(1000*1000);
						pbDownload1.setProgress(progress);
						int result = fileSize > 0 ? progress*100/fileSize : 0;
						PUB.wlog.e("progress:"+progress+"----result："+result);
						tvProcess1.setText("已下载"+result+"%");
						break;
					case 2:
						ToastUtil.show(mContext, "下载完成!");
						ivDown1.setVisibility(View.GONE);
						pbDownload1.setVisibility(View.GONE);
						tvProcess1.setText("下载完成!");
						ivDownOn1.setVisibility(View.VISIBLE);
						break;
					case 8:
						ToastUtil.show(mContext, "请不要重复下载!");
						break;
					case 4:
						ToastUtil.show(mContext, "已经下载!");
						break;
					case 5:
						ToastUtil.show(mContext, "抱歉!您的SD卡存储空间不足，请清理重试!");
						break;
					case 6:
						ToastUtil.show(mContext, "抱歉!未安装SD卡!");
						break;
					case 7:
						ToastUtil.show(mContext, "无法获知文件大小!");
						break;
					}
				}
				super.handleMessage(msg);
			}		
		};
		/**
		 * Keeps the row's views and position; the same object acts as the click listener and as
		 * the download thread, and onClick starts it only once the checks pass.
		 */
		public DownLoadThread(ProgressBar pbDownload, ImageView ivDown,
				ImageView ivDownOn, TextView tvProcess,int position) {
			this.pbDownload1 =  pbDownload;
			this.ivDown1 = ivDown;
			this.ivDownOn1= ivDownOn;
			this.tvProcess1=tvProcess;
			this.Position=position;
		}
		@Override
		public void onClick(View v) {
			// The views switch to the downloading state before any check runs, so they keep that
			// state even when message 4, 5, 6 or 7 follows.
			ivDown1.setVisibility(View.GONE);
			ivDownOn1.setVisibility(View.VISIBLE);
			tvProcess1.setVisibility(View.VISIBLE);
			ivDownOn1.setClickable(false);	
			// The checks run on a separate thread because they open a network connection; the
			// DownLoadThread itself is started only from there.
			new Thread(){
				@Override
				public void run() {
					/***********************************文件下载************************************************/
						String filelink = data.get(Position).filelink.toString();
						String destFileDir = DataManager.RootPath+"ZaiXianKeCheng/";
						try {		
							//获取或是创建文件存储目录
							File dirRoot = new File(destFileDir);
							if (!dirRoot.exists())
								dirRoot.mkdir();
							//从请求链接中获取文件名称
							 filename=filelink.substring(filelink.lastIndexOf("/") + 1);
							 PUB.wlog.e("filename:"+filename);	
							//获取SD卡目录
							 File sdFile = PUB.GetSDPath();
						if(sdFile!=null){
							//因为文件存储在sdcard 固定路径根据自己项目而定
							String filePath = sdFile.getPath().toString()+"/HuaXin/"+"/ZaiXianKeCheng/"+filename;
							 File f = new File(filePath);	
							 PUB.wlog.e("filePath:"+filePath);		
							 //获取请求链接打开连接
							URL myURL = new URL(filelink);
							 conn = myURL.openConnection();
							conn.connect();	
							//获取文件大小		
							fileSize=conn.getContentLength()/1000000;					
							if(fileSize<=0){
								sendMsg(7);
							}
							int SDFreeSize=(int) PUB.getSDFreeSize();									
							PUB.wlog.e("fileSize:"+fileSize+"--SDFreeSize："+SDFreeSize);				
							//判断文件大小与SD卡剩余空间大小
							if(SDFreeSize>=fileSize){								
								if(!f.exists()){
									// A Thread can be started only once, so a second pass through
									// this branch throws IllegalThreadStateException, which the
									// catch below logs.
									DownLoadThread.this.start();
									PUB.wlog.e("执行下载!");
									}else{	
										//文件存在 判断文件大小是否一致									
										int sdFileSize = (int) PUB.getFileSize(f)/(1000*1000);
										PUB.wlog.e("sdFileSize:"+sdFileSize);
										if(sdFileSize!=fileSize)
										{
											DownLoadThread.this.start();
										}else{
											sendMsg(4);
										}
									}						
							}else{						
								sendMsg(5);	
								}
							}else{
								sendMsg(6);
							}
						
					}
					
					//Exception 保护方式处理错误日志
					 catch (Exception e) {
						Log.e("err", "ClientProtocolException"+e);
						e.printStackTrace();
					}  
				super.run();	
				}
			}.start();
						
		}
		@Override
		public void run() {
			// Runs after start() from the checking thread and reuses the connection that thread
			// already opened.
			PUB.wlog.e("run");
			String filelink = data.get(Position).filelink.toString();
			String destFileDir = DataManager.RootPath+"ZaiXianKeCheng/";
		try {
			down_file(filelink,destFileDir,conn);
		} catch (IOException e) {		
			e.printStackTrace();
		}
			
			super.run();
		}
		/**
		 * @param url
		 * @param path
		 * @param conn 
		 * @throws IOException
		 * 执行下载!
		 */
		public void down_file(String url,String path, URLConnection conn) throws IOException {	
			//下接流
			InputStream is = conn.getInputStream();
	        if (is == null) {
	          throw new RuntimeException("stream is null");
	        }
	        //写入文件
	        FileOutputStream fos = null;
	        try {
	        // Same transfer loop as in ProgressBarDownLoad, writing to path+filename and reporting
	        // through this object's handler.
	        fos = new FileOutputStream(path+ filename);
	        byte[] buf = new byte[1024];
	        // 下载文件长度，开始默认为0
		    downLoadFileSize = 0;
	        sendMsg(0);
	        while (true) {
	          int numread = is.read(buf);
	          if (numread == -1) {
	            //发送下载完成消息
	        	  sendMsg(2);
	        	  break;
	          }
	          //写入文件
	          fos.write(buf, 0, numread);
	          downLoadFileSize+=numread;
	          sendMsg(1);
	        }	     
	        } finally {
	         try {
	          //关闭流
	          is.close();
	        } catch (Exception ex) {
	          Log.e("tag", "error: " + ex.getMessage(), ex);
	        }
	          if (fos != null) fos.close();
	        }
		}
	}
	/**
	 * Holds a row's views so that recycled rows skip findViewById; the download code keeps a
	 * reference to it and updates these same views.
	 */
	public class ViewHolder {
		TextView itemNumber;
		TextView itemTitle;
		TextView itemTime;
		ImageView ivDown;
		ImageView ivDownOn;
		ProgressBar pbDownload;
		TextView tvProcess;
		RelativeLayout rlDown;
	}	
}
