/*
 * Holds a list of DataBean rows with message and messagestr values; each row has ints RowNumber,
 * ID and UID and Strings Title, Body and AddTime, all plain mutable state with no checks.
 */
package operation.ResultBean;

import java.util.List;

public class GetUserMessageListBean {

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

    /**
     * Returns the stored list, not a copy; null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int RowNumber;
        /**
         * ID and UID are two separate ints; each defaults to 0, so a 0 may mean the value was
         * never set.
         */
        private int ID;
        private String Title;
        private String Body;
        /**
         * AddTime is a String and is never parsed or compared here.
         */
        private String AddTime;
        private int UID;

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

    }
}
