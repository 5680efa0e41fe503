/*
 * Holds the search filter values: profession, course type, display course type, sort order,
 * department, status, type, major, pType and state. Every filter starts at 0 except State, which
 * starts at -1. The class is Serializable, so a whole filter set can be put into an Intent or
 * Bundle extra and passed between screens.
 */
package com.quavifen.huaxin.fragment2.Entity;

import java.io.Serializable;

/**
 * 搜索条件
 */
public class SearchParameterseEntity implements Serializable {

    private int ProfessionID = 0;
    private int KCType = 0;//课程筛选
    private int KCTypeShow = 0;
    /**
     * OrderBy selects the sort order; 0 is its starting value.
     */
    private int OrderBy = 0;//排序方式
    private int DepartID = 0;//科室
    private int StatusID = 0;//状态
    private int Type = 0;
    private int Major = 0;
    private int pType = 0;
    /**
     * State starts at -1, unlike the other filters, so an unset state is told apart from a state
     * value of 0.
     */
    private int State = -1;

    public int getMajor() {
        return Major;
    }

    public void setMajor(int major) {
        Major = major;
    }

    public int getpType() {
        return pType;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getProfessionID() {
        return ProfessionID;
    }

    public void setProfessionID(int professionID) {
        ProfessionID = professionID;
    }

    public int getKCType() {
        return KCType;
    }

    public void setKCType(int KCType) {
        this.KCType = KCType;
    }

    public int getKCTypeShow() {
        return KCTypeShow;
    }

    public void setKCTypeShow(int KCTypeShow) {
        this.KCTypeShow = KCTypeShow;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(int orderBy) {
        OrderBy = orderBy;
    }

    public int getDepartID() {
        return DepartID;
    }

    public void setDepartID(int departID) {
        DepartID = departID;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
