/*
 * Holds a list of DataBean rows with message and messagestr values. Each row pairs a CID with text
 * fields, two ints ClassNum and ClassNowNum, and a MessageState with its Message. Fields are plain
 * mutable state and no value is derived from another, so the class never compares ClassNowNum with
 * ClassNum.
 */
package operation.ResultBean;

import java.util.List;

public class GetZhiBoListBean {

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

    /**
     * Returns the stored list, not a copy; null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int CID;
        private String ImagePath;
        private String CName;
        /**
         * MeetingType and PublicType are Strings, not ints, and any value is accepted.
         */
        private String MeetingType;
        private String PublicType;
        private String StartTime;
        /**
         * ClassNum and ClassNowNum are set independently; nothing here stops ClassNowNum from
         * exceeding ClassNum.
         */
        private int ClassNum;
        private int ClassNowNum;
        /**
         * These two fields belong to the row and differ from the outer message and messagestr
         * despite the similar names.
         */
        private int MessageState;
        private String Message;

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

        public String getMeetingType() {
            return MeetingType;
        }

        public void setMeetingType(String MeetingType) {
            this.MeetingType = MeetingType;
        }

        public String getPublicType() {
            return PublicType;
        }

        public void setPublicType(String PublicType) {
            this.PublicType = PublicType;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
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

    }
}
