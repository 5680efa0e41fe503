/*
 * Carries one breakthrough history-list response: an int status code in message, its text in
 * messagestr, and a list of DataBean rows in data. The outer class and its nested DataBean only
 * assign and return fields; no accessor checks, converts or copies a value. Until a setter runs,
 * int fields read 0 and the String and List fields read null, so a caller reading getData must
 * handle null as well as an empty list.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 历史记录，突破
 * */
public class GetHistoryListBreakthroughBean {

    /**
     * Status code as an int, so an unset value reads as 0 rather than null.
     */
    private int message;
    private String messagestr;

    /**
     * setData keeps the caller's list object itself, not a copy, so later changes the caller makes
     * to that list show through getData.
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
     * Static nested row type, so it can be built on its own with new
     * GetHistoryListBreakthroughBean.DataBean().
     */
    public static class DataBean {
        private int CGID;
        private String Title;
        private String ImgPath;
        private String AddTime;
        /**
         * StepNum, TotalNum, RowNumber and StatusID are plain ints, each 0 until set; nothing here
         * relates StepNum to TotalNum or bounds either one.
         */
        private int StepNum;
        private int TotalNum;
        private int RowNumber;
        private int StatusID;
        private String Url;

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

        public int getCGID() {
            return CGID;
        }

        public void setCGID(int cgid) {
            CGID = cgid;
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

        public int getStepNum() {
            return StepNum;
        }

        public void setStepNum(int stepNum) {
            StepNum = stepNum;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        public int getStatusID() {
            return StatusID;
        }

        public void setStatusID(int statusId) {
            StatusID = statusId;
        }
    }
}
