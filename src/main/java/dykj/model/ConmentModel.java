/*
 * Carries a message and messagestr pair plus a list of Conment entries, each a bag of public
 * string fields.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class ConmentModel {
	public String message, messagestr;
	/**
	 * Starts as an empty list. getData returns this same list, and setData can replace it with any
	 * list, including null.
	 */
	List<Conment> data = new ArrayList<>();

	public List<Conment> getData() {
		return data;
	}

	public void setData(List<Conment> data) {
		this.data = data;
	}

	public class Conment {
		public String uid;
		public String usericon;
		public String realname;
		public String sanwei;
		public String content;
		public String ratestar;
		public String addtime;
		public String id;
	}
}
