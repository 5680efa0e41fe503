/*
 * Carries one study history-list response: an int status code in message, its text in messagestr,
 * and a list of DataBean rows in data. Each row holds ids, counts and a score as ints and its
 * other values as Strings. Every accessor only assigns or returns its field, so unset ints read 0
 * and unset Strings and the list read null.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 历史记录，学习
 */
public class GetHistoryListStudyBean {

    private int message;
    private String messagestr;

    /**
     * setData stores the given list reference, so the bean and the caller share the list.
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
     * Static nested row type; instances need no enclosing GetHistoryListStudyBean.
     */
    public static class DataBean {
        private int KCID;
        private String Title;
        private String KCTypeName;
        private String ImgPath;
        private int StudyNum;
        /**
         * setCommentScore takes an int, so a score such as 4.5 must be turned into an int before
         * it can be stored here; GetIndexListBean's Data3Bean, Data4Bean and Data5Bean keep
         * CommentScore as a double instead.
         */
        private int CommentScore;
        /**
         * AddTime is plain text, so sorting by time or doing date arithmetic needs the text parsed
         * first.
         */
        private String AddTime;
        private String UserName;
        private int RowNumber;

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int rowNumber) {
            RowNumber = rowNumber;
        }

        public int getKCID() {
            return KCID;
        }

        public void setKCID(int kcid) {
            KCID = kcid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getKCTypeName() {
            return KCTypeName;
        }

        public void setKCTypeName(String kcTypeName) {
            KCTypeName = kcTypeName;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int studyNum) {
            StudyNum = studyNum;
        }

        public int getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(int commentScore) {
            CommentScore = commentScore;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }
}
