/*
 * Carries one history-list response: an int status code in message, its text in messagestr, and a
 * list of DataBean rows in data. Accessors only assign and return fields, without checks or
 * copies. Unset ints read 0 and unset Strings and the list read null.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 历史记录，考培通
 */

public class GetHistoryListTrainBean {

    private int message;
    private String messagestr;

    /**
     * The list given to setData is kept by reference, so the caller's later edits to it are
     * visible here.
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

    /**
     * Static nested row type, built with new GetHistoryListTrainBean.DataBean().
     */
    public static class DataBean {
        private int PCID;
        private String Title;
        private String DepartName;
        private String ImgPath;
        private String AddTime;
        private String UserName;
        private int RowNumber;
        /**
         * Status here is a String label, whereas the breakthrough history row keeps an int
         * StatusID, so code that handles status across these row types must treat them
         * differently.
         */
        private String StatusName;

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int rowNumber) {
            RowNumber = rowNumber;
        }

        public int getPCID() {
            return PCID;
        }

        public void setPCID(int pcid) {
            PCID = pcid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }
}
