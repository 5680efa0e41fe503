/*
 * Holds a list of DataBean rows with message and messagestr values, and both the outer class and
 * DataBean implement Serializable. Each row carries ids, text, a ReplyNum int and two lists,
 * listdate and listgood, of ListQABean, the same element type GetUserReplyListBean uses. No
 * serialVersionUID is declared, so Java computes one from the class shape, and adding or removing
 * fields changes it.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing writes data and every list element as well, so each nested type must itself be
 * serializable at that time or a NotSerializableException is thrown.
 */
public class GetUserAskListBean implements Serializable {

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

    public static class DataBean  implements Serializable{
        private int RowNumber;
        private String Title;
        private String AddTime;
        private String Content;
        private int AID;
        private int UID;
        private int KCID;
        /**
         * ReplyNum is an int set on its own; it is not kept equal to the size of listdate or
         * listgood.
         */
        private int ReplyNum;
        /**
         * Both lists share an element type but are set separately; one is never filled from the
         * other.
         */
        private List<ListQABean> listdate;
        private List<ListQABean> listgood;

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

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

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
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

        public int getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(int ReplyNum) {
            this.ReplyNum = ReplyNum;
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
