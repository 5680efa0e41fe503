/*
 * Models a list response: a status code, a message string and DataBean rows. Each row has an int
 * ID, a title, an image path, an added time, a user count, a status ID and name, a department
 * name, a total count, a day limit, start and end time strings and two link strings. Rows only
 * store values, and none is computed from another. Unlike CePingListBean rows, these have no
 * uStatusID or DepartID, and the department field is named DepartName.
 */
package operation.ResultBean;

import java.util.List;

public class GetHistoryListAppraisalBean {

    private int message;
    private String messagestr;
    /**
     * Null until setData runs; getData returns this same list.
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
        private int KSID;
        private String Title;
        private String ImgPath;
        private String AddTime;
        /**
         * UserNum and NumTotal are separate ints, with no relation between them enforced.
         */
        private int UserNum;
        /**
         * StatusName and StatusID are stored apart, so a row can carry a name that does not match
         * its ID.
         */
        private String StatusName;
        private String DepartName;
        private int NumTotal;
        /**
         * LimitDay is independent of TimeStart and TimeEnd; nothing checks that the dates span it.
         */
        private int LimitDay;
        /**
         * Times are kept as the strings given, with no parsing or order check, so TimeEnd may come
         * before TimeStart.
         */
        private String TimeStart;
        private String TimeEnd;
        private int StatusID;
        /**
         * ShareUrl and ResultUrl are plain strings with no format check.
         */
        private String ShareUrl;
        private String ResultUrl;

        /**
         * The accessors for the link and status fields come first but work like the rest: plain
         * assignment and return.
         */
        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getResultUrl() {
            return ResultUrl;
        }

        public void setResultUrl(String resultUrl) {
            ResultUrl = resultUrl;
        }

        public int getStatusID() {
            return StatusID;
        }

        public void setStatusID(int statusID) {
            StatusID = statusID;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public int getKSID() {
            return KSID;
        }

        public void setKSID(int KSID) {
            this.KSID = KSID;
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

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getUserNum() {
            return UserNum;
        }

        public void setUserNum(int UserNum) {
            this.UserNum = UserNum;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public int getNumTotal() {
            return NumTotal;
        }

        public void setNumTotal(int NumTotal) {
            this.NumTotal = NumTotal;
        }

        public int getLimitDay() {
            return LimitDay;
        }

        public void setLimitDay(int LimitDay) {
            this.LimitDay = LimitDay;
        }

        public String getTimeStart() {
            return TimeStart;
        }

        public void setTimeStart(String TimeStart) {
            this.TimeStart = TimeStart;
        }

        public String getTimeEnd() {
            return TimeEnd;
        }

        public void setTimeEnd(String TimeEnd) {
            this.TimeEnd = TimeEnd;
        }
    }
}
