/*
 * Carries a user result in one flat object: the status code and text sit alongside identity,
 * contact details, credit counters, int flags and two token strings. The class implements
 * Serializable, so an instance can be written out and read back with all its fields. Accessors
 * only store and return values.
 */
package operation.ResultBean;

import java.io.Serializable;

/**
 * Every field is an int or a String, which keeps the class serializable. A field of a
 * non-serializable type would make serialization throw NotSerializableException.
 */
public class UserBean implements Serializable {

    /**
     * The status pair sits beside the user fields instead of wrapping them in a data object, as
     * the other result beans do.
     */
    private int message;
    private String messagestr;
    private int UID;
    private String UserName;
    private String RealName;
    private String UserIcon;
    /**
     * Credits and the three Extcredits counters are independent ints, each 0 until set, and no
     * total is computed here.
     */
    private int Credits;
    private int Extcredits1;
    private int Extcredits2;
    private int Extcredits3;
    /**
     * CheckinTime is raw text that nothing here parses.
     */
    private String CheckinTime;
    private String Email;
    private String Mobile;
    /**
     * Sex is an int code that this class does not interpret.
     */
    private int Sex;
    private String Company;
    /**
     * authkey and Token are separate strings, and neither is derived from the other. Both are
     * included when the object is serialized.
     */
    private String authkey;
    private int UserType;
    /**
     * The Is* fields are ints, not booleans, so any value is kept as given, and 0 is also the
     * unset default.
     */
    private int IsZhong;
    private int IsXiong;
    private int IsComment;
    private int IsNewZhibo;
    private int IsNewAsk;
    private String Token;

    public int getIsNewZhibo() {
        return IsNewZhibo;
    }

    public void setIsNewZhibo(int IsNewZhibo) {
        this.IsNewZhibo = IsNewZhibo;
    }

    public int getIsNewAsk() {
        return IsNewAsk;
    }

    public void setIsNewAsk(int IsNewAsk) {
        this.IsNewAsk = IsNewAsk;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getIsXiong() {
        return IsXiong;
    }

    public void setIsXiong(int IsXiong) {
        this.IsXiong = IsXiong;
    }

    public int getIsZhong() {
        return IsZhong;
    }

    public void setIsZhong(int IsZhong) {
        this.IsZhong = IsZhong;
    }

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int IsComment) {
        this.IsComment = IsComment;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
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

    public int getCredits() {
        return Credits;
    }

    public void setCredits(int Credits) {
        this.Credits = Credits;
    }

    public int getExtcredits1() {
        return Extcredits1;
    }

    public void setExtcredits1(int Extcredits1) {
        this.Extcredits1 = Extcredits1;
    }

    public int getExtcredits2() {
        return Extcredits2;
    }

    public void setExtcredits2(int Extcredits2) {
        this.Extcredits2 = Extcredits2;
    }

    public String getCheckinTime() {
        return CheckinTime;
    }

    public void setCheckinTime(String CheckinTime) {
        this.CheckinTime = CheckinTime;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public int getExtcredits3() {
        return Extcredits3;
    }

    public void setExtcredits3(int Extcredits3) {
        this.Extcredits3 = Extcredits3;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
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

    public String getAuthkey() {
        return authkey;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }
}
