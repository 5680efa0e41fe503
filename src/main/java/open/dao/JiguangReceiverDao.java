package open.dao;

/**
 * The extra JSON of a push custom message; ext says what to do ("shutdown", "msg").
 */
public class JiguangReceiverDao {
    private String ext;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
