/*
 * Holds a nested result: top-level message and messagestr values, a single ObjBean in obj, and a
 * list of DataBean groups that each own a list of ListsBean entries. Every class here is a mutable
 * holder with one getter and one setter per private field and no logic, checks or conversions. No
 * field is computed from another, so any link between values, such as an AType on a group and on
 * its entries, is left to the caller. Unset fields keep Java defaults: 0 for int, false for
 * boolean, and null for String and List.
 */
package operation.ResultBean;

import java.util.List;

public class GetKaoShiItemBean {

    private int message;
    private String messagestr;
    /**
     * obj holds one ObjBean while data holds a list of groups; both stay null until their setters
     * run.
     */
    private ObjBean obj;
    private List<DataBean> data;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getMessagestr() {
        return messagestr;
    }

    public void setMessagestr(String messagestr) {
        this.messagestr = messagestr;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One object per result; Time, TimeEndStamp and Percent are kept as Strings that this class
     * never parses.
     */
    public static class ObjBean {

        private String Time;
        /**
         * KUID is an int, so it reads 0 when never set.
         */
        private int KUID;
        private String Title;
        private String TimeEndStamp;
        private String Percent;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getKUID() {
            return KUID;
        }

        public void setKUID(int KUID) {
            this.KUID = KUID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTimeEndStamp() {
            return TimeEndStamp;
        }

        public void setTimeEndStamp(String TimeEndStamp) {
            this.TimeEndStamp = TimeEndStamp;
        }

        public String getPercent() {
            return Percent;
        }

        public void setPercent(String Percent) {
            this.Percent = Percent;
        }
    }

    /**
     * One group: AType and Name describe it, and lists holds its ListsBean items.
     */
    public static class DataBean {

        private int AType;
        private String Name;
        /**
         * Count is a String, unlike the int fields beside it, and nothing here keeps it in step
         * with the size of lists.
         */
        private String Count;
        private List<ListsBean> lists;

        public int getAType() {
            return AType;
        }

        public void setAType(int AType) {
            this.AType = AType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Nested inside DataBean, so code outside names it GetKaoShiItemBean.DataBean.ListsBean.
         */
        public static class ListsBean {

            private int AType;
            private int STID;
            private boolean IsCheck;

            public int getAType() {
                return AType;
            }

            public void setAType(int AType) {
                this.AType = AType;
            }

            public int getSTID() {
                return STID;
            }

            public void setSTID(int STID) {
                this.STID = STID;
            }

            /**
             * Under JavaBeans naming, isIsCheck and setIsCheck expose a property called isCheck,
             * because the is prefix is added to a field name that already starts with Is; renaming
             * either method changes that property name.
             */
            public boolean isIsCheck() {
                return IsCheck;
            }

            public void setIsCheck(boolean IsCheck) {
                this.IsCheck = IsCheck;
            }
        }
    }
}
