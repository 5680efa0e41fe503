/*
 * Holds a list of TrainDetail records, each made of string fields; the list starts empty and
 * setData replaces it.
 */
package dykj.adapter;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailModel {
	List<TrainDetail> data = new ArrayList<TrainDetailModel.TrainDetail>();

	public List<TrainDetail> getData() {
		return data;
	}

	public void setData(List<TrainDetail> data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing TrainDetailModel.
	 */
	public class TrainDetail {
		public String itemClassTime;
		public String itemTitle;
		public String ivPic;
		public String tvTime;
		public String tvType;
		public String tvAddress;
		public String tvProfession;
		public String tvContent;
		public String tvDepartment;
		public String tvTeacher;
		public String itemTotal;
	}
}
