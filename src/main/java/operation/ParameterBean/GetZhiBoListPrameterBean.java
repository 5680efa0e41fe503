/*
 * Holds the filter and paging values for one list request as independent mutable fields; nothing
 * ties them together or checks them, and unset ints stay 0 while Title stays null.
 */
package operation.ParameterBean;

public class GetZhiBoListPrameterBean {

    private int ProfessionID;
    private int StatusID;  //状态ID
    private int DepartID;  //部门ID
    private int UID;  //用户ID
    /**
     * Stored with no range check, so any int a caller sets is passed on unchanged.
     */
    private int DoType;
    /**
     * PageSize and PageIndex are stored as given, with no lower bound, so a caller that never sets
     * them sends 0 for both.
     */
    private int PageSize;  //每页条数
    private int PageIndex;  //第几页
    private String Title;  //题目

    public int getProfessionID() {
        return ProfessionID;
    }

    public void setProfessionID(int professionID) {
        ProfessionID = professionID;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }


    public int getDepartID() {
        return DepartID;
    }

    public void setDepartID(int departID) {
        DepartID = departID;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getDoType() {
        return DoType;
    }

    public void setDoType(int doType) {
        DoType = doType;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
