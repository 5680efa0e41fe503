package dykj.model;

/**
 * Flat record of one item's public string fields plus a message and messagestr pair. Every field
 * is null until it is assigned.
 */
public class TrainDetailModel {
	public String message, messagestr;
	public String pcid, title, titleshort, departid, departmentname, timeopen,
			addr, kctype, kctypename, imgpath, playfor, statusid, iscommend,
			username, commentscore, studynum, viewnum, xuefen, xueshi,baomingnum,isdiaoyan,iscomment,ispass,ismanyi;
	public String professionidname;
}
