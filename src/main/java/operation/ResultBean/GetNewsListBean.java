/*
 * Holds a list of DataBean rows with message and messagestr values. Each row carries an id,
 * titles, two image paths, two ints and two url strings as plain mutable fields. The class neither
 * builds nor checks urls or paths; whatever is set is returned unchanged. Rows stay in the order
 * the list was given.
 */
package operation.ResultBean;

import java.util.List;

public class GetNewsListBean {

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

    /**
     * One row; NewsID, RowNumber and Click are ints defaulting to 0, and every other field is a
     * String defaulting to null.
     */
    public static class DataBean {
        /**
         * RowNumber 页面索引
         * Author 发布者
         */

        private String CheckInTime;
        private String MenuName;
        private String Title;
        private int NewsID;
        /**
         * ImgBigPath and ImgPath are separate fields; setting one never fills in the other.
         */
        private String ImgBigPath;
        private String ImgPath;
        private int RowNumber;
        private String Author;
        private int Click;
        /**
         * newsurl and redirecturl are the only lower-case fields here, so their setters need this,
         * while the others assign an upper-case field from a lower-case parameter.
         */
        private String newsurl;
        private String redirecturl;

        public int getClick() {
            return Click;
        }

        public void setClick(int click) {
            Click = click;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int rowNumber) {
            RowNumber = rowNumber;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getImgBigPath() {
            return ImgBigPath;
        }

        public void setImgBigPath(String imgBigPath) {
            ImgBigPath = imgBigPath;
        }

        public int getNewsID() {
            return NewsID;
        }

        public void setNewsID(int newsID) {
            NewsID = newsID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String menuName) {
            MenuName = menuName;
        }

        public String getCheckInTime() {
            return CheckInTime;
        }

        public void setCheckInTime(String checkInTime) {
            CheckInTime = checkInTime;
        }

        /**
         * Returns newsurl as set; it is not derived from NewsID or redirecturl.
         */
        public String getNewsurl() {
            return newsurl;
        }

        public void setNewsurl(String newsurl) {
            this.newsurl = newsurl;
        }

        public String getRedirecturl() {
            return redirecturl;
        }

        public void setRedirecturl(String redirecturl) {
            this.redirecturl = redirecturl;
        }
    }
}
