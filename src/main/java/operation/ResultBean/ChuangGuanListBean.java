/*
 * Models a list response of a status code, a message string and DataBean rows. Each row has an ID,
 * a title, an image path, step and user counts, an end time string, a link and a per-user status.
 * Values are only stored and returned, and no count is derived from another.
 */
package operation.ResultBean;

import java.util.List;

public class ChuangGuanListBean {

    private int message;
    private String messagestr;
    /**
     * Null until setData is called; getData returns this same list, not a copy.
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

        private int RowNumber;
        private int CGID;
        private String Title;
        private String ImgPath;
        private String UserFor;
        /**
         * Stored as any int, negatives included.
         */
        private int StepNum;
        /**
         * UserNum, UserNumOver and TotalNum are independent ints; nothing stops UserNumOver from
         * exceeding UserNum or TotalNum.
         */
        private int UserNum;
        private int UserNumOver;
        private int TotalNum;
        /**
         * Kept as the string given, with no date parsing.
         */
        private String TimeEnd;
        /**
         * Url and ImgPath are plain strings with no format check.
         */
        private String Url;
        /**
         * Two accessor pairs, getuStatusID/setuStatusID and getUStatusID/setUStatusID, all touch
         * this one field: setUStatusID(2) followed by getuStatusID() returns 2.
         */
        private int uStatusID;

        public int getuStatusID() {
            return uStatusID;
        }

        public void setuStatusID(int uStatusID) {
            this.uStatusID = uStatusID;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int rowNumber) {
            RowNumber = rowNumber;
        }

        public int getStepNum() {
            return StepNum;
        }

        public void setStepNum(int stepNum) {
            StepNum = stepNum;
        }

        /**
         * Duplicates getuStatusID over the same field; the two spellings differ only in the case
         * of the u.
         */
        public int getUStatusID() {
            return uStatusID;
        }

        public void setUStatusID(int uStatusID) {
            this.uStatusID = uStatusID;
        }

        public int getCGID() {
            return CGID;
        }

        public void setCGID(int CGID) {
            this.CGID = CGID;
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

        public String getUserFor() {
            return UserFor;
        }

        public void setUserFor(String UserFor) {
            this.UserFor = UserFor;
        }

        public int getUserNum() {
            return UserNum;
        }

        public void setUserNum(int UserNum) {
            this.UserNum = UserNum;
        }

        public int getUserNumOver() {
            return UserNumOver;
        }

        public void setUserNumOver(int UserNumOver) {
            this.UserNumOver = UserNumOver;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int TotalNum) {
            this.TotalNum = TotalNum;
        }

        public String getTimeEnd() {
            return TimeEnd;
        }

        public void setTimeEnd(String TimeEnd) {
            this.TimeEnd = TimeEnd;
        }
    }
}
