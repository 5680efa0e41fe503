package dykj.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a message and messagestr pair plus a list of MyExam2 rows. The list starts empty and is
 * read and replaced through getData2 and setData2.
 */
public class MyExamModel2 {
	public String message, messagestr;

	List<MyExam2> data = new ArrayList<MyExam2>();

	public List<MyExam2> getData2() {
		return data;
	}

	public void setData2(List<MyExam2> data2) {
		this.data = data2;
	}

	public class MyExam2 {
		public String ksid,isauto,statusid,imgpath,title,titleshort,timestart,usernum,usernumover,numtotal,limitday,testscore,ustatusid;
	}
    
}
