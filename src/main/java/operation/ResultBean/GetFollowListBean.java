/*
 * Models a list response: a status code, a message string and DataBean rows, each describing one
 * user by ID, real name, email, icon, status and group name. Every value is set and read as is,
 * with no validation.
 */
package operation.ResultBean;

import java.util.List;

public class GetFollowListBean {



    private int message;
    private String messagestr;
    /**
     * Null until setData runs; getData returns the stored list, not a copy.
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
         * RowNumber is set independently of where the row sits in data.
         */
        private int RowNumber;
        /**
         * UID and RealName are separate fields; changing one leaves the other as it was.
         */
        private int UID;
        private String RealName;
        /**
         * Email is a plain string with no format check.
         */
        private String Email;
        private String UserIcon;
        /**
         * StatusID takes any int, and nothing ties it to GroupName.
         */
        private int StatusID;
        private String GroupName;

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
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

        public int getStatusID() {
            return StatusID;
        }

        public void setStatusID(int StatusID) {
            this.StatusID = StatusID;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }
    }
}
