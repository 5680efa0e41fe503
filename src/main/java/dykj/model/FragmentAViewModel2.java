/*
 * Wraps a message and messagestr pair with a list of FragmentAView2 rows of string fields. Each
 * row is a non-static inner object, so it is created through a FragmentAViewModel2 instance, as in
 * outer.new FragmentAView2(...).
 */
package dykj.model;

import java.util.List;

public class FragmentAViewModel2 {
	public String message, messagestr;

	/**
	 * No initializer, so data and getData() are null until setData supplies a list.
	 */
	public List<FragmentAView2> data;

	public List<FragmentAView2> getData() {
		return data;
	}

	public void setData(List<FragmentAView2> data) {
		this.data = data;
	}

	public class FragmentAView2 {
		public String rownumber, kcid, title, titleshort, professionid,
				professionidname, kctype, ontype, departname, imgpath, xuefen,
				xueshi, studynum, viewnum, isjing, iscommend, commentscore,sysmenuname;

		/**
		 * Takes seventeen strings in declaration order and copies each into the field of the same
		 * name. sysmenuname is the only field without a parameter and stays null unless it is set
		 * afterward.
		 */
		public FragmentAView2(String rownumber, String kcid, String title,
				String titleshort, String professionid,
				String professionidname, String kctype, String ontype,
				String departname, String imgpath, String xuefen, String xueshi,
				String studynum, String viewnum, String isjing,
				String iscommend, String commentscore) {
			 
			this.rownumber = rownumber;
			this.kcid = kcid;
			this.title = title;
			this.titleshort = titleshort;
			this.professionid = professionid;
			this.professionidname = professionidname;
			this.kctype = kctype;
			this.ontype = ontype;
			this.departname = departname;
			this.imgpath = imgpath;
			this.xuefen = xuefen;
			this.xueshi = xueshi;
			this.studynum = studynum;
			this.viewnum = viewnum;
			this.isjing = isjing;
			this.iscommend = iscommend;
			this.commentscore = commentscore;
		}

	}

}
