package dykj.model;

import java.io.Serializable;

/**
 * Serializable record with the same fields as UpAppModel. The ints verCode and filter default to
 * 0.
 */
public class Update_Model implements Serializable{
	public String  deviceid,model,sdk,version;
	public String Content;
	public String url;
	public int verCode;
	public String verName;
	public int filter;
}
