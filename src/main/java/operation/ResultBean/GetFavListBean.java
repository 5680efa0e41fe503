/*
 * Models a list response: a status code, a message string and DataBean rows. Each row has two int
 * IDs, a title, an image path, type and department names, a user name, a study count and a comment
 * score. Rows only store and return what they are given.
 */
package operation.ResultBean;

import java.util.List;

public class GetFavListBean {

    private int message;
    private String messagestr;
    /**
     * Null until setData runs; getData returns this list itself, not a copy.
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
         * RowNumber is an independent field and does not track the row's index in data.
         */
        private int RowNumber;
        /**
         * ID and KCID are separate fields that can hold different values; setting one leaves the
         * other unchanged.
         */
        private int ID;
        private int KCID;
        private String Title;
        /**
         * ImgPath is a plain string with no path or URL check.
         */
        private String ImgPath;
        private String KCTypeName;
        private String DepartName;
        private String UserName;
        /**
         * StudyNum accepts any int; no lower bound is checked.
         */
        private int StudyNum;
        /**
         * CommentScore is an int, so it cannot hold a fractional score.
         */
        private int CommentScore;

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

        public int getKCID() {
            return KCID;
        }

        public void setKCID(int KCID) {
            this.KCID = KCID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getKCTypeName() {
            return KCTypeName;
        }

        public void setKCTypeName(String KCTypeName) {
            this.KCTypeName = KCTypeName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int StudyNum) {
            this.StudyNum = StudyNum;
        }

        public int getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(int CommentScore) {
            this.CommentScore = CommentScore;
        }
    }
}
