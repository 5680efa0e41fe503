/*
 * Holds a message and messagestr pair plus a list of MyCheckPoints2 entries, reached through
 * getData2 and setData2.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class MyCheckPoints2Model {
	public String message, messagestr;
	List<MyCheckPoints2> data = new ArrayList<MyCheckPoints2>();

	/**
	 * Despite the 2 suffix, returns and replaces the single data field declared above.
	 */
	public List<MyCheckPoints2> getData2() {
		return data;
	}

	public void setData2(List<MyCheckPoints2> data2) {
		this.data = data2;
	}

	public class MyCheckPoints2 {
		public String cgid,imgpath,titleshort,title , stepnum ,totalnum ,userfor ,timeend ,statusid;
		public String itemPic, itemTitle, itemNuber1, itemNumber3, itemNumber4;
		private String itemURL;

		/**
		 * Fills only the five item-prefixed fields. cgid, imgpath, title and the other plain
		 * fields stay null until assigned directly.
		 */
		public MyCheckPoints2(String itemPic, String itemTitle,
				String itemNuber1, String itemNumber3, String itemNumber4) {
			this.itemPic = itemPic;
			this.itemTitle = itemTitle;
			this.itemNuber1 = itemNuber1;
			this.itemNumber3 = itemNumber3;
			this.itemNumber4 = itemNumber4;
		}
	}

}
