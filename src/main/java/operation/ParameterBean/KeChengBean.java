/*
 * Bundles query values for a course-style lookup. One of four constructors fills it, each setting
 * a different subset of fields, and setters can change any field afterwards. Fields the chosen
 * constructor leaves out stay null for String and 0 for int. There is no no-argument constructor.
 */
package operation.ParameterBean;

public class KeChengBean {

    /**
     * These fields have no access modifier, so classes in operation.ParameterBean can read and
     * write them directly, bypassing the setters.
     */
    String Title;
    String ProfessionID;
    int UID;
    int StatusID;
    String DepartID;
    String KCType;
    String KCTypeShow;
    String OrderBy;


    /**
     * Java picks this constructor over the next one purely by argument order: new KeChengBean(5,
     * "3", "x", 1) sets UID 5, ProfessionID "3" and Title "x", and leaves DepartID null.
     */
    public KeChengBean(int UID, String professionID,String title,int StatusID) {
        Title = title;
        ProfessionID = professionID;
        this.UID = UID;
        this.StatusID = StatusID;
    }

    public KeChengBean(String title, int UID,String departID,int StatusID) {

        Title = title;
        this.UID = UID;
        DepartID = departID;
        this.StatusID = StatusID;
    }

    public KeChengBean(String title, String professionID,int UID, String departID, int statusID) {
        Title = title;
        ProfessionID = professionID;
        this.UID = UID;
        DepartID = departID;
        StatusID = statusID;
    }

    /**
     * Sets no UID or StatusID, so both read 0 afterwards.
     */
    public KeChengBean(String title, String professionID, String KCType, String KCTypeShow, String orderBy) {
        Title = title;
        ProfessionID = professionID;
        this.KCType = KCType;
        this.KCTypeShow = KCTypeShow;
        OrderBy = orderBy;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProfessionID() {
        return ProfessionID;
    }

    public void setProfessionID(String professionID) {
        ProfessionID = professionID;
    }

    public String getKCType() {
        return KCType;
    }

    public void setKCType(String KCType) {
        this.KCType = KCType;
    }

    public String getKCTypeShow() {
        return KCTypeShow;
    }

    public void setKCTypeShow(String KCTypeShow) {
        this.KCTypeShow = KCTypeShow;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public String getDepartID() {
        return DepartID;
    }

    public void setDepartID(String departID) {
        DepartID = departID;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }
}
