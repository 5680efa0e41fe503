/*
 * Models a list response of a status code, a message string and DataBean rows, each pairing an int
 * SgID with a title string.
 */
package operation.ResultBean;

import java.util.List;

public class GetFAQLisBean {

    private int message;
    private String messagestr;
    /**
     * Null until setData is called, and getData returns this same list, so edits made through it
     * change the bean.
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

        private int SgID;
        private String Title;

        public int getSgID() {
            return SgID;
        }

        public void setSgID(int SgID) {
            this.SgID = SgID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
