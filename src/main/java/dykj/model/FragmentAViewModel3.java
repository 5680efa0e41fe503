/*
 * Same shape as FragmentAViewModel2: a message and messagestr pair plus a list of FragmentAView3
 * rows. Rows are non-static inner objects, so each needs an enclosing FragmentAViewModel3 instance
 * to be constructed.
 */
package dykj.model;

import java.util.List;

public class FragmentAViewModel3 {
	public String message, messagestr;

	/**
	 * No initializer, so data and getData() are null until setData supplies a list.
	 */
	public List<FragmentAView3> data;

	public List<FragmentAView3> getData() {
		return data;
	}

	public void setData(List<FragmentAView3> data) {
		this.data = data;
	}

	public class FragmentAView3 {
		public String rownumber, kcid, title, titleshort, professionid,
				professionidname, kctype, ontype, departname, imgpath, xuefen,
				xueshi, studynum, viewnum, isjing, iscommend, commentscore,sysmenuname;

		/**
		 * Copies seventeen positional strings into the matching fields. sysmenuname has no
		 * parameter and remains null unless assigned directly after construction.
		 */
		public FragmentAView3(String rownumber, String kcid, String title,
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
