package dykj.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a message and messagestr pair plus a list of MyExam1 rows. The list starts empty and is
 * reached through getData1 and setData1.
 */
public class MyExamModel1 {
	public String message, messagestr;

	List<MyExam1> data = new ArrayList<MyExam1>();

	public List<MyExam1> getData1() {
		return data;
	}

	public void setData1(List<MyExam1> data1) {
		this.data = data1;
	}

	public class MyExam1 {
		public String ksid,imgpath,title,titleshort,timestart,usernum,usernumover,numtotal,limitday,testscore;
	}
}
