/*
 * Holds a list of DataBean rows with message and messagestr values; each row pairs a title with
 * Score and AddTime strings and two ints, all plain mutable fields with no logic.
 */
package operation.ResultBean;

import java.util.List;

public class GetScoreListBean {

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
        private int RowNumber;
        private String Title;
        /**
         * Score is held as a String, and the class never parses it.
         */
        private String Score;
        /**
         * IsADD is an int, not a boolean, and any value is accepted without checks.
         */
        private int IsADD;
        private String AddTime;

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public int getIsADD() {
            return IsADD;
        }

        public void setIsADD(int IsADD) {
            this.IsADD = IsADD;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
