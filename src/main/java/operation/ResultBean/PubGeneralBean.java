/*
 * Holds an int, a String and a nested DataBean with a single String, plus extra int and boolean
 * fields. setClick is the only accessor that changes its input: it stores one less than it is
 * given, so reading the value and writing it back lowers it by one on each round.
 */
package operation.ResultBean;

public class PubGeneralBean {
    private int message;
    private String messagestr;
    private DataBean data;

    private int click;

    private int clickID;

    private int UID;

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public boolean getIsClickChange() {
        return IsClickChange;
    }

    public void setIsClickChange(boolean IsClickChange) {
        this.IsClickChange = IsClickChange;
    }

    /**
     * Starts as false; it is declared after its accessors, which Java allows because field order
     * inside a class does not affect access.
     */
    private boolean IsClickChange = false;

    public int getClickID() {
        return clickID;
    }

    public void setClickID(int clickID) {
        this.clickID = clickID;
    }

    public int getClick() {
        return click;
    }

    // Stores the value shifted down by one.
    public void setClick(int click) {
        // Example: setClick(3) followed by getClick() gives 2, and setClick(Integer.MIN_VALUE)
        // wraps around to Integer.MAX_VALUE.
        this.click = click - 1;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String liveUrl;

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }
    }
}
