/*
 * Carries one live history-list response: an int status code in message, its text in messagestr,
 * and a list of DataBean rows in data. Accessors in both classes only assign and return fields,
 * with no checks or copies. Unset ints read 0, and unset Strings and the list read null.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 历史记录，直播
 */
public class GetHistoryListLiveBean {

    private int message;
    private String messagestr;

    /**
     * The list handed to setData is stored as is, so the caller and this bean share one list
     * object.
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
     * Static nested row type, creatable without an outer instance.
     */
    public static class DataBean {
        private int CId;
        private String CName;
        private String ImagePath;
        /**
         * IsMeeting and IsPublic are Strings, not booleans, so their getters return the raw text
         * as set, null when unset, and any test on them must compare text.
         */
        private String IsMeeting;
        private String IsPublic;
        /**
         * MessageState is an int that sits beside the String Message of the same row; the two are
         * stored separately and nothing here keeps them consistent.
         */
        private int MessageState;
        private String Message;
        private String AddTime;
        private int RowNumber;

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int rowNumber) {
            RowNumber = rowNumber;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public int getCId() {
            return CId;
        }

        public void setCId(int cId) {
            CId = cId;
        }

        public String getCName() {
            return CName;
        }

        public void setCName(String cName) {
            CName = cName;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getIsMeeting() {
            return IsMeeting;
        }

        public void setIsMeeting(String isMeeting) {
            IsMeeting = isMeeting;
        }

        public String getIsPublic() {
            return IsPublic;
        }

        public void setIsPublic(String isPublic) {
            IsPublic = isPublic;
        }

        public int getMessageState() {
            return MessageState;
        }

        public void setMessageState(int messageState) {
            MessageState = messageState;
        }

        /**
         * This row-level getMessage returns a String, while the outer class's getMessage returns
         * the int status; they belong to different classes and share no state.
         */
        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }
}
