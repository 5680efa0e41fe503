/*
 * Models a list response: a status code, a message string and DataBean rows. Each row holds a
 * comment's content, its author's ID, name and icon, an added-time string and a star rating.
 * Fields are set and read directly, with no checks or derived values.
 */
package operation.ResultBean;

import java.util.List;

public class CommentListBean {

    private int message;
    private String messagestr;
    /**
     * Null until setData runs; the getter returns this list itself.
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

        /**
         * Whoever fills the bean sets RowNumber; it does not follow the row's position in data.
         */
        private int RowNumber;
        private int ID;
        private String Content;
        private int UID;
        /**
         * Kept as a raw string; no parsing happens here.
         */
        private String AddTime;
        /**
         * RateStar is stored as any int; no range is enforced here, so 0 or negative values pass
         * through unchanged.
         */
        private int RateStar;
        private String UserIcon;
        private String RealName;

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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getRateStar() {
            return RateStar;
        }

        public void setRateStar(int RateStar) {
            this.RateStar = RateStar;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }
    }
}
