/*
 * Settings screen that shows the user's masked phone and email, the app version, the cache size
 * and a stored Wi-Fi download tip switch, and that opens the password, binding and update screens,
 * clears the cache or logs out. It also changes the avatar. A tap opens a source chooser, then the
 * camera or gallery starts with request code 0 or 1, and onActivityResult hands the picked file to
 * startPhotoZoom for cropping with request code 2. The cropped file is then previewed and passed
 * to uploadFile. The photopath field carries the image path between these steps, and user data
 * comes from MainActivity.md.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavifen.huaxin.LoginActivity;
import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zcw.togglebutton.ToggleButton;

import dykj.data.DataManager;
import dykj.model.MsgModel;
import dykj.tool.CheckverActivity;
import dykj.tool.DataCleanManager;
import dykj.tool.ImageCompression;
import dykj.tool.PUB;
import dykj.tool.ReturnBitMap;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.Xml2String;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tzg.update.AppInfoLocal;
import tzg.upimg.ZoomBitmap;

/**
 * Registered as the click listener for every row, the avatar, the toggle and the exit button, so
 * one onClick dispatches on the view id.
 */
public class SetActivity extends Activity implements OnClickListener {
	private TextView tvBack, tvTitle, tvEmai, tvPhone, tvCatch, tvVesionName;
	private RelativeLayout rlBack;
	private static String img = "";
	private ImageView imgHead;
	private LinearLayout ll1, ll2, ll3, ll4, ll5, llHead;
	private Button btnExit;
	ToggleButton mTogBtn;
	/**
	 * Holds the text read from the "WiFiTip" preference, compared against the literals "true" and
	 * "false".
	 */
	private String WifiInitStatus;
	private static String pic = "";
	/**
	 * Created just before an upload and dismissed by either branch of the upload callback.
	 */
	private ProgressDialog waitdialog = null;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		// From version 19 up the header is padded down by the status bar height so its content is
		// not hidden under the translucent status bar requested next.
		if (DataManager.version >= 19) {
			int top = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, top, 0, 0);
			// 透明状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle.setText("设置");
		tvBack.setBackgroundResource(R.drawable.top_left_2x);
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		InitView();
	}

	private String filename = "";
	/**
	 * Set by OpenCamera before the camera starts, replaced by the gallery path in case 1 and by
	 * the crop file path in case 2; case 0 relies on the value set before capture.
	 */
	private String photopath = "";
	private boolean WiFiTip = true;
	/**
	 * Keeps its previous value if measuring the cache throws, so the label then shows the old
	 * size, or nothing on first load.
	 */
	private String CacheSize = "";

	private void InitView() {
		imgHead = (ImageView) findViewById(R.id.imgHead);
		tvPhone = (TextView) findViewById(R.id.tvPhone);
		tvEmai = (TextView) findViewById(R.id.tvEmai);
		tvCatch = (TextView) findViewById(R.id.tvCatch);
		tvVesionName = (TextView) findViewById(R.id.tvVesionName);
		String LocalVesionName = AppInfoLocal.getVerName(getApplicationContext());
		tvVesionName.setText("V " + LocalVesionName);
		try {
			CacheSize = DataCleanManager.getTotalCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		tvCatch.setText(CacheSize);
		ll1 = (LinearLayout) findViewById(R.id.ll1);
		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll3 = (LinearLayout) findViewById(R.id.ll3);
		ll4 = (LinearLayout) findViewById(R.id.ll4);
		ll5 = (LinearLayout) findViewById(R.id.ll5);
		llHead = (LinearLayout) findViewById(R.id.llHead);
		mTogBtn = (ToggleButton) findViewById(R.id.mTogBtn);
		btnExit = (Button) findViewById(R.id.btnExit);
		imgHead.setOnClickListener(this);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);
		ll4.setOnClickListener(this);
		ll5.setOnClickListener(this);
		llHead.setOnClickListener(this);
		mTogBtn.setOnClickListener(this);
		btnExit.setOnClickListener(this);
		String mobile = MainActivity.md.mobile;
		String email = MainActivity.md.email;
		// Only an 11-character number is masked, keeping the first three and last four characters,
		// e.g. "13812345678" becomes "138****5678"; the literal text "null" counts as unbound.
		if (mobile.equals("null") || mobile.equals("") || mobile.length() != 11) {
			tvPhone.setText("前往绑定");
		} else {
			tvPhone.setText((mobile.substring(0, 3) + "****" + mobile.substring(7, 11)).toString());
		}
		if (email.equals("null") || email.equals("")) {
			tvEmai.setText("前往绑定");
		} else {
			int len = email.length();
			tvEmai.setText(email.subSequence(0, 3) + "****" + email.substring(len - 3, len));
		}
		// Shows the previously uploaded avatar when the file exists and decodes; otherwise the
		// layout's own image stays.
		File f = new File(DataManager.RootPath + File.separator + "TempUpPic.jpg");
		if (f.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(DataManager.RootPath + File.separator + "TempUpPic.jpg");
			if (bitmap != null) {
				Drawable drawable = new BitmapDrawable(bitmap);
				imgHead.setImageDrawable(drawable);
			}
		}
		WifiInitStatus = PUB.SharedPreferences(this, "WiFiTip", "#read");
		PUB.wlog.e("WifiInitStatus:" + WifiInitStatus);
		// Only the exact text "false" turns the switch off, so any other stored value leaves it
		// on.
		if (WifiInitStatus.equals("false")) {
			mTogBtn.setToggleOff();
		} else {
			mTogBtn.setToggleOn();
		}
	}

	@Override
	public void onClick(View v) {
		String Msg = "";
		// Used by the avatar image's dialog; in both chooser dialogs index 0 opens the camera and
		// index 1 the gallery.
		final String[] StrArr = "拍摄一张,从相册中选择".split(",");
		switch (v.getId()) {
		case R.id.ll1:
			// 重设密码
			startActivity(new Intent(this, ResetPasswordActivity.class));
			break;
		case R.id.ll2:
			// 绑定手机
			startActivity(new Intent(this, BoundPhoneActivity.class));
			break;
		case R.id.ll3:
			// 绑定邮箱
			startActivity(new Intent(this, BoundEmailActivity.class));
			break;
		case R.id.ll4:
			// 清除缓存
			DataCleanManager.clearAllCache(this);
			try {
				// The size is measured again after clearing so the label shows what remains.
				CacheSize = DataCleanManager.getTotalCacheSize(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			tvCatch.setText(CacheSize);
			Toast toast = Toast.makeText(getApplicationContext(), "缓存已成功清除！", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout toastView = (LinearLayout) toast.getView();
			ImageView imageCodeProject = new ImageView(getApplicationContext());
			imageCodeProject.setImageResource(R.drawable.ic_launcher);
			// The app icon is inserted at position 0 of the toast's view so it appears before the
			// message text.
			toastView.addView(imageCodeProject, 0);
			toast.show();
			break;
		case R.id.ll5:
			// 检查更新
			startActivity(new Intent(this, CheckverActivity.class));
			break;
		case R.id.llHead:
			// 头像
			final String btnText = "拍摄一张,从相册中选择";
			AlertDialog alert0 = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
					.setTitle("请选择照片来源").setItems(btnText.split(","), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) {// 拍照
								OpenCamera("/HuaXin/");
							}
							if (which == 1) {// 相册
								OpenPictures();
							}
						}
					}).setNegativeButton("取消", null).show();
			break;
		case R.id.imgHead:
			// 头像
			AlertDialog alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("请选择照片来源")
					.setItems(StrArr, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) {// 拍照
								OpenCamera("/HuaXin/");
							}
							if (which == 1) {// 相册
								OpenPictures();
							}
						}
					}).setNegativeButton("取消", null).show();
			break;
		case R.id.mTogBtn:
			// Decides from the stored preference rather than the switch's own state. Turning off
			// needs confirmation, and choosing "否" changes nothing, while turning on is saved at
			// once.
			WifiInitStatus = PUB.SharedPreferences(this, "WiFiTip", "#read");
			if (WifiInitStatus.equals("true")) {
				new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("温馨提示")
						.setMessage("如果关闭，非WiFi模式下下载会消耗过多流量哦(●-●)，是否继续？")
						.setPositiveButton("是", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mTogBtn.setToggleOff();
								WiFiTip = false;
								// Stored as the text "false" through string concatenation,
								// matching the check in InitView.
								PUB.SharedPreferences(SetActivity.this, "WiFiTip", WiFiTip + "");
							}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).setCancelable(false).show();
			} else {
				mTogBtn.setToggleOn();
				WiFiTip = true;
				PUB.SharedPreferences(this, "WiFiTip", WiFiTip + "");
			}
			break;
		case R.id.btnExit:
			// 回到登陆界面
			PUB.SharedPreferences(getApplicationContext(), "password", "");
			DataCleanManager.clearAllCache(this);
			MainActivity.main.finish();
			finish();
			startActivity(new Intent(getApplicationContext(), LoginActivity.class));
			break;
		default:
			break;
		}
		if (!Msg.equals("")) {
			Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();
		}
	}

	// 打开相机
	private void OpenCamera(String RootPath) {
		// Folders are made one level at a time with mkdir, which creates only the last level, so
		// HuaXin must exist before PHOTO and PHOTO before the date folder.
		File dirRoot = new File(Environment.getExternalStorageDirectory().getPath() + RootPath);// 创建文件夹
		if (!dirRoot.exists()) {
			dirRoot.mkdir();
		}
		File dirRoot1 = new File(Environment.getExternalStorageDirectory().getPath() + RootPath + "PHOTO/");// 创建文件夹
		if (!dirRoot1.exists()) {
			dirRoot1.mkdir();
		}
		String path = (RootPath + "PHOTO/" + PUB.getStringDateShort() + "/").toString();
		File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + path);// 创建文件夹
		if (!dir.exists()) {
			dir.mkdir();
		}
		// 保存照片的临时名称
		long Temp = Math.round(Math.random() * 899999) + 100000;// 随机数6位
		String filename = path + System.currentTimeMillis() + Temp + ".jpg";
		photopath = Environment.getExternalStorageDirectory().getPath() + "/" + filename;// 设置相片路径
		PUB.wlog.e("filename:" + filename);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");// 调用照相机
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename)));
		// Request code 0 routes the result to the camera branch of onActivityResult.
		startActivityForResult(intent, 0);
	}

	// 打开相册
	private void OpenPictures() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 1 routes the chosen image's content Uri to the gallery branch.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are 0 for the camera, 1 for the gallery and 2 for the crop; resultCode is
		// not read, and the camera branch checks that the photo file exists instead.
		switch (requestCode) {
		case 0:
			// 拍摄一张
			File fl = new File(photopath);
			if (fl.exists()) {// 验证图像是否存在
				startPhotoZoom(Uri.fromFile(fl));
			}
			break;
		case 1:
			// 从相册中选择
			if (data == null) {
				return;
			}
			try {
				Uri uri = data.getData();
				Log.i("my", uri.toString());
				ContentResolver cr = this.getContentResolver();
				// The gallery returns a content Uri, so its DATA column is queried for a file path
				// that can be wrapped in a file Uri for cropping. Any exception here is swallowed
				// and no crop starts.
				Cursor c = cr.query(uri, null, null, null, null);
				c.moveToFirst();
				photopath = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
				c.close();
				File fl1 = new File(photopath);
				startPhotoZoom(Uri.fromFile(fl1));
			} catch (Exception e) {
			}
			break;
		case 2:
			// First the cropped file is rewritten at half width and height, e.g. 800x800 becomes
			// 400x400. Then it is decoded again and previewed at one fifth of that size, e.g.
			// 80x80.
			if (data != null) {
				try {

					Options options = new Options();

					options.inSampleSize = 2;// 图片宽高都为原来的二分之一，即图片为原来的四分之一

					Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/HuaXin/" + "TempHeadPortrait.jpg", options);
					if (bitmap != null) {
						FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/HuaXin/" + "TempHeadPortrait.jpg");
						bitmap.compress(CompressFormat.JPEG, 100, fos);
						fos.flush();
						fos.close();

					}
				} catch (Exception e) {

				}
				try {
					photopath = Environment.getExternalStorageDirectory().getPath() + "/HuaXin/" + "TempHeadPortrait.jpg";

					Log.e("photopath>>>", photopath);

					Bitmap bitmap = BitmapFactory.decodeFile(photopath);

					float wight = bitmap.getWidth();

					float height = bitmap.getHeight();

					imgHead.setImageBitmap(ZoomBitmap.zoomImage(bitmap, wight / 5, height / 5));

				} catch (Exception e) {
					e.printStackTrace();
					// If decoding fails the method returns here, so no dialog is shown and nothing
					// is uploaded.
					return;

				}

				waitdialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
				waitdialog.setMessage("照片上传中...");
				waitdialog.setIndeterminate(true);
				waitdialog.setCancelable(true);
				waitdialog.show();

				String url = "https://study.example/mapi/UserApi.asmx/UserIconChange";

				uploadFile(url, photopath);

			}
			break;
		default:
			break;
		}
	}

	// 缩放并且切成正方形
	public void startPhotoZoom(Uri uri) {
		// Asks for a 4:4, that is square, crop whose output is written to TempHeadPortrait.jpg,
		// the file the code-2 branch reads back.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 4);
		intent.putExtra("aspectY", 4);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/HuaXin/" + "TempHeadPortrait.jpg")));
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	public void uploadFile(String url, String photopath) {

		// The image is loaded with factor 4, compressed by ImageCompression.comp, written as JPEG
		// to TempUpPic.jpg and then sent as base64 with authkey and uid. A failed file write is
		// only logged, and the upload still goes ahead.
		Bitmap bitmap = ReturnBitMap.getBitmapFromFileUrl(photopath, 4);
		Bitmap tmp = ImageCompression.comp(bitmap);
		String mPath = "/HuaXin/TempUpPic.jpg";
		File f = new File(Environment.getExternalStorageDirectory(), mPath);
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
			tmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		String uid = MainActivity.md.uid;
		String authkey = MainActivity.md.authkey;
		String iconbase64 = PUB.bitmap2String(tmp);

		PUB.tlog.d("iconbase64:" + iconbase64);

		// Form fields: authkey, uid and iconbase64, all taken from the current user data and the
		// compressed bitmap.
		OkHttpClientManager.Param[] params = { new OkHttpClientManager.Param("authkey", authkey), new OkHttpClientManager.Param("uid", uid), new OkHttpClientManager.Param("iconbase64", iconbase64) };

		OkHttpClientManager.ResultCallback<String> callback = new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				waitdialog.dismiss();
				PUB.SetNetDialogshow(SetActivity.this);
			}

			@Override
			public void onResponse(String response) {
				// The XML response is turned into a string by Xml2String and parsed as a MsgModel.
				// A message of "2" finishes this screen, and messagestr is shown as a toast in
				// every case.
				String s = Xml2String.Do(response);
				MsgModel model = new Gson().fromJson(s, MsgModel.class);
				if (model.message.equals("2")) {
					finish();
				}
				waitdialog.dismiss();
				ToastUtil.show(getApplicationContext(), model.messagestr);
			}

		};
		// Posts asynchronously, so this method returns before any callback runs; the progress
		// dialog stays up until a callback dismisses it.
		OkHttpClientManager.postAsyn(url, params, callback);

	}

}
