/*
 * Holds a list of DataBean rows with message and messagestr values. Each row carries two ints,
 * RowNumber and UID, and several String fields, all set and read through plain accessors. Rows
 * keep the order the list was given, and no field is checked or derived.
 */
package operation.ResultBean;

import java.util.List;

public class GetSearchUserListBean {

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
        /**
         * RowNumber and UID are separate ints; nothing here makes either unique across the list.
         */
        private int RowNumber;
        private int UID;
        private String UserTypeName;
        private String DepartName;
        private String RealName;
        /**
         * Email and UserIcon are stored as given, with no format check.
         */
        private String Email;
        private String UserIcon;

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public String getUserTypeName() {
            return UserTypeName;
        }

        public void setUserTypeName(String UserTypeName) {
            this.UserTypeName = UserTypeName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }
    }
}
