/*
 * Carries a user's activity history: a status code, its text and a list of entries. Each entry
 * reports a view type to a multi-type list adapter from the BaseRecyclerViewAdapterHelper library.
 * The adapter calls getItemType, which returns TypeID, and uses the layout registered for that
 * number, so TypeID decides how an entry is shown. The TYPE_ constants name type numbers, and the
 * other accessors only store and return fields.
 */
package operation.ResultBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class UserDynamicsHistory {

    private int message;
    private String messagestr;
    /**
     * Null until set; whoever calls getData receives the same list reference.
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
     * Implementing MultiItemEntity is what lets these entries go into a multi-type adapter;
     * without it they cannot report a view type.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * RowNumber is stored as given, and nothing here derives it or sorts by it.
         */
        private int RowNumber;
        private int ID;
        private String RealName;
        private String UserIcon;
        /**
         * Title and TitleShort are independent, so the short form is not computed from the full
         * one.
         */
        private String Title;
        private String TitleShort;
        private String Body;
        private String ImgPath;
        private String TimeStart;
        /**
         * The counters and the score are ints that default to 0, so an unset value looks the same
         * as a real zero.
         */
        private int GoodsNum;
        private int StudyNum;
        private int CommentScore;
        private String StatusName;
        private String AddTime;
        /**
         * TypeName is text only. getItemType reads TypeID, so changing TypeName alone never
         * changes the layout chosen.
         */
        private String TypeName;
        private int TypeID;
        private int KCID;
        private int UID;
        /**
         * StatusID and StatusName are set separately, and this class never keeps them in step.
         */
        private int StatusID;

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getKCID() {
            return KCID;
        }

        public void setKCID(int KCID) {
            this.KCID = KCID;
        }

        public int getStatusID() {
            return StatusID;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment targets the
         * field.
         */
        public void setStatusID(int statusID) {
            StatusID = statusID;
        }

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

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTitleShort() {
            return TitleShort;
        }

        public void setTitleShort(String TitleShort) {
            this.TitleShort = TitleShort;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public String getTimeStart() {
            return TimeStart;
        }

        public void setTimeStart(String TimeStart) {
            this.TimeStart = TimeStart;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public int getStudyNum() {
            return StudyNum;
        }

        public void setStudyNum(int StudyNum) {
            this.StudyNum = StudyNum;
        }

        public int getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(int CommentScore) {
            this.CommentScore = CommentScore;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }

        /**
         * Returns TypeID unchanged. An entry with TypeID 3 reports item type 3, which equals
         * TYPE_ZXXX, so the adapter uses whatever layout was registered for 3.
         */
        @Override
        public int getItemType() {
            return getTypeID();
        }

        /**
         * Seven type numbers, 1 through 7, one per constant, to match against getItemType. An
         * entry whose TypeID falls outside them still returns that value unchanged.
         */
        public static int TYPE_HDWT = 1;
        public static int TYPE_TCWT = 2;
        public static int TYPE_ZXXX = 3;
        public static int TYPE_CYPX = 4;
        public static int TYPE_CYZB = 5;
        public static int TYPE_CYCP = 6;
        public static int TYPE_FBLW = 7;
    }
}
