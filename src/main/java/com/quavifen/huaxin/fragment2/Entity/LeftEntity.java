package com.quavifen.huaxin.fragment2.Entity;

/**
 * One category of the left-hand list in Fragment2; the checked one is the category shown.
 */
public class LeftEntity {
    private int id;
    private String title;
    private boolean isChecked;

    public LeftEntity(int id, String title, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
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
