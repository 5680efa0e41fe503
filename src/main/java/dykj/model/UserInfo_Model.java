package dykj.model;

import java.util.List;

/**
 * Holds a message, messagestr and groupname plus a public list of Model entries built by a
 * nine-argument constructor.
 */
public class UserInfo_Model {
	public String message, messagestr,groupname;

	/**
	 * No initializer and no accessors, so it is null until assigned directly.
	 */
	public List<Model> data;

	public class Model {
		public String uid, realname, usericon, credits,extcredits1,extcredits2,grouppath,noreadnum,extcredits4;

		/**
		 * Copies the nine strings into the fields of the same name, in order. Model is a
		 * non-static inner class and needs an outer UserInfo_Model instance to be created.
		 */
		public Model(String uid, String realname, String usericon,
				String credits,String extcredits1,String extcredits2,String grouppath,String noreadnum,String extcredits4) {

			this.uid = uid;
			this.realname = realname;
			this.usericon = usericon;
			this.credits = credits;
			this.extcredits1 = extcredits1;
			this.extcredits2 = extcredits2;
			this.grouppath = grouppath;
			this.noreadnum = noreadnum;
			this.extcredits4 = extcredits4;
		}

	}
}
