package dykj.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the other models, has no message fields: only a list of TrainRequestResearch title and
 * content pairs.
 */
public class TrainRequestResearchModel {
	/**
	 * Starts empty. setData replaces the list and getData returns it without copying.
	 */
	List<TrainRequestResearch> data = new ArrayList<TrainRequestResearchModel.TrainRequestResearch>();
	public List<TrainRequestResearch> getData() {
		return data;
	}
	public void setData(List<TrainRequestResearch> data) {
		this.data = data;
	}
	public class TrainRequestResearch {
		public String tvItemTitle;
		public String content;
		/**
		 * Stores both strings as given.
		 */
		public TrainRequestResearch(String tvItemTitle, String content) {
			this.tvItemTitle = tvItemTitle;
			this.content = content;
		}
	}
}
