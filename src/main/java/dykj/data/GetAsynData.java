/*
 * Posts the same user date-range request as CalendarActivity's InitData, for one year before to
 * one year after today, and parses the reply into a CalendarModel. The parsed model is kept only
 * in a local variable and nothing is returned, so the lasting effect is logging. Failures are
 * logged too, including exceptions thrown while building the request.
 */
package dykj.data;

import android.annotation.SuppressLint;

import com.quavifen.huaxin.MainActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.model.CalendarModel;
import dykj.tool.PUB;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;

import java.util.Calendar;

public class GetAsynData {
	public static void CalendarModel(){
		try {

			String URL = DataManager.HTTP_GetUserDateList;
			String authkey = MainActivity.md.authkey;
			String uid = MainActivity.md.uid;
			String starttime = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			String endtime = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

			Param[] params = new Param[] { new Param("uid", uid), new Param("starttime", starttime), new Param("endtime", endtime),
					new Param("authkey", authkey) };
			PUB.tlog.d("starttime:" + starttime);
			PUB.tlog.d("endtime:" + endtime);

			// Unlike InitData, this shows no dialog and makes no StrictMode change. The call
			// returns at once, and the callbacks run later.
			OkHttpClientManager.postAsyn(URL, params, new ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
					PUB.tlog.d("抱歉！请求失败，请检查您的网络是否畅通，再重试刷新！");
				}

				@SuppressLint("NewApi")
				@Override
				public void onResponse(String response) {
					String s = Xml2String.Do(response);
					PUB.tlog.d("response:" + s);
					CalendarModel model = new Gson().fromJson(s, CalendarModel.class);

				}

			});

		} catch (Exception e) {
			PUB.tlog.e(e);

		}
	}
}
