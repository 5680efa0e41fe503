/*
 * Carries a list of message entries for a standard, together with the usual status code and text.
 * Each entry is a plain record filled through setters, and the only logic is storing and returning
 * fields.
 */
package operation.ResultBean;

import java.util.List;

public class StandardMessageGetListBean {

    private int message;
    private String messagestr;
    /**
     * The same reference that was set is returned; null until set.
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

        /**
         * RowNumber is stored as given, and nothing here computes it or orders entries by it.
         */
        private int RowNumber;
        private int ID;
        private int SdID;
        private String Body;
        /**
         * AddTime is kept as raw text, with no parsing or formatting here.
         */
        private String AddTime;
        private int UID;
        /**
         * RealName and UserIcon are typed Object, unlike the String fields around them. A reader
         * must check the runtime type, or call toString, before using either as text, and a null
         * is returned unchanged.
         */
        private Object RealName;
        private Object UserIcon;

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getSdID() {
            return SdID;
        }

        public void setSdID(int SdID) {
            this.SdID = SdID;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public Object getRealName() {
            return RealName;
        }

        public void setRealName(Object RealName) {
            this.RealName = RealName;
        }

        public Object getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(Object UserIcon) {
            this.UserIcon = UserIcon;
        }
    }
}
