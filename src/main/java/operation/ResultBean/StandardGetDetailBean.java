/*
 * Carries the reply to a standard-detail request: an integer status code, its text, and one nested
 * DataBean with the standard's fields. Every accessor only stores or returns a field, with no
 * checks, copying or conversion. Nothing links the status to the payload, so data stays null until
 * setData is called, whatever message holds.
 */
package operation.ResultBean;

/**
 * 标准  -   获取标准详情返回数据
 */
public class StandardGetDetailBean {

    /**
     * Status code of the reply. It is 0 until set, and nothing in this class interprets its value.
     */
    private int message;
    /**
     * Text that goes with the status code; null until set.
     */
    private String messagestr;
    /**
     * A single record rather than a List as in the list beans. It is null until set, so a reader
     * must check it before calling its getters.
     */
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
     * Flat record of one standard. Its capitalized fields are assigned through this, because each
     * setter parameter has the same name as its field.
     */
    public static class DataBean {

        private String SdCode;
        /**
         * SdType and SdState are plain ints that default to 0, so an unset value cannot be told
         * apart from a real 0.
         */
        private int SdType;
        private int SdState;
        private String SdName;
        private String SdReplace;
        private String DraftingUnit;
        private String AscriptionUnit;
        /**
         * CommenceTime and CommenceTimeName are stored as separate strings, and setting one never
         * updates the other; both must be set if they are meant to agree, and the same holds for
         * PublicTime and PublicTimeName.
         */
        private String CommenceTime;
        private String CommenceTimeName;
        private String PublicTime;
        private String PublicTimeName;
        private String Detail;
        private String Body;
        /**
         * SdStateName is independent of SdState, and nothing here keeps the two in step.
         */
        private String SdStateName;
        /**
         * FileLink and FileLinkAllPath are separate strings, and neither getter builds one from
         * the other.
         */
        private String FileLink;
        private String FileLinkAllPath;

        public String getFileLinkAllPath() {
            return FileLinkAllPath;
        }

        /**
         * The parameter differs from the field only in its first letter, so the plain assignment
         * reaches the field without this.
         */
        public void setFileLinkAllPath(String fileLinkAllPath) {
            FileLinkAllPath = fileLinkAllPath;
        }

        public String getSdName() {
            return SdName;
        }

        public void setSdName(String SdName) {
            this.SdName = SdName;
        }

        public String getSdCode() {
            return SdCode;
        }

        public void setSdCode(String SdCode) {
            this.SdCode = SdCode;
        }

        public int getSdType() {
            return SdType;
        }

        public void setSdType(int SdType) {
            this.SdType = SdType;
        }

        public int getSdState() {
            return SdState;
        }

        public void setSdState(int SdState) {
            this.SdState = SdState;
        }


        public String getSdReplace() {
            return SdReplace;
        }

        public void setSdReplace(String SdReplace) {
            this.SdReplace = SdReplace;
        }

        public String getDraftingUnit() {
            return DraftingUnit;
        }

        public void setDraftingUnit(String DraftingUnit) {
            this.DraftingUnit = DraftingUnit;
        }

        public String getAscriptionUnit() {
            return AscriptionUnit;
        }

        public void setAscriptionUnit(String AscriptionUnit) {
            this.AscriptionUnit = AscriptionUnit;
        }

        public String getCommenceTime() {
            return CommenceTime;
        }

        public void setCommenceTime(String CommenceTime) {
            this.CommenceTime = CommenceTime;
        }

        public String getCommenceTimeName() {
            return CommenceTimeName;
        }

        public void setCommenceTimeName(String CommenceTimeName) {
            this.CommenceTimeName = CommenceTimeName;
        }

        public String getPublicTime() {
            return PublicTime;
        }

        public void setPublicTime(String PublicTime) {
            this.PublicTime = PublicTime;
        }

        public String getPublicTimeName() {
            return PublicTimeName;
        }

        public void setPublicTimeName(String PublicTimeName) {
            this.PublicTimeName = PublicTimeName;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public String getSdStateName() {
            return SdStateName;
        }

        public void setSdStateName(String SdStateName) {
            this.SdStateName = SdStateName;
        }

        public String getFileLink() {
            return FileLink;
        }

        public void setFileLink(String FileLink) {
            this.FileLink = FileLink;
        }
    }
}
