package com.quavifen.huaxin.fragment1.Entity;

/**
 * One option or answer slot of an exam question: its index, its text (for fill-in and subjective
 * rows the text is the hint or the answer) and whether it was already chosen.
 */
public class ExamItemEntity {
    private int id;
    private String title;
    private boolean isChecked;
    private int iCheckedLayoutPosition = -1;

    public ExamItemEntity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public ExamItemEntity(int id, String title, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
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

    public void setiCheckedLayoutPosition(int iCheckedLayoutPosition) {
        this.iCheckedLayoutPosition = iCheckedLayoutPosition;
    }
}
