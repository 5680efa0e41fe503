/*
 * Carries a result with two message fields and a list of mData entries that starts empty rather
 * than null.
 */
package dykj.model;

import java.util.ArrayList;
import java.util.List;

public class MyPingceModel {
    public String message, messagestr;
    List<mData> data = new ArrayList<mData>();

    public List<mData> getData() {
        return data;
    }

    public class mData {
        public String id, ksid, title, timestart, timeend, uid;
    }
}
