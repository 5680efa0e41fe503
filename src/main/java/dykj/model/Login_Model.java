/*
 * Serializable flat record of user fields. Unlike the other models, message and extcredits3 are
 * ints and default to 0.
 */
package dykj.model;

import java.io.Serializable;

public class Login_Model implements Serializable{
	public int message, extcredits3;
	public String username, usericon, company, realname, messagestr, sex, mobile, email,
			credits, extcredits1, extcredits2, uid, iscomment,authkey,checkintime;
}
