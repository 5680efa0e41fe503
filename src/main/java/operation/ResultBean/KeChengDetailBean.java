/*
 * Holds one detail record as a three-part envelope: an int, a String and a single nested DataBean.
 * Each part is set and read through plain accessors with no checks or conversion. DataBean carries
 * scalar fields plus a list of UserNameBean entries, so the object graph runs from the envelope to
 * one DataBean to zero or more UserNameBean. Nothing is computed here, so whatever calls the
 * setters decides every value, and any field never set keeps the Java default of 0, 0.0 or null.
 */
package operation.ResultBean;

import java.util.List;

public class KeChengDetailBean {
    /**
     * Primitive int, so an absent value reads back as 0 rather than null, and callers cannot tell
     * "never set" from an explicit 0.
     */
    private int message;
    private String messagestr;
    /**
     * A single object rather than a list, unlike the other envelopes in this package; it stays
     * null until setData is called.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int CommentNum;
        private int CommentScore;
        private String DepartName;
        private String FilePath;
        private String ImgPath;
        private int IsFav;
        private int IsPass;
        private int KCID;
        private String KCTypeName;
        private int KCTypeShow;
        private String ProfessionIDName;
        private String PublicTime;
        private String ShareUrl;
        private int StudyNum;
        private String TestUrl;
        private String Title;
        private String Url;
        /**
         * The only double in DataBean, so fractional values survive here, while every other
         * numeric field holds only whole numbers.
         */
        private double XueFen;
        private int IsOpen;
        /**
         * Two accessor pairs, getuStatusID/setuStatusID and getUStatusID/setUStatusID, all read
         * and write this one field, so a value set through either pair is seen by both getters.
         */
        private int uStatusID;

        private int IsHaveTest;

        private int TestDjs;

        /**
         * A list of nested beans here, whereas the list bean in this package keeps UserName as a
         * plain String; the reference is stored as given, so later changes the caller makes to the
         * list show through getUserName.
         */
        private List<UserNameBean> UserName;
        public int getTestDjs() {
            return TestDjs;

        }

        public void setTestDjs(int TestDjs) {
           this.TestDjs = TestDjs;
        }

        public int getuStatusID() {
            return uStatusID;
        }

        public void setuStatusID(int uStatusID) {
            this.uStatusID = uStatusID;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        public int getIsHaveTest() {
            return IsHaveTest;
        }

        public void setIsHaveTest(int IsHaveTest) {
            this.IsHaveTest = IsHaveTest;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
        }

        public int getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(int CommentScore) {
            this.CommentScore = CommentScore;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public int getIsFav() {
            return IsFav;
        }

        public void setIsFav(int IsFav) {
            this.IsFav = IsFav;
        }

        public int getIsPass() {
            return IsPass;
        }

        public void setIsPass(int IsPass) {
            this.IsPass = IsPass;
        }

        public int getKCID() {
            return KCID;
        }

        public void setKCID(int KCID) {
            this.KCID = KCID;
        }

        public String getKCTypeName() {
            return KCTypeName;
        }

        public void setKCTypeName(String KCTypeName) {
            this.KCTypeName = KCTypeName;
        }

        public int getKCTypeShow() {
            return KCTypeShow;
        }

        public void setKCTypeShow(int KCTypeShow) {
            this.KCTypeShow = KCTypeShow;
        }

        public String getProfessionIDName() {
            return ProfessionIDName;
        }

        public void setProfessionIDName(String ProfessionIDName) {
            this.ProfessionIDName = ProfessionIDName;
        }

        public String getPublicTime() {
            return PublicTime;
        }

        public void setPublicTime(String PublicTime) {
            this.PublicTime = PublicTime;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int StudyNum) {
            this.StudyNum = StudyNum;
        }

        public String getTestUrl() {
            return TestUrl;
        }

        public void setTestUrl(String TestUrl) {
            this.TestUrl = TestUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        /**
         * Second getter for the uStatusID field; it always returns exactly what getuStatusID
         * returns.
         */
        public int getUStatusID() {
            return uStatusID;
        }

        /**
         * Writes the same field as setuStatusID, so whichever of the two setters runs last decides
         * the value.
         */
        public void setUStatusID(int UStatusID) {
            this.uStatusID = UStatusID;
        }

        public double getXueFen() {
            return XueFen;
        }

        public void setXueFen(double XueFen) {
            this.XueFen = XueFen;
        }

        /**
         * Returns null if setUserName was never called, so callers that iterate the result must
         * check for null first.
         */
        public List<UserNameBean> getUserName() {
            return UserName;
        }

        public void setUserName(List<UserNameBean> UserName) {
            this.UserName = UserName;
        }

        /**
         * Pairs a String name with an int ID; the ID reads 0 and the name null when they are not
         * set.
         */
        public static class UserNameBean {
            private String Name;
            private int ID;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }
    }
}
