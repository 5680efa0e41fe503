package com.quavifen.huaxin.fragment2.Entity;

/**
 * One selectable choice inside a RightEntity section. id is the value sent with the search, title
 * the text shown.
 */
public class RightItemEntity {
    private int id;
    private String title;
    private boolean isChecked;

    public RightItemEntity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
