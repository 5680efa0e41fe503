/*
 * Holds one DataBean, not a list, next to message and messagestr values. The DataBean pairs String
 * titles with int numbers in four sets, named User, Sys, NewAsk and UserNoZhibo. All fields are
 * plain mutable state with no checks, so an unset number reads as 0 and an unset title as null.
 */
package operation.ResultBean;

public class GetMessageListBean {

    private int message;
    private String messagestr;
    private DataBean data;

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
     * Returns null until setData runs, so a caller reading the nested numbers has to check for
     * null first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The fields come in title and number pairs that the class never links, so setting one
         * leaves its partner unchanged.
         */
        private int UserNoReadNum;
        private String UserTitle;
        private String SysTitle;
        private int SysNoReadNum;
        private String NewAskTitle;
        private int NewAskNum;
        private String UserNoZhiboTitle;
        private int UserNoZhiboNum;

        public int getUserNoZhiboNum() {
            return UserNoZhiboNum;
        }

        /**
         * Parameters here start lower-case while the fields start upper-case, which is why plain
         * assignment without this reaches the field; renaming a parameter to match its field would
         * shadow it and make the line assign the parameter to itself.
         */
        public void setUserNoZhiboNum(int userNoZhiboNum) {
            UserNoZhiboNum = userNoZhiboNum;
        }

        public String getUserNoZhiboTitle() {
            return UserNoZhiboTitle;
        }

        public void setUserNoZhiboTitle(String userNoZhiboTitle) {
            UserNoZhiboTitle = userNoZhiboTitle;
        }

        public String getNewAskTitle() {
            return NewAskTitle;
        }

        public void setNewAskTitle(String newAskTitle) {
            NewAskTitle = newAskTitle;
        }

        public int getNewAskNum() {
            return NewAskNum;
        }

        public void setNewAskNum(int newAskNum) {
            NewAskNum = newAskNum;
        }

        public int getUserNoReadNum() {
            return UserNoReadNum;
        }

        public void setUserNoReadNum(int userNoReadNum) {
            UserNoReadNum = userNoReadNum;
        }

        public String getSysTitle() {
            return SysTitle;
        }

        public void setSysTitle(String sysTitle) {
            SysTitle = sysTitle;
        }

        public String getUserTitle() {
            return UserTitle;
        }

        public void setUserTitle(String userTitle) {
            UserTitle = userTitle;
        }

        public int getSysNoReadNum() {
            return SysNoReadNum;
        }

        public void setSysNoReadNum(int sysNoReadNum) {
            SysNoReadNum = sysNoReadNum;
        }
    }
}
