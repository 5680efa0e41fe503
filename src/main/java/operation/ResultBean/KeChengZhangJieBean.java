/*
 * Holds a list response whose rows are DataBean entries with int and String fields and one untyped
 * field, all exposed through plain accessors. The envelope owns the list reference; each row is
 * independent, and no field is derived from another. Unset ints read 0 and unset references read
 * null, including the untyped field.
 */
package operation.ResultBean;

import java.util.List;

public class KeChengZhangJieBean {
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
        private String AddTime;
        private String FileLink;
        private int ID;
        private int KCID;
        private int KCTypeShow;
        /**
         * An int, whereas LongTime beside it is kept as text; no code here links the two or keeps
         * them consistent.
         */
        private int LenFile;
        private String LongTime;
        private int ScoreNeed;
        /**
         * Only stored; the bean never sorts rows by it, so callers that need that order must sort
         * the list themselves.
         */
        private int SortNum;
        private int Source;
        private int Status;
        private String Title;
        /**
         * Declared as Object, so it accepts a value of any type, including null; callers must
         * check the runtime type before casting it.
         */
        private Object TitleShort;

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getKCID() {
            return KCID;
        }

        public void setKCID(int KCID) {
            this.KCID = KCID;
        }

        public int getKCTypeShow() {
            return KCTypeShow;
        }

        public void setKCTypeShow(int KCTypeShow) {
            this.KCTypeShow = KCTypeShow;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Returns the stored Object unchanged; casting it to String throws ClassCastException if a
         * value of another type was set.
         */
        public Object getTitleShort() {
            return TitleShort;
        }

        public void setTitleShort(Object TitleShort) {
            this.TitleShort = TitleShort;
        }

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
        }

        public int getScoreNeed() {
            return ScoreNeed;
        }

        public void setScoreNeed(int ScoreNeed) {
            this.ScoreNeed = ScoreNeed;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getFileLink() {
            return FileLink;
        }

        public void setFileLink(String FileLink) {
            this.FileLink = FileLink;
        }

        public int getLenFile() {
            return LenFile;
        }

        public void setLenFile(int LenFile) {
            this.LenFile = LenFile;
        }

        public String getLongTime() {
            return LongTime;
        }

        public void setLongTime(String LongTime) {
            this.LongTime = LongTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
