/*
 * Pairs a message and messagestr with a list of FilterParam entries, each filled through its
 * eight-argument constructor.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class FilterModel {
	public String message,messagestr;
	
	/**
	 * Starts as an empty list, so getData returns an empty list rather than null until setData
	 * replaces it.
	 */
	List<FilterParam> data = new ArrayList<FilterModel.FilterParam>();
	
	public List<FilterParam> getData() {
		return data;
	}

	public void setData(List<FilterParam> data) {
		this.data = data;
	}

	/**
	 * FilterParam is a non-static inner class, so each one is created through an outer instance,
	 * as in model.new FilterParam(...).
	 */
	public class FilterParam {
		public String sysmenuname,sysmenustr,sysmenuid,
		sysmenunum,syspid,sortnum,ismenu,mainid;

		/**
		 * Stores the eight arguments, in order, into the fields of the same name, with no checks
		 * on null or empty values.
		 */
		public FilterParam(String sysmenuname, String sysmenustr,
				String sysmenuid, String sysmenunum, String syspid,
				String sortnum, String ismenu, String mainid) {
			 
			this.sysmenuname = sysmenuname;
			this.sysmenustr = sysmenustr;
			this.sysmenuid = sysmenuid;
			this.sysmenunum = sysmenunum;
			this.syspid = syspid;
			this.sortnum = sortnum;
			this.ismenu = ismenu;
			this.mainid = mainid;
		}
		
	}
}
