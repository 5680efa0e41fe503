/*
 * Holds a ranking response: an int, a String, a String flag, a single SelfdataBean and a list of
 * DataBean rows. SelfdataBean and DataBean share most field names but are separate classes, so
 * values must be copied by hand to move from one to the other. DataBean adds Email, GroupName and
 * RowNumber, while SelfdataBean adds RankType. Nothing is computed; unset ints read 0 and unset
 * references read null.
 */
package operation.ResultBean;

import java.util.List;

public class RankListBean {
    private int message;
    private String messagestr;
    /**
     * A single object kept apart from the data list; nothing here checks that it matches any entry
     * in that list.
     */
    private SelfdataBean selfdata;
    /**
     * A String rather than a boolean, so callers must compare its text; it is null when never set.
     */
    private String isZhou;
    /**
     * Stored and returned by reference; it is null until set.
     */
    private List<DataBean> data;

    public String getIsZhou() {
        return isZhou;
    }

    public void setIsZhou(String isZhou) {
        this.isZhou = isZhou;
    }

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

    public SelfdataBean getSelfdata() {
        return selfdata;
    }

    public void setSelfdata(SelfdataBean selfdata) {
        this.selfdata = selfdata;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same core fields as DataBean but is a separate type, so code that handles both must
     * treat them separately.
     */
    public static class SelfdataBean {

        private String UserIcon;
        private int UID;
        private int CID;
        /**
         * An int, while RankScore is a String; this class does not keep the two consistent.
         */
        private int RankNo;
        private String RealName;
        /**
         * Held as text, so ordering by it needs parsing first; comparing the Strings directly
         * sorts by character, placing "10" before "9".
         */
        private String RankScore;
        private int IsGood;
        private int IsSelf;
        private int GoodsNum;
        /**
         * Also text rather than a number, as in DataBean, so any arithmetic on it needs parsing
         * first.
         */
        private String TotalXueFen;

        /**
         * Present only in SelfdataBean; list rows have no such field.
         */
        private int RankType;

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public String getTotalXueFen() {
            return TotalXueFen;
        }

        public void setTotalXueFen(String TotalXueFen) {
            this.TotalXueFen = TotalXueFen;
        }

        public int getIsGood() {
            return IsGood;
        }

        public void setIsGood(int IsGood) {
            this.IsGood = IsGood;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public int getRankNo() {
            return RankNo;
        }

        public void setRankNo(int RankNo) {
            this.RankNo = RankNo;
        }

        public int getRankType() {
            return RankType;
        }

        public void setRankType(int RankType) {
            this.RankType = RankType;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public String getRankScore() {
            return RankScore;
        }

        public void setRankScore(String RankScore) {
            this.RankScore = RankScore;
        }


        public int getIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(int IsSelf) {
            this.IsSelf = IsSelf;
        }
    }

    /**
     * Has Email, GroupName and RowNumber, which SelfdataBean lacks, and lacks RankType.
     */
    public static class DataBean {
        private int CID;
        private String Email;
        private int GoodsNum;
        private String GroupName;
        private int IsGood;
        private String TotalXueFen;
        /**
         * Stored per row; no code here checks it against selfdata or against other rows.
         */
        private int IsSelf;
        private int RankNo;
        private String RankScore;
        private String RealName;
        private int UID;
        /**
         * Present only on list rows and stored as given, with no check against the row's place in
         * the list.
         */
        private int RowNumber;
        private String UserIcon;

        public String getTotalXueFen() {
            return TotalXueFen;
        }

        public void setTotalXueFen(String TotalXueFen) {
            this.TotalXueFen = TotalXueFen;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public int getRankNo() {
            return RankNo;
        }

        public void setRankNo(int RankNo) {
            this.RankNo = RankNo;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getIsGood() {
            return IsGood;
        }

        public void setIsGood(int IsGood) {
            this.IsGood = IsGood;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getRankScore() {
            return RankScore;
        }

        public void setRankScore(String RankScore) {
            this.RankScore = RankScore;
        }

        public int getIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(int IsSelf) {
            this.IsSelf = IsSelf;
        }
    }
}
