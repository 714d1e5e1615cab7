package com.seldafen.zprtnjaljeevanmission.Pojo;

public class Pojo_VibhagiyStar {
    /**
     * Gson fills these by name from the JSON keys "DeptLevelId" and "DeptLevelName".
     */
    int DeptLevelId;
    String DeptLevelName;

    public int getDeptLevelId() {
        return DeptLevelId;
    }

    public String getDeptLevelName() {
        return DeptLevelName;
    }

    // The list row and its search filter show this.
    @Override
    public String toString() {
        return DeptLevelName;
    }
}
