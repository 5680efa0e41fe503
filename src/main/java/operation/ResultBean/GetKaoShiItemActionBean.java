/*
 * Describes one step of a test item sequence: an int status code in message, its text in
 * messagestr, and a single DataBean in data. The DataBean holds counts and ids as ints, a Title, a
 * Percent kept as text, an AType, and an ItemList of options, each with a Title, a SortNum and an
 * IsCheck flag. Every accessor only assigns or returns its field, so unset ints read 0, the
 * boolean reads false, and Strings and lists read null.
 */
package operation.ResultBean;

import java.util.List;

public class GetKaoShiItemActionBean {

    private int message;
    private String messagestr;

    /**
     * data is one object, not a list as in the history beans, and is null until setData runs.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int TotalNum;
        private int SortNum;
        /**
         * PreID, NextID and CurID are plain ints that default to 0; nothing here checks that they
         * refer to existing items.
         */
        private int PreID;
        private int NextID;
        private int CurID;
        private String Title;
        /**
         * Percent is a String, so any arithmetic or comparison on it needs parsing first; the
         * getter returns the text exactly as set.
         */
        private String Percent;
        private int AType;

        /**
         * ItemList keeps the reference passed to setItemList, so the caller and this bean share
         * the list.
         */
        private List<ItemListBean> ItemList;

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        public int getCurID() {
            return CurID;
        }

        public void setCurID(int curId) {
            CurID = curId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getAType() {
            return AType;
        }

        public void setAType(int aType) {
            AType = aType;
        }

        public int getPreID() {
            return PreID;
        }

        public void setPreID(int preId) {
            PreID = preId;
        }

        public int getNextID() {
            return NextID;
        }

        public void setNextID(int nextId) {
            NextID = nextId;
        }

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int sortNum) {
            SortNum = sortNum;
        }

        public String getPercent() {
            return Percent;
        }

        public void setPercent(String percent) {
            Percent = percent;
        }

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            ItemList = itemList;
        }

        public static class ItemListBean {
            private String Title;
            private int SortNum;
            /**
             * IsCheck defaults to false until setIsCheck runs.
             */
            private boolean IsCheck;

            public int getSortNum() {
                return SortNum;
            }

            public void setSortNum(int sortNum) {
                SortNum = sortNum;
            }

            /**
             * The boolean getter uses the is-prefix on a field that already begins with Is, which
             * produces the name isIsCheck.
             */
            public boolean isIsCheck() {
                return IsCheck;
            }

            public void setIsCheck(boolean isCheck) {
                IsCheck = isCheck;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

        }
    }
}
