/*
 * Holds a list response whose DataBean rows mix Strings and ints behind plain accessors. The outer
 * class and each row both have a field named message, but the outer one is an int and the row's is
 * a String; the two are separate and never copied between. Unset values read 0 or null.
 */
package operation.ResultBean;

import java.util.List;

public class PeiXunListBean {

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
        private String DepartName;
        private String ImgPath;
        private int IsCommend;
        /**
         * A row-level String, distinct from the outer int message; setting one never touches the
         * other.
         */
        private String Message;
        /**
         * An int kept separately from Message; no code here ties the two together.
         */
        private int MessageState;
        private int PCID;
        /**
         * Kept as a String, so this class does no parsing or validation of its content.
         */
        private String TimeStart;
        private String Title;
        private String UserName;

        public int getPCID() {
            return PCID;
        }

        public void setPCID(int PCID) {
            this.PCID = PCID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getTimeStart() {
            return TimeStart;
        }

        public void setTimeStart(String TimeStart) {
            this.TimeStart = TimeStart;
        }

        public int getIsCommend() {
            return IsCommend;
        }

        public void setIsCommend(int IsCommend) {
            this.IsCommend = IsCommend;
        }

        public int getMessageState() {
            return MessageState;
        }

        public void setMessageState(int MessageState) {
            this.MessageState = MessageState;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
