/*
 * Carries the reply to a standard-list request: a status code, its text and a list of summary
 * records. Accessors only store and return values. getData returns the same List reference that
 * was set, so changes made through it show in the bean, and it is null rather than empty until
 * set.
 */
package operation.ResultBean;

import java.util.List;

public class StandardGetListBean {

    private int message;
    private String messagestr;
    /**
     * Null until set, so callers must tell a missing list apart from an empty one.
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
     * Summary of one standard, with an ID plus a few of the detail fields. It is a separate class,
     * so it shares nothing with StandardGetDetailBean.DataBean.
     */
    public static class DataBean {

        private int ID;
        private String SdName;
        private String SdCode;
        /**
         * SdState and SdStateName are set independently, and neither is derived from the other.
         */
        private int SdState;
        private String CommenceTime;
        private String CommenceTimeName;
        private String SdStateName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getSdName() {
            return SdName;
        }

        public void setSdName(String SdName) {
            this.SdName = SdName;
        }

        public String getSdCode() {
            return SdCode;
        }

        public void setSdCode(String SdCode) {
            this.SdCode = SdCode;
        }

        public int getSdState() {
            return SdState;
        }

        public void setSdState(int SdState) {
            this.SdState = SdState;
        }

        public String getCommenceTime() {
            return CommenceTime;
        }

        public void setCommenceTime(String CommenceTime) {
            this.CommenceTime = CommenceTime;
        }

        public String getCommenceTimeName() {
            return CommenceTimeName;
        }

        public void setCommenceTimeName(String CommenceTimeName) {
            this.CommenceTimeName = CommenceTimeName;
        }

        public String getSdStateName() {
            return SdStateName;
        }

        public void setSdStateName(String SdStateName) {
            this.SdStateName = SdStateName;
        }
    }
}
