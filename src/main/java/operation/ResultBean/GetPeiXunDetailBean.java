/*
 * Holds a single DataBean detail record with message and messagestr values. The record mixes int
 * flags, String texts and urls, and a list of UserNameBean entries, each a Name with an int ID.
 * Every field is set and read through its own accessor pair with no logic, so the class never
 * derives one value from another. Unset ints read as 0, which for IsOpen matches its documented 0
 * value.
 */
package operation.ResultBean;

import java.util.List;

public class GetPeiXunDetailBean {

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields fall into three kinds: ints such as PCID, IsComment, IsPass and MessageState; Strings
     * such as the three Url fields; and the UserName list.
     */
    public static class DataBean {
        /**
         * UserName 签到人统计 UserNum 签到人统计数量 IsOpen 是否公开员工 0否 1是
         * ShareUrl 公开员工的分享网页地址
         * PXTypeName 培训类型
         * ProfessionIDName 大家所属分组
         * DepartName 讲课人所属科室
         */

        private int PCID;
        private String Title;
        /**
         * AppTitle is a separate field from Title; neither setter copies into the other.
         */
        private String AppTitle;
        private String ImgPath;
        private String TimeOpen;
        private String Addr;
        private int IsComment;
        private int IsPass;
        private String FilePath;
        /**
         * XueShi is held as a String and is never parsed by this class.
         */
        private String XueShi;
        /**
         * Url, UrlDiaoYan and UrlManYi are three independent strings; none is built from another
         * or from ShareUrl.
         */
        private String Url;
        private String UrlDiaoYan;
        private String UrlManYi;
        /**
         * MessageState and Message sit inside the record and are separate from the top-level
         * message and messagestr of GetPeiXunDetailBean, even though the names are close.
         */
        private int MessageState;
        private String Message;
        /**
         * UserName holds UserNameBean entries rather than a String, while UserNum is a String;
         * nothing here keeps UserNum equal to the list size.
         */
        private List<UserNameBean> UserName;
        private String UserNum;
        /**
         * An int rather than a boolean, so values other than 0 and 1 are accepted without checks.
         */
        private int IsOpen;
        private String ShareUrl;
        private String PXTypeName;
        private String DepartName;
        private String ProfessionIDName;

        public String getAppTitle() {
            return AppTitle;
        }

        public void setAppTitle(String appTitle) {
            AppTitle = appTitle;
        }

        public String getUserNum() {
            return UserNum;
        }

        public void setUserNum(String userNum) {
            UserNum = userNum;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int isOpen) {
            IsOpen = isOpen;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getPXTypeName() {
            return PXTypeName;
        }

        public void setPXTypeName(String PXTypeName) {
            this.PXTypeName = PXTypeName;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
        }

        public String getProfessionIDName() {
            return ProfessionIDName;
        }

        public void setProfessionIDName(String professionIDName) {
            ProfessionIDName = professionIDName;
        }

        public int getPCID() {
            return PCID;
        }

        public void setPCID(int PCID) {
            this.PCID = PCID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getTimeOpen() {
            return TimeOpen;
        }

        public void setTimeOpen(String TimeOpen) {
            this.TimeOpen = TimeOpen;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }

        public int getIsComment() {
            return IsComment;
        }

        public void setIsComment(int IsComment) {
            this.IsComment = IsComment;
        }

        public int getIsPass() {
            return IsPass;
        }

        public void setIsPass(int IsPass) {
            this.IsPass = IsPass;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public String getXueShi() {
            return XueShi;
        }

        public void setXueShi(String XueShi) {
            this.XueShi = XueShi;
        }

        public String getUrlDiaoYan() {
            return UrlDiaoYan;
        }

        public void setUrlDiaoYan(String urlDiaoYan) {
            UrlDiaoYan = urlDiaoYan;
        }

        public String getUrlManYi() {
            return UrlManYi;
        }

        public void setUrlManYi(String urlManYi) {
            UrlManYi = urlManYi;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getMessageState() {
            return MessageState;
        }

        public void setMessageState(int MessageState) {
            this.MessageState = MessageState;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        /**
         * Returns the stored list itself, so edits through it change this record; null until
         * setUserName runs.
         */
        public List<UserNameBean> getUserName() {
            return UserName;
        }

        public void setUserName(List<UserNameBean> UserName) {
            this.UserName = UserName;
        }

        /**
         * Each entry is a Name and an int ID; ID reads 0 when never set.
         */
        public static class UserNameBean {

            private String Name;
            private int ID;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }
    }
}
