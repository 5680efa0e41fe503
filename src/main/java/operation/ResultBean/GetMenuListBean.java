/*
 * Holds a list of DataBean entries alongside message and messagestr values, each entry pairing a
 * String name with two ints; all fields have plain accessors and no logic.
 */
package operation.ResultBean;

import java.util.List;

public class GetMenuListBean {

    private int message;
    private String messagestr;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String SysMenuName;
        /**
         * Despite the Str suffix, SysMenuStr is an int and defaults to 0 when never set.
         */
        private int SysMenuStr;
        /**
         * The class does not sort by SortNum; the list keeps whatever order setData was given.
         */
        private int SortNum;

        public String getSysMenuName() {
            return SysMenuName;
        }

        public void setSysMenuName(String SysMenuName) {
            this.SysMenuName = SysMenuName;
        }

        public int getSysMenuStr() {
            return SysMenuStr;
        }

        public void setSysMenuStr(int SysMenuStr) {
            this.SysMenuStr = SysMenuStr;
        }

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
        }
    }
}
