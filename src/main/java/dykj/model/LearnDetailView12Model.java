/*
 * Holds a message and messagestr pair plus a list of LearnDetailView12 entries built with a
 * six-argument constructor.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class LearnDetailView12Model {
	public String message, messagestr;
	
	/**
	 * Starts as an empty list, so getData never returns null unless setData passes null.
	 */
	List<LearnDetailView12> data = new ArrayList<>();

	public List<LearnDetailView12> getData() {
		return data;
	}

	public void setData(List<LearnDetailView12> data) {
		this.data = data;
	}

	public class LearnDetailView12 {
		public String title, id, sortnum, filelink, longtime, lenfile;
		/**
		 * Not covered by the constructor, so both stay null until they are assigned directly.
		 */
		public String  kctypeshow,kctype;
		/**
		 * Copies the six arguments into the fields of the same name, in order.
		 */
		public LearnDetailView12(String title, String id, String sortnum,
				String filelink, String longtime, String lenfile) {
			this.title = title;
			this.id = id;
			this.sortnum = sortnum;
			this.filelink = filelink;
			this.longtime = longtime;
			this.lenfile = lenfile;
		}
	}
}
