/*
 * Holds a list response of DataBean rows, each a flat record of Strings and ints reached through
 * plain accessors. The envelope carries an int, a String and the list, and nothing here converts
 * or checks values. Unset ints default to 0, and unset Strings and the list default to null.
 */
package operation.ResultBean;

import java.util.List;

public class NewQuestionsBean {
    private int message;
    private String messagestr;
    /**
     * Kept and returned by reference, so callers share the same list; it is null until setData is
     * called.
     */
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
        private int AID;
        private String AddTime;
        private String Content;
        private String RealName;
        private String Title;
        private String UserIcon;
        private int UserNum;
        /**
         * Stored as given; no code here assigns it or checks it against the row's actual position
         * in the list.
         */
        private int RowNumber;

        /**
         * Shares its name with KCID in the other beans of this package, but nothing in this class
         * ties them together.
         */
        private int KCID;

        public int getKCID() {
            return KCID;
        }

        public void setKCID(int KCID) {
            this.KCID = KCID;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getUserNum() {
            return UserNum;
        }

        public void setUserNum(int UserNum) {
            this.UserNum = UserNum;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getAID() {
            return AID;
        }

        public void setAID(int AID) {
            this.AID = AID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
