package dykj.model;

/**
 * Flat record of string fields plus two ints, verCode and filter, which default to 0.
 */
public class UpAppModel {
	public String deviceid, model, sdk, version, Content, url;
	public int verCode;
	public String verName;
	public int filter;

}
