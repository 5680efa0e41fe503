/*
 * Carries user-info results: a status code, its text and a list of user records. Each record holds
 * identity, credit and learning totals, follow counts and a follow flag. Accessors only store and
 * return values, and no field is derived from another.
 */
package operation.ResultBean;

import java.util.List;

public class UserInfo {

    private int message;
    private String messagestr;
    /**
     * The data is a List, so a caller that wants one user reads an element and must handle null
     * before it is set as well as an empty list.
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
     * Separate from UserBean. The two classes share field names such as UID and RealName but share
     * no code.
     */
    public static class DataBean {

        private int UID;
        private String RealName;
        private String UserIcon;
        private int Credits;
        /**
         * extcredits4 is lower-case, unlike the other fields, while its accessors are named
         * getExtcredits4 and setExtcredits4.
         */
        private int extcredits4;
        /**
         * XueFenTotal is a double but XueFenWeek is a float, so the weekly figure is less precise.
         * For example, 0.1f widened to double reads back as about 0.10000000149.
         */
        private double XueFenTotal;
        private String Email;
        private String DepartName;
        /**
         * NoReadNum, FollowNum and FanNum are plain counters, each 0 until set.
         */
        private int NoReadNum;
        private int FollowNum;
        private int FanNum;
        private float XueFenWeek;
        private String GroupName;
        /**
         * IsFollow is an int flag, and 0 is both its default and a possible real value.
         */
        private int IsFollow;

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

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public int getCredits() {
            return Credits;
        }

        public void setCredits(int Credits) {
            this.Credits = Credits;
        }

        public int getExtcredits4() {
            return extcredits4;
        }

        public void setExtcredits4(int extcredits4) {
            this.extcredits4 = extcredits4;
        }

        public double getXueFenTotal() {
            return XueFenTotal;
        }

        public void setXueFenTotal(double XueFenTotal) {
            this.XueFenTotal = XueFenTotal;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public int getNoReadNum() {
            return NoReadNum;
        }

        public void setNoReadNum(int NoReadNum) {
            this.NoReadNum = NoReadNum;
        }

        public int getFollowNum() {
            return FollowNum;
        }

        public void setFollowNum(int FollowNum) {
            this.FollowNum = FollowNum;
        }

        public int getFanNum() {
            return FanNum;
        }

        public void setFanNum(int FanNum) {
            this.FanNum = FanNum;
        }

        public float getXueFenWeek() {
            return XueFenWeek;
        }

        public void setXueFenWeek(float XueFenWeek) {
            this.XueFenWeek = XueFenWeek;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public int getIsFollow() {
            return IsFollow;
        }

        public void setIsFollow(int IsFollow) {
            this.IsFollow = IsFollow;
        }
    }
}
