/*
 * Parses JSON text with org.json into a JSONObject, a JSONArray, or a list of the array's objects.
 * Each helper catches JSONException and prints its stack trace; the single-value helpers then
 * return null, and the list helper returns whatever it had collected before the failure.
 */
package tzg.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringToJson {
	/**
	 * 将一个字符串转换成JSONObject对象
	 * @param src   字符串
	 * @return  转换为成功，就返回一个不为null的JSONObject对象,转换失败，就返回一个null对象
	 */
	public static JSONObject getObjectFromString(String src){
		JSONObject obj=null;
		try {
			obj=new JSONObject(src);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * 将一个字符串转换为JSONArray对象
	 * @param src  字符串
	 * @return 转换成功就返回一个非空的JSONArray对象，转换失败，就返回null
	 */
	public static JSONArray getArrayFromString(String src){
		JSONArray array=null;
		try {
			array=new JSONArray(src);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return array;
	}
	
	
	/**
	 * 将一个JSONArray数组转换成List集合
	 * @param src  字符串
	 * @return 集合，如果出现异常，集合中是没有元素的
	 */
	public static List getObjectListFromString(String src){
		List list=new ArrayList();
		try {
			JSONArray array=new JSONArray(src);
			for(int i=0;i<array.length();i++){
				// getJSONObject throws when element i is not an object, so [{"a":1},2] gives a
				// list holding only the first object.
				JSONObject obj=array.getJSONObject(i);
				list.add(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
