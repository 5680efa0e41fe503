package dykj.model;

import java.util.List;

/**
 * Holds a message and messagestr pair plus a list of Station entries. The list starts null until
 * setData is called.
 */
public class StationLetterModel {
	public String message, messagestr;
	
	public List<Station> data;
	
	public class Station {
		public String id,title,addtime,isread,body,msgtype;
		
		
	}
	public void setData(List<Station> data) {
		this.data = data;
	}
	public List<Station> getData() {
		return data;
	}
	
}
