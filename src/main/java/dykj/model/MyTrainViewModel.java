package dykj.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a message and messagestr pair plus a list of MyTrainView rows of six strings. The list
 * starts empty, never null by default.
 */
public class MyTrainViewModel {
	public String message, messagestr;
	List<MyTrainView> data = new ArrayList<>();

	public List<MyTrainView> getData() {
		return data;
	}

	public void setData(List<MyTrainView> data) {
		this.data = data;
	}

	public class MyTrainView {
		public String pcid, imgpath, timeopen, title, titleshort, xueshi;
	}
}
