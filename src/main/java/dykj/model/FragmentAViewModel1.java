/*
 * Wraps a message and messagestr pair with a list of FragmentAView1 items. Those items are
 * non-static inner objects, so they need a FragmentAViewModel1 to exist.
 */
package dykj.model;

import java.util.List;

public class FragmentAViewModel1 {
	public String message, messagestr;

	/**
	 * Has no initializer, so getData returns null until setData is called.
	 */
	public List<FragmentAView1> data;

	public List<FragmentAView1> getData() {
		return data;
	}

	public void setData(List<FragmentAView1> data) {
		this.data = data;
	}

	public class FragmentAView1 {
		public String imgpath, title, menuname, checkintime, newsurl,
				imgbigpath, newsid;

		/**
		 * Sets six of the seven fields. newsid has no parameter and stays null unless it is
		 * assigned directly.
		 */
		public FragmentAView1(String imgpath, String title, String menuname,
				String checkintime, String newsurl, String imgbigpath) {
			this.imgpath = imgpath;
			this.title = title;
			this.menuname = menuname;
			this.checkintime = checkintime;
			this.newsurl = newsurl;
			this.imgbigpath = imgbigpath;
		}
	}

}
