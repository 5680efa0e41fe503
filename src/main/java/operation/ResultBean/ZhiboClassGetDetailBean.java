/*
 * Carries the detail of one live course: a status code, its text and a single DataBean. The
 * DataBean holds the course's names, image and link strings, counts, int flags, times, a
 * per-course message and a teacher list. Accessors only store and return values. The outer
 * message/messagestr pair and the inner MessageState/Message pair are separate fields, so the
 * right one depends on which object is in hand.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 直播课程      -           直播课程详情返回data
 */
public class ZhiboClassGetDetailBean {

    private int message;
    private String messagestr;
    /**
     * A single record that is null until set; callers must check it before reading course fields.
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

    /**
     * Fields are declared in one order and their accessors in another, and ZhiboTeacher is
     * declared after most methods; position has no effect on behaviour.
     */
    public static class DataBean {

        private int CID;
        private String CName;
        private String ImagePath;
        private String ImageBigPath;
        /**
         * ShareUrl, Url, TestUrl, SignUrl, PptUrl and QAUrl are independent strings, and no URL is
         * built from another here.
         */
        private String ShareUrl;
        private String Url;
        private String TestUrl;
        /**
         * ClassNum and ClassNowNum are stored separately, and nothing here compares them.
         */
        private int ClassNum;
        private int ClassNowNum;
        private String MajorName;
        private String DepartName;
        private String PptUrl;
        /**
         * PptType is an int code that this class does not interpret.
         */
        private int PptType;
        /**
         * IsPublic, IsMeeting, IsOpen, IsAutoSign and IsPass are ints, not booleans. Any number is
         * kept as given, and 0 also means unset.
         */
        private int IsPublic;
        private int IsMeeting;
        private int IsOpen;
        /**
         * StartTime, YujiTime and ZhiboTime are raw strings, while LiveStartTime below is a long.
         * Nothing here converts between them, so a caller comparing them must parse the strings
         * itself.
         */
        private String StartTime;
        private String YujiTime;
        private String ZhiboTime;
        private String SignUrl;
        private int IsAutoSign;
        private int IsPass;
        /**
         * DataBean.getMessage returns this record's String Message, while the outer getMessage
         * returns the int status. The same method name therefore gives different types on the two
         * levels.
         */
        private int MessageState;
        private String Message;
        /**
         * A long, so a value too large for an int is kept whole; 0 until set.
         */
        private long LiveStartTime;
        private String MeetingName;
        private String QAUrl;

        public int getIsPass() {
            return IsPass;
        }

        public void setIsPass(int isPass) {
            this.IsPass = isPass;
        }

        public String getSignUrl() {
            return SignUrl;
        }

        public void setSignUrl(String signUrl) {
            this.SignUrl = signUrl;
        }

        public int getIsAutoSign() {
            return IsAutoSign;
        }

        public void setIsAutoSign(int isAutoSign) {
            this.IsAutoSign = isAutoSign;
        }

        public String getZhiboTime() {
            return ZhiboTime;
        }

        public void setZhiboTime(String zhiboTime) {
            this.ZhiboTime = zhiboTime;
        }

        public String getMeetingName() {
            return MeetingName;
        }

        public void setMeetingName(String MeetingName) {
            this.MeetingName = MeetingName;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public String getImageBigPath() {
            return ImageBigPath;
        }

        public void setImageBigPath(String ImageBigPath) {
            this.ImageBigPath = ImageBigPath;
        }

        public String getPptUrl() {
            return PptUrl;
        }

        public void setPptUrl(String PptUrl) {
            this.PptUrl = PptUrl;
        }

        public int getPptType() {
            return PptType;
        }

        public void setPptType(int PptType) {
            this.PptType = PptType;
        }

        public int getIsMeeting() {
            return IsMeeting;
        }

        public void setIsMeeting(int IsMeeting) {
            this.IsMeeting = IsMeeting;
        }

        public int getIsPublic() {
            return IsPublic;
        }

        public void setIsPublic(int IsPublic) {
            this.IsPublic = IsPublic;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getYujiTime() {
            return YujiTime;
        }

        public void setYujiTime(String YujiTime) {
            this.YujiTime = YujiTime;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public String getMajorName() {
            return MajorName;
        }

        public void setMajorName(String majorName) {
            this.MajorName = majorName;
        }

        public int getClassNum() {
            return ClassNum;
        }

        public void setClassNum(int ClassNum) {
            this.ClassNum = ClassNum;
        }

        public int getClassNowNum() {
            return ClassNowNum;
        }

        public void setClassNowNum(int ClassNowNum) {
            this.ClassNowNum = ClassNowNum;
        }

        public String getCName() {
            return CName;
        }

        public void setCName(String CName) {
            this.CName = CName;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            this.Url = url;
        }

        public String getTestUrl() {
            return TestUrl;
        }

        public void setTestUrl(String TestUrl) {
            this.TestUrl = TestUrl;
        }

        public String getQAUrl() {
            return QAUrl;
        }

        public void setQAUrl(String qAUrl) {
            this.QAUrl = qAUrl;
        }

        public long getLiveStartTime() {
            return LiveStartTime;
        }

        public void setLiveStartTime(long LiveStartTime) {
            this.LiveStartTime = LiveStartTime;
        }

        public int getMessageState() {
            return MessageState;
        }

        /**
         * The parameter differs from the field only in case, so the assignment without this still
         * reaches the field.
         */
        public void setMessageState(int messageState) {
            MessageState = messageState;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        /**
         * Null until set. Teachers arrive as a list of small ID-and-name records, and the getter
         * returns the same list reference.
         */
        private List<ZhiboTeacherBean> ZhiboTeacher;

        public List<ZhiboTeacherBean> getZhiboTeacher() {
            return ZhiboTeacher;
        }

        public void setZhiboTeacher(List<ZhiboTeacherBean> ZhiboTeacher) {
            this.ZhiboTeacher = ZhiboTeacher;
        }

        /**
         * Minimal teacher record: ID defaults to 0 and Name to null.
         */
        public static class ZhiboTeacherBean {

            private int ID;
            private String Name;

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
