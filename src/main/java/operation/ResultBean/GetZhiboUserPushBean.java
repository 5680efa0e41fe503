/*
 * Holds a list of DataBean rows with message and messagestr values; each row carries Strings
 * CName, SkipUrl and BtName, ints CId, ZbSuState and KcNum, and one untyped KcMyd value, all with
 * plain accessors and no logic.
 */
package operation.ResultBean;

import java.util.List;

public class GetZhiboUserPushBean {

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String CName;
        private String SkipUrl;
        private String BtName;
        /**
         * CId is spelled with a lower-case d, unlike CID in GetZhiBoListBean, and its accessor
         * names follow that spelling.
         */
        private int CId;
        private int ZbSuState;
        /**
         * KcMyd is an Object, so its runtime type depends on what was set; a caller has to check
         * it before casting or a ClassCastException follows.
         */
        private Object KcMyd;
        private int KcNum;

        public String getCName() {
            return CName;
        }

        public void setCName(String CName) {
            this.CName = CName;
        }

        public int getKcNum() {
            return KcNum;
        }

        public void setKcNum(int kcNum) {
            KcNum = kcNum;
        }

        public Object getKcMyd() {
            return KcMyd;
        }

        public void setKcMyd(Object kcMyd) {
            KcMyd = kcMyd;
        }

        public int getZbSuState() {
            return ZbSuState;
        }

        public void setZbSuState(int zbSuState) {
            ZbSuState = zbSuState;
        }

        public int getCId() {
            return CId;
        }

        public void setCId(int CId) {
            this.CId = CId;
        }

        public String getBtName() {
            return BtName;
        }

        public void setBtName(String BtName) {
            this.BtName = BtName;
        }

        public String getSkipUrl() {
            return SkipUrl;
        }

        public void setSkipUrl(String SkipUrl) {
            this.SkipUrl = SkipUrl;
        }
    }
}
