/*
 * Carries a live-course list result: a status code, its text and a list of course summaries. Each
 * summary has names, a start time, status codes, counts, int flags, a banner image and a
 * per-course message. Accessors only store and return values. Most setters here assign without
 * this, because the parameter name differs from the field in case.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 直播课程    -           列表返回
 */
public class ZhiboClassGetListBean {

    private int message;
    private String messagestr;
    /**
     * Null until set; getData returns the same list that was set.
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
     * Not the same class as ZhiboClassGetDetailBean.DataBean. The two share names such as CID and
     * MessageState, but one cannot be used as the other.
     */
    public static class DataBean {

        private int CID;
        private String CName;
        private String StartTime;
        /**
         * CStatus and CLStatus are separate int codes that this class does not interpret.
         */
        private int CStatus;
        private int CLStatus;
        /**
         * ClassNum, ClassNowNum and OnlineTotal are independent ints, and none is computed from
         * another.
         */
        private int ClassNum;
        private int ClassNowNum;
        private int OnlineTotal;
        private String ImageBanner;
        /**
         * IsCommon, IsMeeting and IsPublic are int flags, and 0 is also the unset default.
         */
        private int IsCommon;
        private int IsMeeting;
        private int IsPublic;
        private String MeetingName;
        /**
         * ZhiboNum is a String, so using it as a number means parsing it first.
         * Integer.parseInt("12") gives 12, while non-numeric text throws NumberFormatException.
         */
        private String ZhiboNum;
        /**
         * DataBean.getMessage returns this per-course String, not the outer int status.
         */
        private int MessageState;
        private String Message;

        public String getZhiboNum() {
            return ZhiboNum;
        }

        public void setZhiboNum(String zhiboNum) {
            ZhiboNum = zhiboNum;
        }

        public String getMeetingName() {
            return MeetingName;
        }

        public void setMeetingName(String meetingName) {
            MeetingName = meetingName;
        }

        public int getIsPublic() {
            return IsPublic;
        }

        public void setIsPublic(int isPublic) {
            IsPublic = isPublic;
        }

        public int getIsMeeting() {
            return IsMeeting;
        }

        public void setIsMeeting(int isMeeting) {
            IsMeeting = isMeeting;
        }

        public int getIsCommon() {
            return IsCommon;
        }

        public void setIsCommon(int isCommon) {
            IsCommon = isCommon;
        }

        public String getImageBanner() {
            return ImageBanner;
        }

        public void setImageBanner(String imageBanner) {
            ImageBanner = imageBanner;
        }

        public String getCName() {
            return CName;
        }

        public void setCName(String CName) {
            this.CName = CName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public int getCStatus() {
            return CStatus;
        }

        public void setCStatus(int CStatus) {
            this.CStatus = CStatus;
        }

        public int getCLStatus() {
            return CLStatus;
        }

        public void setCLStatus(int CLStatus) {
            this.CLStatus = CLStatus;
        }

        public int getClassNum() {
            return ClassNum;
        }

        public void setClassNum(int classNum) {
            ClassNum = classNum;
        }

        public int getClassNowNum() {
            return ClassNowNum;
        }

        public void setClassNowNum(int classNowNum) {
            ClassNowNum = classNowNum;
        }

        public int getOnlineTotal() {
            return OnlineTotal;
        }

        public void setOnlineTotal(int onlineTotal) {
            OnlineTotal = onlineTotal;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public int getMessageState() {
            return MessageState;
        }

        public void setMessageState(int messageState) {
            MessageState = messageState;
        }

        /**
         * Returns the per-course text stored by setMessage, null until set; the sibling
         * MessageState is kept separately and is never updated from it.
         */
        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }
}
