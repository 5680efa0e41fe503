/*
 * Holds a message and messagestr pair plus a private list of Model items. The list is reached only
 * through getData and setData.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class Fragment_c_Model {
	public String message, messagestr;
	private List<Model> data = new ArrayList<Model>();

	public void setData(List<Model> data) {
		this.data = data;
	}

	public List<Model> getData() {
		return data;
	}

	public class Model {

		public String cgid, stepnum, statusid, userfor, totalnum, title,
				imgpath, timeend, titleshort;
		private String itemURL;

		/**
		 * The positional arguments land in differently named fields: itemID goes to cgid,
		 * itemNuber1 to totalnum, itemNuber2 to stepnum, itemNumber3 to userfor, itemNumber4 to
		 * timeend and itemPic to imgpath. statusid and titleshort are left null.
		 */
		public Model(String itemID, String itemTitle, String itemNuber1,
				String itemNuber2, String itemNumber3, String itemNumber4,
				String itemPic, String itemURL) {
			this.cgid = itemID;
			this.title = itemTitle;
			this.totalnum = itemNuber1;
			this.stepnum = itemNuber2;
			this.userfor = itemNumber3;
			this.timeend = itemNumber4;
			this.imgpath = itemPic;
			this.itemURL = itemURL;
		}
	}
}
