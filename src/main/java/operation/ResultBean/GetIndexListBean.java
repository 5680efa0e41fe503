/*
 * Models the home-page response: an int status code and its text, an int MsgNum, and eight lists,
 * data1 through data8, each typed by a nested static bean. data8 reuses Data1Bean, so data1 and
 * data8 rows share one shape; the other lists each have their own class. Data2Bean differs from
 * the rest by holding a nested ranklist of RanklistBean entries, while the others are flat rows
 * whose field sets largely overlap but differ in extra fields and in whether CommentScore is an
 * int or a double. Every accessor in every class only assigns or returns its field, so unset ints
 * read 0, unset doubles 0.0, and unset Strings and lists null.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 首页
 */
public class GetIndexListBean {

    /**
     * MsgNum is a separate int count that is independent of the status code in message; it reads 0
     * until setMsgNum runs.
     */
    private int MsgNum;
    /**
     * Status code and its text are stored apart; nothing here keeps them consistent.
     */
    private int message;
    private String messagestr;

    /**
     * Each list field below keeps whatever list reference its setter received, not a copy, and
     * stays null until that setter runs.
     */
    private List<Data1Bean> data1;

    /**
     * data2 holds ranking groups, each carrying its own ranklist of entries, making it the only
     * nested two-level list in this class.
     */
    private List<Data2Bean> data2;

    /**
     * data3 rows are the only flat rows here with MessageState and Message fields.
     */
    private List<Data3Bean> data3;

    private List<Data4Bean> data4;

    private List<Data5Bean> data5;

    private List<Data6Bean> data6;

    private List<Data7Bean> data7;

    /**
     * data8 is typed with Data1Bean, the same row class as data1, so rows for either list are
     * interchangeable.
     */
    private List<Data1Bean> data8;

    public int getMsgNum() {
        return MsgNum;
    }

    public void setMsgNum(int msgNum) {
        MsgNum = msgNum;
    }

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

    public List<Data1Bean> getData1() {
        return data1;
    }

    public void setData1(List<Data1Bean> data1) {
        this.data1 = data1;
    }

    public List<Data2Bean> getData2() {
        return data2;
    }

    public void setData2(List<Data2Bean> data2) {
        this.data2 = data2;
    }

    /**
     * The accessor pairs are not in numeric order; data3's pair follows data7's, and data8's comes
     * last.
     */
    public List<Data4Bean> getData4() {
        return data4;
    }

    public void setData4(List<Data4Bean> data4) {
        this.data4 = data4;
    }

    public List<Data5Bean> getData5() {
        return data5;
    }

    public void setData5(List<Data5Bean> data5) {
        this.data5 = data5;
    }

    public List<Data6Bean> getData6() {
        return data6;
    }

    public void setData6(List<Data6Bean> data6) {
        this.data6 = data6;
    }

    public List<Data7Bean> getData7() {
        return data7;
    }

    public void setData7(List<Data7Bean> data7) {
        this.data7 = data7;
    }

    public List<Data3Bean> getData3() {
        return data3;
    }

    public void setData3(List<Data3Bean> data3) {
        this.data3 = data3;
    }

    public List<Data1Bean> getData8() {
        return data8;
    }

    /**
     * Because data1 and data8 share a type, one list object could be passed to both setData1 and
     * setData8, and the two fields would then share it.
     */
    public void setData8(List<Data1Bean> data8) {
        this.data8 = data8;
    }

    /**
     * Row with the common fields (IndexId, Title, ImgPath, AddTime, ClassType, UserName,
     * DepartName, StudyNum, CommentScore, DtType) plus MessageState and Message.
     */
    public static class Data3Bean {
        private int IndexId;
        private String Title;
        private String ImgPath;
        private String AddTime;
        private String ClassType;
        private String UserName;
        private String DepartName;
        private int StudyNum;
        /**
         * A double, so a score such as 4.5 is kept as 4.5 here, whereas Data1Bean, Data6Bean and
         * Data7Bean store CommentScore as an int.
         */
        private double CommentScore;
        private int DtType;
        /**
         * MessageState and Message are set and read independently.
         */
        private int MessageState;
        private String Message;

        public int getMessageState() {
            return MessageState;
        }

        public void setMessageState(int messageState) {
            MessageState = messageState;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public int getIndexId() {
            return IndexId;
        }

        public void setIndexId(int indexId) {
            IndexId = indexId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getClassType() {
            return ClassType;
        }

        public void setClassType(String classType) {
            ClassType = classType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int studyNum) {
            StudyNum = studyNum;
        }

        public double getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(double commentScore) {
            CommentScore = commentScore;
        }

        public int getDtType() {
            return DtType;
        }

        public void setDtType(int dtType) {
            DtType = dtType;
        }
    }

    /**
     * Data7Bean declares the same ten fields with the same types as Data6Bean, but as separate
     * classes they are not interchangeable: a List<Data6Bean> cannot be passed to setData7.
     */
    public static class Data7Bean {
        private int IndexId;
        private String Title;
        private String ImgPath;
        private String AddTime;
        private String ClassType;
        private String UserName;
        private String DepartName;
        private int StudyNum;
        /**
         * CommentScore is an int in this row type, so fractional scores cannot be stored without
         * conversion.
         */
        private int CommentScore;
        private int DtType;

        public int getIndexId() {
            return IndexId;
        }

        public void setIndexId(int indexId) {
            IndexId = indexId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getClassType() {
            return ClassType;
        }

        public void setClassType(String classType) {
            ClassType = classType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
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

        public int getDtType() {
            return DtType;
        }

        public void setDtType(int dtType) {
            DtType = dtType;
        }
    }

    /**
     * Same shape as Data7Bean: the common fields, with CommentScore as an int.
     */
    public static class Data6Bean {
        private int IndexId;
        private String Title;
        private String ImgPath;
        private String AddTime;
        private String ClassType;
        private String UserName;
        private String DepartName;
        private int StudyNum;
        private int CommentScore;
        private int DtType;

        public int getIndexId() {
            return IndexId;
        }

        public void setIndexId(int indexId) {
            IndexId = indexId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getClassType() {
            return ClassType;
        }

        public void setClassType(String classType) {
            ClassType = classType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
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

        public int getDtType() {
            return DtType;
        }

        public void setDtType(int dtType) {
            DtType = dtType;
        }
    }

    /**
     * Same fields as Data6Bean except that CommentScore is a double, so a Data5Bean and a
     * Data6Bean built from the same values can differ only in score precision.
     */
    public static class Data5Bean {
        private int IndexId;
        private String Title;
        private String ImgPath;
        private String AddTime;
        private String ClassType;
        private String UserName;
        private String DepartName;
        private int StudyNum;
        private double CommentScore;
        private int DtType;

        public int getIndexId() {
            return IndexId;
        }

        public void setIndexId(int indexId) {
            IndexId = indexId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getClassType() {
            return ClassType;
        }

        public void setClassType(String classType) {
            ClassType = classType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int studyNum) {
            StudyNum = studyNum;
        }

        public double getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(double commentScore) {
            CommentScore = commentScore;
        }

        public int getDtType() {
            return DtType;
        }

        public void setDtType(int dtType) {
            DtType = dtType;
        }
    }

    /**
     * The common fields plus Url, with CommentScore as a double; StudyNum and CommentScore are
     * declared before DepartName, which does not affect the accessors.
     */
    public static class Data4Bean {
        private int IndexId;
        private String Title;
        private String ImgPath;
        private String AddTime;
        private String ClassType;
        private String UserName;
        private int StudyNum;
        private double CommentScore;
        private String DepartName;
        /**
         * Url is the field that sets this row type apart from Data5Bean; it reads null until
         * setUrl runs.
         */
        private String Url ;
        private int DtType;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public int getIndexId() {
            return IndexId;
        }

        public void setIndexId(int indexId) {
            IndexId = indexId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getClassType() {
            return ClassType;
        }

        public void setClassType(String classType) {
            ClassType = classType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int studyNum) {
            StudyNum = studyNum;
        }

        public double getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(double commentScore) {
            CommentScore = commentScore;
        }

        public int getDtType() {
            return DtType;
        }

        public void setDtType(int dtType) {
            DtType = dtType;
        }
    }

    /**
     * Ranking group: RankNo, CName and RankType describe the group, and ranklist holds its
     * entries.
     */
    public static class Data2Bean {
        private int RankNo;
        private String CName;
        private int RankType;
        /**
         * Stored as handed to setRanklist, so the group shares the list with the caller; null
         * until set.
         */
        private List<RanklistBean> ranklist;

        public int getRankNo() {
            return RankNo;
        }

        public void setRankNo(int rankNo) {
            RankNo = rankNo;
        }

        public String getCName() {
            return CName;
        }

        public void setCName(String cName) {
            CName = cName;
        }

        public int getRankType() {
            return RankType;
        }

        public void setRankType(int rankType) {
            RankType = rankType;
        }

        public List<RanklistBean> getRanklist() {
            return ranklist;
        }

        public void setRanklist(List<RanklistBean> ranklist) {
            this.ranklist = ranklist;
        }

        /**
         * Static nested two levels deep, referenced as GetIndexListBean.Data2Bean.RanklistBean; it
         * repeats CName, RankNo and RankType per entry, and those copies are separate from the
         * group's fields of the same names.
         */
        public static class RanklistBean {

            private String CName;
            private int RowNumber;
            private int RankNo;
            private int RankType;
            private String UserIcon;
            private String RealName;
            private int UID;
            /**
             * RankScore is a double, unlike the int scores on the flat rows.
             */
            private double RankScore;
            private String Email;
            /**
             * IsSelf is an int, not a boolean, so the getter returns whatever number was set, 0 by
             * default.
             */
            private int IsSelf;
            private int GoodsNum;
            /**
             * extcredits4 keeps a lowercase name, so its accessors are getExtcredits4 and
             * setExtcredits4.
             */
            private int extcredits4;

            public int getRowNumber() {
                return RowNumber;
            }

            public void setRowNumber(int rowNumber) {
                RowNumber = rowNumber;
            }

            public int getRankNo() {
                return RankNo;
            }

            public void setRankNo(int rankNo) {
                RankNo = rankNo;
            }

            public int getRankType() {
                return RankType;
            }

            public void setRankType(int rankType) {
                RankType = rankType;
            }

            public String getUserIcon() {
                return UserIcon;
            }

            public void setUserIcon(String userIcon) {
                UserIcon = userIcon;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                RealName = realName;
            }

            public int getExtcredits4() {
                return extcredits4;
            }

            public void setExtcredits4(int extcredits4) {
                this.extcredits4 = extcredits4;
            }

            public int getUID() {
                return UID;
            }

            /**
             * The parameter shares the field's name, so this.UID is needed; a bare UID = UID would
             * only reassign the parameter and leave the field at 0.
             */
            public void setUID(int UID) {
                this.UID = UID;
            }

            public double getRankScore() {
                return RankScore;
            }

            public void setRankScore(double rankScore) {
                RankScore = rankScore;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public int getIsSelf() {
                return IsSelf;
            }

            public void setIsSelf(int isSelf) {
                IsSelf = isSelf;
            }

            public int getGoodsNum() {
                return GoodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                GoodsNum = goodsNum;
            }

            public String getCName() {
                return CName;
            }

            /**
             * this.CName is required for the same reason: the parameter named CName shadows the
             * field.
             */
            public void setCName(String CName) {
                this.CName = CName;
            }
        }
    }

    /**
     * The row type used by both data1 and data8: the common fields with an int CommentScore, a
     * Url, and three extra ints iType, iID and iStatus.
     */
    public static class Data1Bean {
        private int IndexId;
        private String Title;
        private String ImgPath;
        private String AddTime;
        private String ClassType;
        private String UserName;
        private String DepartName;
        private int StudyNum;
        private int CommentScore;
        private int DtType;
        private String Url ;

        public String getAddTime() {
            return AddTime;
        }

        /**
         * Each setter in this class names its parameter after the field, so this. is what makes
         * the assignment reach the field; without it the field would stay null or 0.
         */
        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getClassType() {
            return ClassType;
        }

        public void setClassType(String ClassType) {
            this.ClassType = ClassType;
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

        public int getDtType() {
            return DtType;
        }

        public void setDtType(int DtType) {
            this.DtType = DtType;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public int getIndexId() {
            return IndexId;
        }

        public void setIndexId(int IndexId) {
            this.IndexId = IndexId;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int StudyNum) {
            this.StudyNum = StudyNum;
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

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        /**
         * iType, iID and iStatus are declared after the other accessors, which changes nothing,
         * and each reads 0 until set.
         */
        private int iType;


        private int iID;


        private int iStatus;

        /**
         * The accessor names capitalize the letter after get or set (getIType, getIID,
         * getIStatus), so they do not spell the field names exactly.
         */
        public int getIType() {
            return iType;
        }

        public void setIType(int iType) {
            this.iType = iType;
        }

        public int getIID() {
            return iID;
        }

        public void setIID(int iID) {
            this.iID = iID;
        }

        public int getIStatus() {
            return iStatus;
        }

        public void setIStatus(int iStatus) {
            this.iStatus = iStatus;
        }
    }
}
