/*
 * Holds only a status code and its message string; the list beans in this package repeat these two
 * fields rather than extending it.
 */
package operation.ResultBean;

public class BaseBean {

    private int message;
    private String messagestr;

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
}
