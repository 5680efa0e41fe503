package tool;

import operation.ResultBean.UserBean;

/**
 * The logged-in user for this run. Empty until login sets it; MainFragmentActivity reads it.
 */
public class UserComm {
    public static UserBean userInfo;

    public static void ClearUserInfo() {
        userInfo = null;
    }
}
