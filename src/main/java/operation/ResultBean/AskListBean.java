/*
 * Models a response made of a status code, a message string and a list of DataBean rows carrying
 * user, time, content and count values plus a share link string. The outer class and its nested
 * row class both implement Serializable, so the whole response can be serialized when the list it
 * holds is itself serializable.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

public class AskListBean implements Serializable {

    private int message;
    private String messagestr;
    /**
     * Declared as the List interface, so serialization succeeds only if the concrete list passed
     * to setData implements Serializable, as ArrayList does.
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

    /**
     * Hands back the stored list, not a copy, and returns null if setData has not been called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows need no enclosing instance.
     */
    public static class DataBean implements Serializable{

        private int UID;
        private int RowNumber;
        private String RealName;
        private String UserIcon;
        private String AddTime;
        private String Content;
        private int AID;
        /**
         * UserNum is independent of the list size; the bean never counts rows itself.
         */
        private int UserNum;
        /**
         * Kept as a plain String with no format check.
         */
        private String ShareUrl;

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

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }
    }
}
