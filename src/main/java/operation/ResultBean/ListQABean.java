/*
 * Holds one reply row of String and int fields behind plain accessors. Unlike the envelope beans
 * in this package, it has no message or data wrapper and stands alone as a single record.
 */
package operation.ResultBean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or an int, so the whole object can go
 * through Java serialization without extra handling.
 */
public class ListQABean implements Serializable {

    private String UserIcon;
    private String AddTime;
    private String ReplyContent;
    private int GoodsNum;
    private String RealName;
    private int RID;
    private int IsGood;

    private int RowNumber;

    public int getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(int RowNumber) {
        this.RowNumber = RowNumber;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String ReplyContent) {
        this.ReplyContent = ReplyContent;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(int GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public int getRID() {
        return RID;
    }

    public void setRID(int RID) {
        this.RID = RID;
    }

    public int getIsGood() {
        return IsGood;
    }

    public void setIsGood(int IsGood) {
        this.IsGood = IsGood;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    /**
     * Assigns without "this" because the parameter name differs in case from the field, so the two
     * names do not clash.
     */
    public void setUserIcon(String userIcon) {
        UserIcon = userIcon;
    }
}
