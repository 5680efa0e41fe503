/*
 * Builds the same fifteen-checkbox filter screen as PeixunFilterActivity from the same layout, but
 * its confirm button launches TrainFitterActivity instead. onCreate runs DefaulSet, which inflates
 * the view, binds the controls, sets the header buttons and pads the header under a translucent
 * status bar. A confirm tap collects the checked boxes' tags. It opens the next screen with the
 * typed title only when at least one tag was collected.
 */
package com.quavifen.huaxin.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmentb.TrainFitterActivity;

import dykj.data.DataManager;
import dykj.tool.MyLogger;
import dykj.tool.getStatusHeight;

public class PeixunFilterActivity_bak extends Activity {

	public static MyLogger log=MyLogger.tlog();

	/**
	 * Bound once in DefaulSet; the confirm listener reads their checked state each time it is
	 * tapped.
	 */
	private CheckBox  acb1,acb2,acb3,bcb1,bcb2,bcb3,ccb1,ccb2,ccb3,ccb4,ccb5,ccb6,ccb7,ccb8,ccb9;
	
	/**
	 * Holds the text field's contents as of the last successful confirm tap; it stays empty until
	 * then.
	 */
	String title="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// setContentView inside DefaulSet has to happen before any view lookup, so this call comes
		// first.
		DefaulSet();
		InIt();
		
	}
	
	@SuppressLint("NewApi")
	private void DefaulSet() {
		setContentView(R.layout.activity_filter_peixun);
		
		TextView tvBack=(TextView) findViewById(R.id.tvBack);
		
		TextView tvHome=(TextView) findViewById(R.id.tvHome);
		// Final because the anonymous confirm listener captures it and reads its text when tapped.
		final EditText edtFilter=(EditText) findViewById(R.id.edtFilter);
		
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		
		tvHome.setText("完成");
		tvHome.setVisibility(View.VISIBLE);
		// The back area only finishes this screen; nothing is launched and no toast appears.
		findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		
		acb1=(CheckBox) findViewById(R.id.acb1);
		acb2=(CheckBox) findViewById(R.id.acb2);
		acb3=(CheckBox) findViewById(R.id.acb3);
		
		bcb1=(CheckBox) findViewById(R.id.bcb1);
		bcb2=(CheckBox) findViewById(R.id.bcb2);
		bcb3=(CheckBox) findViewById(R.id.bcb3);
		
		ccb1=(CheckBox) findViewById(R.id.ccb1);
		ccb2=(CheckBox) findViewById(R.id.ccb2);
		ccb3=(CheckBox) findViewById(R.id.ccb3);
		ccb4=(CheckBox) findViewById(R.id.ccb4);
		ccb5=(CheckBox) findViewById(R.id.ccb5);
		ccb6=(CheckBox) findViewById(R.id.ccb6);
		ccb7=(CheckBox) findViewById(R.id.ccb7);
		ccb8=(CheckBox) findViewById(R.id.ccb8);
		ccb9=(CheckBox) findViewById(R.id.ccb9);
		
		findViewById(R.id.rlHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String MSG="";
				// A checked box contributes its tag followed by a comma, in declaration order. Its
				// tag must be set in the layout, or getTag().toString() fails.
				if(acb1.isChecked()){MSG+=acb1.getTag().toString()+",";}
				if(acb2.isChecked()){MSG+=acb2.getTag().toString()+",";}
				if(acb3.isChecked()){MSG+=acb3.getTag().toString()+",";}
				if(bcb1.isChecked()){MSG+=bcb1.getTag().toString()+",";}
				if(bcb2.isChecked()){MSG+=bcb2.getTag().toString()+",";}
				if(bcb3.isChecked()){MSG+=bcb3.getTag().toString()+",";}
				if(ccb1.isChecked()){MSG+=ccb1.getTag().toString()+",";}
				if(ccb2.isChecked()){MSG+=ccb2.getTag().toString()+",";}
				if(ccb3.isChecked()){MSG+=ccb3.getTag().toString()+",";}
				if(ccb4.isChecked()){MSG+=ccb4.getTag().toString()+",";}
				if(ccb5.isChecked()){MSG+=ccb5.getTag().toString()+",";}
				if(ccb6.isChecked()){MSG+=ccb6.getTag().toString()+",";}
				if(ccb7.isChecked()){MSG+=ccb7.getTag().toString()+",";}
				if(ccb8.isChecked()){MSG+=ccb8.getTag().toString()+",";}
				if(ccb9.isChecked()){MSG+=ccb9.getTag().toString()+",";}
				// For example, checking bcb2 tagged "X" gives "X,", which has length 2, passes the
				// test and trims to "X". Nothing checked leaves "", which fails and switches MSG
				// to the prompt.
				if(MSG.length()>1){
					title=edtFilter.getEditableText().toString();
					MSG=MSG.substring(0, MSG.length()-1);
					Intent intent2=new Intent(PeixunFilterActivity_bak.this,TrainFitterActivity.class);
					Intent intent=new Intent(intent2);
					intent.putExtra("title", title);
					
					startActivity(intent);
					// Closing after startActivity means Back from TrainFitterActivity returns past
					// this filter.
					finish();
				
					
					
				}else{
					
					MSG="未选择任何数据，请选择！";
				}
				
				// The toast text depends on the branch: the trimmed tag list on success, otherwise
				// the prompt.
				Toast.makeText(getApplicationContext(), MSG, Toast.LENGTH_LONG).show();
				
				
			}
		});

		
		// FLAG_TRANSLUCENT_STATUS exists only from API level 19, so the header padding and the
		// flag are applied together, only past this check.
		if (DataManager.version >= 19) {
			//透明状态栏 状态栏在布局上面
			int h = getStatusHeight.Do(this);
			
			findViewById(R.id.header).setPadding(0, h, 0, 0);    // 避免标题栏和系统栏重叠
			
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 版本必须升级到Android 4.4才有的函数
			
			
		}
	}

	private void InIt() {
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
