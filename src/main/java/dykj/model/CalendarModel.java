/*
 * Holds a message and messagestr pair with a list of CalendarModel.Model entries, each made of
 * four public strings.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class CalendarModel {
	public List<Model> data = new ArrayList<>();
	public String message, messagestr;
	
	public class Model {
		public String dateday;
		public String title;
		public String type;
		public String id;
	}
}
