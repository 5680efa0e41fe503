/*
 * Holds a list response whose DataBean rows carry an int type and ID, several text fields and a
 * URL, all behind plain accessors. The envelope keeps the list reference as given; each row stands
 * alone, and no field is derived from another. Unset ints read 0 and unset Strings read null.
 */
package operation.ResultBean;

import java.util.List;

public class SearchAllListBean {
    private int message;
    private String messagestr;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String AddTime;
        private int ID;
        /**
         * One of three separate String fields rather than a list, so each has its own accessor
         * pair and any of them may be left null.
         */
        private String Line1;
        private String Line2;
        private String Line3;
        private String Name;
        private String Title;
        /**
         * Stored as given; this class does not interpret it, so any branching on its value happens
         * in callers.
         */
        private int TypeID;
        private String Url;
        private int RowNumber;

        public String getUrl() {
            return Url;
        }

        /**
         * Assigns without "this" because the parameter name differs in case from the field, so the
         * two names do not clash.
         */
        public void setUrl(String url) {
            Url = url;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getLine1() {
            return Line1;
        }

        public void setLine1(String Line1) {
            this.Line1 = Line1;
        }

        public String getLine2() {
            return Line2;
        }

        public void setLine2(String Line2) {
            this.Line2 = Line2;
        }

        public String getLine3() {
            return Line3;
        }

        public void setLine3(String Line3) {
            this.Line3 = Line3;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
