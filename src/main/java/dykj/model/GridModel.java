/*
 * Holds a message and messagestr pair plus a list of Grid entries with three strings each. The
 * list starts empty, not null.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class GridModel {
	public String message,messagestr;
	List<Grid> data = new ArrayList<>();
	public List<Grid> getData() {
		return data;
	}

	public void setData(List<Grid> data) {
		this.data = data;
	}

	public class Grid{
		public String title,timeopen,imgpath;
		
	}

}
