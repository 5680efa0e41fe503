/*
 * Carries the identifiers and answer text for one request as a plain mutable holder with no
 * constructor logic, so each int field reads 0 and Answer reads null until its setter runs.
 */
package operation.ParameterBean;

public class GetKaoShiItemActionPb {

    private int KSID;  //考试ID
    private int CurSTID;  //当前操作STID
    private int STID;     //题目ID
    private int KUID;    //题库ID
    private int UID;    //用户ID
    private String Answer;    //选择题或者是判断题提交的答案

    public int getKSID() {
        return KSID;
    }

    public void setKSID(int KSID) {
        this.KSID = KSID;
    }

    public int getCurSTID() {
        return CurSTID;
    }

    /**
     * The parameter differs from the field only by case, so plain assignment reaches the field
     * without this.
     */
    public void setCurSTID(int curSTID) {
        CurSTID = curSTID;
    }

    public int getSTID() {
        return STID;
    }

    public void setSTID(int STID) {
        this.STID = STID;
    }

    public int getKUID() {
        return KUID;
    }

    public void setKUID(int KUID) {
        this.KUID = KUID;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
