/*
 * Holds a message and messagestr pair, seven header strings, and six separate lists of the same
 * Model question type.
 */
package dykj.model;

import java.util.List;

public class KaoShiItem_Model {
	public String message, messagestr;
	public String title, limitday, fendan, fenduo, fenpan, fentian, fenzhu;
	/**
	 * None of the six lists has an initializer, so each stays null until assigned.
	 */
	public List<Model> data1;
	public List<Model> data2;
	public List<Model> data3;
	public List<Model> data4;
	public List<Model> data5;
	public List<Model> data6;

	public class Model {
		public String addtime, id, stid, title, atypename, xuanxiang, answer,
				body, professionidname;
		/**
		 * int rather than String, so it reads as 0 until it is set.
		 */
		public int itemnum;
	}
}
