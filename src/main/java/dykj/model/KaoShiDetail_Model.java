/*
 * Flat record of public string fields with no methods, each null until it is assigned directly.
 */
package dykj.model;

public class KaoShiDetail_Model {
	public String message,messagestr,statusid;
	public String aid,ksid,fentotal,numdanxuan,fendanxuan,numpanduan,fenpanduan,
	numduoxuan,fenduoxuan,numzhuguan,fenzhuguan,fenpass,ispass,addtime,imgpath,timestart,title,titleshort,limitday,numtotal,sortnum;
	public String timeend;
}
