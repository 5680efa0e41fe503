package dykj.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a message and messagestr pair plus a list of MyCollect entries with nine string fields.
 * The list starts empty, and getData returns the same instance.
 */
public class MyCollectModel {
	public String message,messagestr;
	List<MyCollect> data = new ArrayList<>();
	public List<MyCollect> getData() {
		return data;
	}

	public void setData(List<MyCollect> data) {
		this.data = data;
	}

	public class MyCollect {
		public String id,kcid,title,titleshort,xuefen,xueshi,stepnum,kctype,imgpath;
	}
}
