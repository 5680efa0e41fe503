/*
 * Models a response that pairs a status code and message string with a list of DataBean rows, each
 * row holding user, time, reply and count values. All fields start unset and are filled through
 * setters. Unlike AskListBean, neither class here implements Serializable.
 */
package operation.ResultBean;

import java.util.List;

public class AskDetailListBean {

    /**
     * A plain int, so it reads 0 until setMessage is called.
     */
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
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean; it is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be built without an outer AskDetailListBean instance.
     */
    public static class DataBean {

        private int UID;
        private int RowNumber;
        private String RealName;
        private String UserIcon;
        private String AddTime;
        /**
         * GoodsNum and IsGood are separate ints; nothing here keeps them consistent with each
         * other.
         */
        private int GoodsNum;
        private String ReplyContent;
        private int AID;
        /**
         * AID and RID are held side by side as plain ints, with no link between them enforced.
         */
        private int RID;
        private int IsGood;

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

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String ReplyContent) {
            this.ReplyContent = ReplyContent;
        }

        public int getAID() {
            return AID;
        }

        public void setAID(int AID) {
            this.AID = AID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getIsGood() {
            return IsGood;
        }

        public void setIsGood(int IsGood) {
            this.IsGood = IsGood;
        }
    }
}
