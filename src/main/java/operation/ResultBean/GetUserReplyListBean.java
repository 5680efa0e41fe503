/*
 * Holds a list of DataBean rows with message and messagestr values. Each row has ids, text fields,
 * ReplyNum and GoodsNum ints, an IsGood int and two ListQABean lists, listdate and listgood. It
 * shares most of GetUserAskListBean's row shape but uses RID where that class uses AID and UID,
 * adds ReplyContent, IsGood, GoodsNum and KCTypeName, and does not implement Serializable. No
 * field is derived from another.
 */
package operation.ResultBean;

import java.util.List;

public class GetUserReplyListBean {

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
        /**
         * GoodsNum 点赞数量  KCTypeName科目名称
         */
        private int RowNumber;
        private String Title;
        /**
         * Content and ReplyContent are separate strings; neither is filled from the other.
         */
        private String Content;
        private String AddTime;
        private int RID;
        private int KCID;
        private int ReplyNum;
        /**
         * IsGood is an int; nothing here keeps it consistent with GoodsNum or with listgood.
         */
        private int IsGood;
        /**
         * Both lists are stored by reference, not copied, and stay null when never set.
         */
        private List<ListQABean> listdate;
        private List<ListQABean> listgood;
        private String ReplyContent;
        private int GoodsNum;
        private String KCTypeName;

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

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String replyContent) {
            ReplyContent = replyContent;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            GoodsNum = goodsNum;
        }

        public String getKCTypeName() {
            return KCTypeName;
        }

        public void setKCTypeName(String KCTypeName) {
            this.KCTypeName = KCTypeName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(int ReplyNum) {
            this.ReplyNum = ReplyNum;
        }

        public int getIsGood() {
            return IsGood;
        }

        public void setIsGood(int isGood) {
            IsGood = isGood;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public List<ListQABean> getListdate() {
            return listdate;
        }

        public void setListdate(List<ListQABean> listdate) {
            this.listdate = listdate;
        }

        public List<ListQABean> getListgood() {
            return listgood;
        }

        public void setListgood(List<ListQABean> listgood) {
            this.listgood = listgood;
        }
    }
}
