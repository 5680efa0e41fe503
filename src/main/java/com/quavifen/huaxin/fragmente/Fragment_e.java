/*
 * Builds the personal account screen. It finds its views through the host activity, then posts the
 * uid and authkey held in MainActivity.md to fetch user info. The response is converted, parsed by
 * Gson and shown in the text views, and the user's icon is then downloaded to a fixed file and
 * decoded into ivMyPic. InitView must run before InitData, because the callbacks write to the
 * fields InitView sets. onResume repeats the fetch, and onClick sends each row to its own
 * activity, passing the last-received groupname and extcredits4 to GradeDetailActivity.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.calendar.CalendarActivity;
import dykj.data.DataManager;
import dykj.model.UserInfo_Model;
import dykj.myzxing.CaptureActivity;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.Xml2String;

public class Fragment_e extends Fragment implements View.OnClickListener
{
	/**
	 * Holds the inflated layout; the lookups below go through the host activity, which can see
	 * this layout once the fragment is attached.
	 */
	private View view;
	private ImageView imgMy1;
    private RelativeLayout ivMyinfo_rl;
	private ImageView ivMySweep,ivMyInfo,ivMyPic;
	private TextView tvNumber,tvNumber1,tvNumber2,tvUserName;
	private LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8,ll9,ll10,llPingce;
	
	/**
	 * Copied from the latest user-info response and passed to GradeDetailActivity when the name is
	 * tapped; null until the first response arrives.
	 */
	private String groupname;
	private String extcredits4;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout attributes are not resolved against
		// container.
		view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_e, null);
		return view;
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.onCreate(savedInstanceState);
		// On API 19 and above the status bar is made translucent, and the header is padded down by
		// the status bar height so its content is not drawn underneath it.
		if(DataManager.version>=19){
	    	int H=getStatusHeight.Do(getActivity());
	    	getActivity().findViewById(R.id.rlHeader).setPadding(0, H, 0, 0);
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		imgMy1=(ImageView) getActivity().findViewById(R.id.imgMy1);
		
		ivMySweep=(ImageView) getActivity().findViewById(R.id.ivMySweep);
		ivMySweep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), CaptureActivity.class));
			}
		});
		
	    // Order matters: InitView assigns the views that InitData's response callback and
	    // InitSvg's font setup use.
	    InitView();
	    InitData();
	    InitSvg();
	}
	private void InitSvg() 
	{	
		// The tv labels show glyphs from this icon font rather than ordinary text.
		String iconfonts = "iconfont/iconfont.ttf";
		Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), iconfonts);
		((TextView) getActivity().findViewById(R.id.tv1)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tv2)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tv3)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tv4)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tv5)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tv6)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tv7)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tv8)).setTypeface(iconfont);
		((TextView) getActivity().findViewById(R.id.tvPingce)).setTypeface(iconfont);
	}
	private void InitData() 
	{
		try {
			String URL = "https://study.portal.example/mapi/UserApi.asmx/UserInfo";
			// Both credentials are read from the shared MainActivity.md, so it must already be
			// populated when this fragment starts.
			String uid = MainActivity.md.uid;
			String authkey = MainActivity.md.authkey;
			        
			OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[] 
					   { new OkHttpClientManager.Param("uid", uid),new OkHttpClientManager.Param("authkey", authkey)};
			// The request is asynchronous; the try around it only covers sending, not the callback
			// that runs later.
			OkHttpClientManager.postAsyn(URL, params, new OkHttpClientManager.ResultCallback<String>() 
			{
			   @Override
			   public void onError(Request request, Exception e) 
			   {
				   // Failures are only logged, and the views keep whatever values they showed
				   // before.
				   PUB.wlog.e("e:"+e);
			   }
			   @Override
			   public void onResponse(String data) 
			   {
				   // The raw body is converted by Xml2String.Do before Gson parses it as JSON into
				   // UserInfo_Model.
				   data = Xml2String.Do(data);
				   PUB.tlog.d("response:"+data);
				   
				   Gson gson = new Gson();
				   UserInfo_Model model = gson.fromJson(data, UserInfo_Model.class);
				   
				   // Only the first entry of model.data is read for counts, credits, name and
				   // icon.
				   String number = model.data.get(0).noreadnum;
				   extcredits4 = model.data.get(0).extcredits4;
				   groupname = model.groupname;
				   
				   tvNumber.setText(number); //消息数量
				   tvNumber1.setText(model.data.get(0).extcredits1);
				   tvNumber2.setText(model.data.get(0).credits);
				   
				   // For example, realname X and groupname G are shown as "X [G]".
				   tvUserName.setText(""+model.data.get(0).realname+" ["+model.groupname+"]");
				   
				   
				   // The badge is hidden only when the count is exactly the string "0"; any other
				   // value, including "00", leaves it visible.
				   if(number.equals("0")){tvNumber.setVisibility(View.GONE);}else{tvNumber.setVisibility(View.VISIBLE);};

				   // usericon is treated as a path and appended to the site root to form the
				   // download address.
				   String url = "http://study.portal.example" + model.data.get(0).usericon;
				   InitDown(url);
			   }
			});
		} catch (Exception e) {PUB.tlog.e(e);}
	}
	private void InitDown(String url) 
	{
		// Every download is written under the same file name in DataManager.RootPath, so each
		// refresh overwrites the previous picture.
		String destFileDir = DataManager.RootPath;
		String fileName = "TempUpPic.jpg";
        OkHttpClientManager.ResultCallback<String> callback = new OkHttpClientManager.ResultCallback<String>() 
        {
            @Override
            public void onError(Request request, Exception e) 
            {
            	// On failure a default image goes to ivMyInfo, whereas a successful download
            	// updates ivMyPic.
            	ivMyInfo.setImageResource(R.drawable.my_info_2x);
            	PUB.tlog.d("request:"+request+"e:"+e.toString());
            }
            @Override
            public void onResponse(String data) 
            {
            	PUB.tlog.d("response:"+data);
            	
            	// The callback string is used as the saved file's path; if decoding yields null,
            	// ivMyPic keeps its current image.
            	Bitmap bm = BitmapFactory.decodeFile(data);
            	if(bm!=null)
            	{
            		Drawable d = new BitmapDrawable(bm);
            		ivMyPic.setImageDrawable(d);
            	}
            }
        };
        try {
			OkHttpClientManager.getInstance();
			OkHttpClientManager.getDownloadDelegate().downloadAsyn(
	    	url, destFileDir, fileName, callback);
		} catch (Exception e) {PUB.tlog.e(e);}
	}
	private void InitView() 
	{
		ivMyInfo=(ImageView) getActivity().findViewById(R.id.ivMyInfo);
		tvNumber=(TextView) getActivity().findViewById(R.id.tvNumber);
		tvNumber1=(TextView) getActivity().findViewById(R.id.tvNumber1);
		tvNumber2=(TextView) getActivity().findViewById(R.id.tvNumber2);
		tvUserName=(TextView) getActivity().findViewById(R.id.tvUserName);
	
		ivMyPic=(ImageView) getActivity().findViewById(R.id.ivMyPic);
		ll1=(LinearLayout) getActivity().findViewById(R.id.ll1);
		ll2=(LinearLayout) getActivity().findViewById(R.id.ll2);
		ll3=(LinearLayout) getActivity().findViewById(R.id.ll3);
		ll4=(LinearLayout) getActivity().findViewById(R.id.ll4);
		ll5=(LinearLayout) getActivity().findViewById(R.id.ll5);
		ll6=(LinearLayout) getActivity().findViewById(R.id.ll6);
		ll7=(LinearLayout) getActivity().findViewById(R.id.ll7);
		ll8=(LinearLayout) getActivity().findViewById(R.id.ll8);
		ll9=(LinearLayout) getActivity().findViewById(R.id.ll9);
		ll10=(LinearLayout) getActivity().findViewById(R.id.ll10);
		llPingce=(LinearLayout) getActivity().findViewById(R.id.llPingce);
		ivMyinfo_rl=(RelativeLayout) getActivity().findViewById(R.id.ivMyinfo_rl);
		
		// the assessment entry shows only when extcredits3 is 1
		if(MainActivity.md.extcredits3!=1){
			llPingce.setVisibility(View.GONE);
			// The separator line below the assessment row is shown or hidden together with the
			// row.
			getActivity().findViewById(R.id.tvPingceLine).setVisibility(View.GONE);
		}else{
			llPingce.setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.tvPingceLine).setVisibility(View.VISIBLE);
		}
		// Every registered view is routed to this fragment's onClick, which dispatches on the view
		// id.
		tvUserName.setOnClickListener(this);
		ivMyinfo_rl.setOnClickListener(this);
		ivMyPic.setOnClickListener(this);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);
		ll4.setOnClickListener(this);
		ll5.setOnClickListener(this);
		ll6.setOnClickListener(this);
		ll7.setOnClickListener(this);
		ll8.setOnClickListener(this);
		ll9.setOnClickListener(this);
		ll10.setOnClickListener(this);
		llPingce.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) 
	{
		String Msg = "";
		switch (v.getId()) 
		{
		case R.id.ll1://我的学习
			startActivity(new Intent(getActivity(),MyLearnActivity.class));
			break;
		case R.id.ll2://我的学分
			startActivity(new Intent(getActivity(),MyCheckPointsActivity.class));
			break;
		case R.id.ll3://我的培训
			startActivity(new Intent(getActivity(),MyTrainActivity.class));
			break;
		case R.id.ll4://我的考试
			startActivity(new Intent(getActivity(),MyExamActivity.class));
			break;
		case R.id.ll5://我的收藏
			startActivity(new Intent(getActivity(),MyCollectCourseActivity.class));
			break;
		// Tapping the header info area opens the message list.
		case R.id.ivMyinfo_rl://系统消息
			startActivity(new Intent(getActivity(),StationLetterActivity.class));
			break;
		case R.id.ivMyPic://设置
			startActivity(new Intent(getActivity(),SetActivity.class));
			break;
		// Sends the values from the last response; if tapped before any response has arrived, both
		// extras are null.
		case R.id.tvUserName:
			Intent i = new Intent(getContext(),GradeDetailActivity.class);
			i.putExtra("groupname", groupname);
			i.putExtra("extcredits4", extcredits4);
			startActivity(i);
			break;
		case R.id.ll8://我的单位
			startActivity(new Intent(getActivity(),MyUnitActivity.class));
			break;
		case R.id.ll9://我的积分
			startActivity(new Intent(getActivity(),MyIntegralActivity.class));
			break;
		case R.id.llPingce://我的培测
		    startActivity(new Intent(getActivity(),MyPingceActivity.class));
			break;
		case R.id.ll10://我的考勤
			startActivity(new Intent(getActivity(),CalendarActivity.class));
			break;
		case R.id.ll6://问题反馈
			startActivity(new Intent(getActivity(),ProblemFeedBackActivity.class));
			break;
		// ll7 and ivMyPic both open SetActivity.
		case R.id.ll7://设置
		    startActivity(new Intent(getActivity(),SetActivity.class));
			break;
		default:
			break;
		}
		if (!Msg.equals("")) {
			ToastUtil.show(getActivity(), Msg);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Refetches on every resume so the unread count and credits stay current; on first display
		// the fetch therefore runs twice, once from onActivityCreated and once here.
		InitData();
	}
}
