/*
 * Uploads a local image to a server as a form POST and returns an outcome code. upload first sends
 * a HEAD request through getRespStatus, and continues only if the status is 200; any other status
 * returns 3. Next it decodes the file, scales it by the size factor, encodes it as JPEG at quality
 * 60 and turns the bytes into text. It posts that text with an encrypted key, a dated target path
 * and the name. A 200 reply whose body is "0" or "1" gives code 0 or 1, while a non-200 reply or
 * any exception gives 2.
 */
package tzg.upimg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class UploadPhoto {
	
	/**
	 * 
	 * @param adress 服务器地址
	 * @param serverpath 服务器基路径
	 * @param sdpath 本地图片路径
	 * @param size 图片压缩比例
	 * @param name 图片命名
	 * @return  0 上传成功 1 密钥不正确 2 上传失败 3 连接不上
	 */
	public static int upload(String adress,String serverpath,String sdpath,double size,String name){		
			
		//生成加密后的授权码
			String key="";
			try {
				// If building the DesUtils or encrypting throws, the trace is printed and key
				// keeps its initial value, and the upload still goes ahead.
				DesUtils des=new DesUtils("YOUR_DES_KEY");
				key=des.encrypt("YOUR_AUTH_CODE");
			} catch (Exception e) {				
				e.printStackTrace();
			}
			// No branch below sets html when a 200 reply has a body other than "0" or "1", so -1
			// is returned in that case.
			int html=-1;
			//检查服务器地址是否可达
	        int h=getRespStatus(adress);	        
	        if(h==200){
	        //将图片转码成64位字节流
	        Bitmap bitmap = BitmapFactory.decodeFile(sdpath);
	        // A missing or undecodable file returns 2 here, before any HttpClient is created.
	        if(bitmap==null){
	        	System.out.println("上传失败");
	        	return 2;
	        }
	        float wight=bitmap.getWidth();
	        float height=bitmap.getHeight();
	        //按比例将原图压缩
	        Bitmap up_bitmap=ZoomBitmap.zoomImage(bitmap, wight*size, height*size);
	        ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        //用于计算图片大小
	        up_bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
	        byte[] b = bos.toByteArray();
	        String imgStr = new String(Base64Coder.encodeLines(b));
	        long length=imgStr.length();
	        // b1 is only printed and does not affect the request.
	        double b1 = length/1385.3;//得到图片大小                         
	        System.out.println("file.length():"+length);
	        System.out.println("图片大小:"+b1+"KB");
	        //构造上传参数
	        Calendar now=Calendar.getInstance();
	        int year=now.get(Calendar.YEAR);
	        // Calendar.MONTH counts from zero, hence the +1. The parts are joined without zero
	        // padding, so month 3 and day 5 contribute "35".
	        int month=now.get(Calendar.MONTH) + 1;
	        int date=now.get(Calendar.DATE);
	        HttpClient client=new DefaultHttpClient();
	        List <NameValuePair> paraList = new ArrayList<NameValuePair>();
	        paraList.add(new BasicNameValuePair("file", imgStr));
	        paraList.add(new BasicNameValuePair("key", key));
	        // The path is serverpath, a backslash, the year-month-day digits, and a trailing
	        // backslash.
	        paraList.add(new BasicNameValuePair("path", serverpath+"\\"+year+month+date+"\\"));
	        paraList.add(new BasicNameValuePair("name", name));
	        HttpPost post=new HttpPost(adress);
	        //执行上传请求
	        HttpResponse httpResponse;
			try {
				UrlEncodedFormEntity entity=new UrlEncodedFormEntity(paraList, "UTF-8");
				post.addHeader("Accept","text/javascript, text/html, application/xml, text/xml" );
				post.addHeader("Accept-Charset","GBK,utf-8;q=0.7,*;q=0.3");
				post.addHeader("Accept-Encoding","gzip,deflate,sdch");
				post.addHeader("Connection","Keep-Alive");
				post.addHeader("Cache-Control","no-cache");
				post.addHeader("Content-Type","application/x-www-form-urlencoded" );
				post.setEntity(entity);
				httpResponse = client.execute(post);
				String result=EntityUtils.toString(httpResponse.getEntity());
				//按返回码确定图片上传是否成功
				if(HttpStatus.SC_OK == httpResponse.getStatusLine().getStatusCode()) {
					// Only a body that is exactly "0" or "1" is matched, so surrounding whitespace
					// or a newline would not match.
					if(result.equals("0")){
					html=0;
					System.out.println("上传完成");	
					}
					if(result.equals("1")){
					html=1;
					System.out.println("授权码不正确");
					}
				}else{
					html=2;
					System.out.println("上传失败");
					}
			} catch (Exception e) {
				e.printStackTrace();
				html=2;
			} finally {
				// Runs on success and on exception, releasing this client's connections either
				// way.
				client.getConnectionManager().shutdown();
				}
	        }else{
	        	html=3;
	        	System.out.println("连接不上");
	        }
	       return html; 
	}
	
	
	/**
	 * 判断连接地址是否存在
	 * 200 连接存在 非200 连接不存在
	 */
	  private static int getRespStatus(String url) {
		    // This stays -1 when execute throws IOException, and upload treats it like any other
		    // non-200 status, returning 3.
		    int statusCode = -1;
		    HttpClient client = new DefaultHttpClient();
		    try {
		      HttpHead httpHead = new HttpHead(url);
		      HttpResponse response = client.execute(httpHead);	      
		      statusCode = response.getStatusLine().getStatusCode();
		    } catch (IOException ignored) {
		      // 连接失败时返回 -1
		    } finally {
		      client.getConnectionManager().shutdown();
		    }	    
		   return statusCode;
		  }
}
