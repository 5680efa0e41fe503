/*
 * Holds a list response: an int, a String and a List of DataBean rows, each row a flat set of
 * String and int fields with plain accessors. Rows carry no nested beans, and the owner reaches
 * them only through getData, which hands back the stored list itself. No values are checked or
 * derived, so unset ints read 0, and unset Strings and an unset list read null.
 */
package operation.ResultBean;

import java.util.List;

public class KeChengListBean {
    private int message;
    private String messagestr;
    /**
     * Stored and returned as the same reference; it is null when never set, and an empty list
     * stays empty rather than being replaced.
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
        private int CommentScore;
        private String DepartName;
        private String ImgPath;
        private int IsCommend;
        private int KCID;
        private String KCTypeName;
        /**
         * A String name, whereas the detail bean keeps its similarly named KCTypeShow as an int;
         * nothing here converts between the two.
         */
        private String KCTypeShowName;
        private String ProfessionName;
        /**
         * Copied in as given; nothing in this class orders or numbers the rows, so the list order
         * comes only from whoever built the list.
         */
        private int RowNumber;
        private int StudyNum;
        private String Title;
        /**
         * A single String here, unlike the detail bean in this package, where the field of the
         * same name is a list of UserNameBean.
         */
        private String UserName;

        public int getIsCommend() {
            return IsCommend;
        }

        public void setIsCommend(int IsCommend) {
            this.IsCommend = IsCommend;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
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

        public String getProfessionName() {
            return ProfessionName;
        }

        public void setProfessionName(String ProfessionName) {
            this.ProfessionName = ProfessionName;
        }

        public String getKCTypeShowName() {
            return KCTypeShowName;
        }

        public void setKCTypeShowName(String KCTypeShowName) {
            this.KCTypeShowName = KCTypeShowName;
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

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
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
