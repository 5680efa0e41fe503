/*
 * Holds five registration strings, all set together through the single constructor and readable or
 * replaceable one by one afterwards.
 */
package operation.ParameterBean;

public class RegisterBean {

    /**
     * Package-private fields, so code in the same package can touch them without the accessors.
     */
    String UserName ;
    String PassWord ;
    String RealName ;
    String Email ;
    String Company ;

    /**
     * Arguments are stored as given and in this order, null included; there is no no-argument
     * constructor.
     */
    public RegisterBean(String userName, String passWord, String realName, String email, String company) {
        UserName = userName;
        PassWord = passWord;
        RealName = realName;
        Email = email;
        Company = company;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }
}
