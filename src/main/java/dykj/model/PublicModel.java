package dykj.model;

/**
 * Flat record of string fields plus an int stepNum, which reads 0 until it is set.
 */
public class PublicModel {
	public String message, messagestr,commentscore,isfav,statusbuy,scoreneed,ispass,imgpath,filepath,kctypeshow,title,ustatusid;
	public int stepNum;
}
