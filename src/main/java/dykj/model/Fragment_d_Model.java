/*
 * Holds a message and messagestr pair plus a private list of Model items that carry ten string
 * fields and a readable toString.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class Fragment_d_Model {
	public String message, messagestr;
	private List<Model> data = new ArrayList<Model>();

	public void setData(List<Model> data) {
		this.data = data;
	}

	public List<Model> getData() {
		return data;
	}

	public class Model {
		/**
		 * isauto is the only field with a default, "1". Every other field starts null.
		 */
		public String ksid, timestart, title, departmentname, numtotal,
				limitday, statusid, isauto = "1", ustatusid, timeend;

		@Override
		public String toString() {
			return "Model [ksid=" + ksid + ", timestart=" + timestart
					+ ", title=" + title + ", departmentname=" + departmentname
					+ ", numtotal=" + numtotal + ", limitday=" + limitday
					+ ", statusid=" + statusid + ", isauto=" + isauto
					+ ", ustatusid=" + ustatusid + ", timeend=" + timeend + "]";
		} 
		/**
		 * Maps itemId to ksid, itemDate to timestart, itemType1 to departmentname, itemType2 to
		 * numtotal, itemType3 to limitday and itemStatus to statusid. isauto keeps "1" and
		 * ustatusid stays null.
		 */
		public Model(String itemId, String itemDate, String itemTitle,
				String itemType1, String itemType2, String itemType3,
				String itemStatus,String timeend) {
			this.ksid = itemId;
			this.timestart = itemDate;
			this.title = itemTitle;
			this.departmentname = itemType1;
			this.numtotal = itemType2;
			this.limitday = itemType3;
			this.statusid = itemStatus;
			this.timeend =  timeend; 
		}
	}
}
