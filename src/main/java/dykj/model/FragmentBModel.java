/*
 * Holds a message and messagestr pair plus a list of FragmentB rows, whose public string fields
 * are set directly.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class FragmentBModel {
	public String message, messagestr;
	/**
	 * Starts empty. getData returns this very list, so changes made through it are seen by every
	 * holder of the model.
	 */
	List<FragmentB> data = new ArrayList<>();
	
	public List<FragmentB> getData() {
		return data;
	}

	public void setData(List<FragmentB> data) {
		this.data = data;
	}

	public class FragmentB {
		public String rownumber,pcid,title,titleshort,departid,departmentname,timeopen,
		addr,kctype,kctypename,playfor,statusid,imgpath,iscommend,username,
		commentscore,studynum,viewnum,xuefen,xueshi,baomingnum;
	}
	
}
