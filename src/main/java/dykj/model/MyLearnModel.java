package dykj.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a message and messagestr pair plus a list of MyLearn rows of eight strings. The list
 * starts empty and is shared by reference through getData.
 */
public class  MyLearnModel{
	public String message, messagestr;
	List<MyLearn> data = new ArrayList<MyLearn>();

	public List<MyLearn> getData() {
		return data;
	}

	public void setData(List<MyLearn> data) {
		this.data = data;
	}

	public class MyLearn {
		public String imgpath, title, titleshort, kcid, kctype, stepnum, xuefen, xueshi;
	}
		
	
}
