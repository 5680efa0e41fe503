/*
 * Sends OkGo requests for a configured URL and parameter set: callers set both through the chained
 * setters, then call Get, Post, PostJson or GetFile, and the trimmed response body or saved file
 * path goes to an OkGoHttpListener. An exception thrown in the listener's onSuccess is caught,
 * logged, toasted and passed to its onError, in Post and PostJson only while isDebug is false.
 * Request failures in Post and PostJson also open LoginActivity.
 */
package operation.Helper;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.quavifen.huaxin.loginAndRegister.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkGoHttp {
	private Context mContext;
	private String mUrl;
	private HttpParams mParams = null;
	private boolean isDebug;
	/**
	 * The context is kept for the request tag, the toasts and starting LoginActivity inside
	 * callbacks.
	 */
	public OkGoHttp(Context context){
		mContext = context;
		isDebug = false;
	}
	/**
	 * Returns this so configuration chains, e.g. new OkGoHttp(ctx).Url(u).HttpParams(p).Post(l);
	 * the values stay for later requests on the same instance.
	 */
	public OkGoHttp Url(String Url) {
		mUrl = Url;
		return this;
	}
	public OkGoHttp HttpParams(HttpParams HttpParams) {
		mParams = HttpParams;
		return this;
	}
	/**
	 * get请求
	 * 
	 * @param okGoHttpListener
	 */
	public void Get(final OkGoHttpListener okGoHttpListener) {
		// Tagging with the context lets OkGo cancel every request tied to it by that tag.
		OkGo.<String>get(mUrl).tag(mContext).params(mParams).execute(new StringCallback() {
			@Override public void onSuccess(com.lzy.okgo.model.Response<String> response) {
				String data = response.body().toString().trim();
				Logger.e("body:" + data);
				if (okGoHttpListener != null) {
					try {
						// An exception thrown by the listener here is logged and shown as a toast,
						// and onError is called, as in Post.
						okGoHttpListener.onSuccess(data);
					} catch (Exception e) {
						okGoHttpListener.onError(e.getMessage());
						Logger.e("接口解析或方法异常：1001 Exception>>>" + e.toString());
						Toasty.normal(mContext, "程序开小差！").show();
					}
				}
			}

			@Override public void onError(com.lzy.okgo.model.Response<String> response) {
				super.onError(response);
				Logger.e("接口请求异常：1002 onError>>>" + response.body());
				Toasty.error(mContext, "网络开小差！").show();
				if (okGoHttpListener != null) {
					// The listener receives only the exception message, which may be null.
					okGoHttpListener.onError(response.getException().getMessage());
				}
			}
		});
	}
	/**
	 * post请求
	 * 
	 * @param okGoHttpListener
	 */
	public void Post(final OkGoHttpListener okGoHttpListener) {
		OkGo.<String>post(mUrl).tag(mContext).params(mParams).execute(new StringCallback() {

			@Override public void onSuccess(com.lzy.okgo.model.Response<String> response) {
				String data = response.body().toString().trim();
				if (okGoHttpListener != null) {
					if (isDebug) {
						okGoHttpListener.onSuccess(data);
					} else {
						try {
							okGoHttpListener.onSuccess(data);
						} catch (Exception e) {
							okGoHttpListener.onError(e.getMessage());
							Logger.e("接口解析或方法异常：1001 Exception>>>" + e.toString());
							Toasty.normal(mContext,  "程序小哥开小差啦！").show();
						}
					}
				}
			}

			@Override public void onError(com.lzy.okgo.model.Response<String> response) {
				super.onError(response);
				Logger.e("接口请求异常：1002 onError>>>" + response.getException().getMessage());
				Toasty.error(mContext, "网络或接口请求异常！").show();
				// Each failed Post sends the user to LoginActivity, after the error toast and
				// before the listener's onError.
				mContext.startActivity(new Intent(new Intent(mContext, LoginActivity.class)));
				if (okGoHttpListener != null) {
					okGoHttpListener.onError(response.getException().getMessage());
				}
			}
		});
	}
	/**
	 * post body 请求
	 * 
	 * @param okGoHttpListener
	 */
	public void PostJson(final OkGoHttpListener okGoHttpListener) {
		String json = "";
		// mParams must be set first; left at its initial null, this line throws a
		// NullPointerException.
		LinkedHashMap<String, List<String>> List = mParams.urlParamsMap ;
		 Map<String, String> map = new HashMap <String, String>();
		// 每个参数只取第一个值，转成JSON提交
		for (String key : List.keySet()) {
		    System.out.println("Key: " + key);
		    // Only the first value per key is kept: a key holding values a and b yields
		    // {"key":"a"}; HashMap does not keep parameter order.
		    map.put(key, List.get(key).get(0));
		}
		json = JSON.toJSONString(map);
		Logger.d("请求JSON参数>>> " + map.keySet());
		// Only the JSON body is sent; the form parameters in mParams are not attached here.
		OkGo.<String>post(mUrl).tag(mContext)
		.headers("content-type", "application/json;charset:utf-8").upJson(json)
		.execute(new StringCallback() {
			@Override public void onSuccess(com.lzy.okgo.model.Response<String> response) {
				String data = response.body().toString().trim();
				if (okGoHttpListener != null) {
					if (isDebug) {
						okGoHttpListener.onSuccess(data);
					} else {
						try {
							okGoHttpListener.onSuccess(data);
						} catch (Exception e) {
							okGoHttpListener.onError(e.getMessage());
							Logger.e("接口解析或方法异常：1001 Exception>>>" + e.toString());
							Toasty.normal(mContext, "程序小哥开小差啦！").show();
						}
					}
				}
			}

			@Override public void onError(com.lzy.okgo.model.Response<String> response) {
				super.onError(response);
				Logger.e("接口请求异常：1002 onError>>>" + response.getException().getMessage());
				Toasty.error(mContext, "网络或接口请求异常！").show();
				mContext.startActivity(new Intent(new Intent(mContext, LoginActivity.class)));
				if (okGoHttpListener != null) {
					okGoHttpListener.onError(response.getException().getMessage());
				}
			}
		});
	}
	/**
	 * Downloads mUrl into destFileDir and passes the saved file's absolute path to onSuccess;
	 * mParams is not sent, the tag is this instance, and with no onError override the listener
	 * hears nothing on failure.
	 */
	public void GetFile(final OkGoHttpListener okGoHttpListener,String destFileDir) {

		OkGo.<File>get(mUrl)
		.tag(this)
		.execute(new FileCallback(destFileDir) {
			@Override public void onSuccess(com.lzy.okgo.model.Response<File> response) {
				Logger.i("getAbsolutePath>>>"+response.body().getAbsolutePath());
				if (okGoHttpListener != null) {
					okGoHttpListener.onSuccess(response.body().getAbsolutePath());
				}
			}
		});
	}

}
