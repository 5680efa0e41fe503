package dykj.model;

import java.util.List;

/**
 * Same layout as MyIntegralModel: a message pair, three float totals that default to 0.0, and a
 * list of MyUnit rows.
 */
public class MyUnitModel {
	public String message,messagestr;
	public float credits;
	public float extcredits1;
	public float extcredits2;
	/**
	 * Null until setData is called, so callers of getData must handle null.
	 */
	public List <MyUnit> data;
	public List<MyUnit> getData() {
		return data;
	}
	public void setData(List<MyUnit> data) {
		this.data = data;
	}
	public class MyUnit{
		public String rownumber, intro , score,addtime,sortid,scoretype;
		public int isadd;
		/**
		 * Copies the seven arguments as given. isadd is an int, the rest are strings.
		 */
		public MyUnit(String rownumber ,String intro,  String score,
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
