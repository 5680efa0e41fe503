/*
 * Models a list response: a status code, a message string and DataBean rows. Each row describes
 * one entry with a title, status values, a day limit, start and end time strings, a total count,
 * department values and two link strings. Everything is set through setters and defaults to 0 or
 * null, and no value is derived or checked.
 */
package operation.ResultBean;

import java.util.List;

public class CePingListBean {

    private int message;
    private String messagestr;
    /**
     * Null until setData runs, so callers iterating it must handle that case.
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
        /**
         * StatusID and uStatusID are two separate fields, and StatusName is a third, free string;
         * setting one never updates the others.
         */
        private int StatusID;
        private int LimitDay;
        /**
         * Times stay as the strings given, so any comparison or arithmetic on them needs parsing
         * first.
         */
        private String TimeStart;
        private String TimeEnd;
        private int NumTotal;
        /**
         * IsAuto is an int, not a boolean, so any value can be stored, not only 0 or 1.
         */
        private int IsAuto;
        /**
         * DepartID and DepartmentName are set independently, so a row can carry an ID and a name
         * that do not match.
         */
        private int DepartID;
        private String DepartmentName;
        private String StatusName;
        private int uStatusID;
        private String ShareUrl;
        private String ResultUrl;

        /**
         * The accessors for StatusName, ShareUrl and ResultUrl sit before the others but behave
         * the same way: plain get and set with no checks.
         */
        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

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

        public int getStatusID() {
            return StatusID;
        }

        public void setStatusID(int StatusID) {
            this.StatusID = StatusID;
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

        public int getNumTotal() {
            return NumTotal;
        }

        public void setNumTotal(int NumTotal) {
            this.NumTotal = NumTotal;
        }

        public int getIsAuto() {
            return IsAuto;
        }

        public void setIsAuto(int IsAuto) {
            this.IsAuto = IsAuto;
        }

        public int getDepartID() {
            return DepartID;
        }

        public void setDepartID(int DepartID) {
            this.DepartID = DepartID;
        }

        /**
         * Reads and writes the uStatusID field even though the method name spells it with a
         * capital U.
         */
        public int getUStatusID() {
            return uStatusID;
        }

        public void setUStatusID(int uStatusID) {
            this.uStatusID = uStatusID;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }
    }
}
