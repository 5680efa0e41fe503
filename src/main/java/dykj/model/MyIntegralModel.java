/*
 * Holds a message and messagestr pair, three float totals, and a list of MyIntegral rows built by
 * a seven-argument constructor.
 */
package dykj.model;

import java.util.List;

public class MyIntegralModel {
	public String message,messagestr;
	/**
	 * Primitive floats, so they read 0.0 when never set.
	 */
	public float credits;
	public float extcredits1;
	public float extcredits2;
	/**
	 * Has no initializer, so getData returns null until setData is called.
	 */
	public List <MyIntegral> data;
	public List<MyIntegral> getData() {
		return data;
	}
	public void setData(List<MyIntegral> data) {
		this.data = data;
	}
	public class MyIntegral{
		public String rownumber, intro , score,addtime,sortid,scoretype;
		public int isadd;
		/**
		 * Stores the arguments unchanged. isadd is the only int among them.
		 */
		public MyIntegral(String rownumber ,String intro,  String score,
				String addtime ,String sortid , String scoretype,int isadd ) {
			this.rownumber = rownumber;
			this.intro = intro;
			this.score = score;
			this.addtime = addtime;
			this.sortid = sortid;
			this.scoretype = scoretype;
			this.isadd = isadd;
		}
	}
}
