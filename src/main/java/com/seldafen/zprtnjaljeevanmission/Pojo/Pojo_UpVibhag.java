package com.seldafen.zprtnjaljeevanmission.Pojo;

public class Pojo_UpVibhag {
    /**
     * Gson fills these by name, so they must match the JSON keys "Dept_Id" and "DeptName".
     */
    int Dept_Id;
    String DeptName;

    public int getDept_Id() {
        return Dept_Id;
    }

    public String getDeptName() {
        return DeptName;
    }

    // The list row and its search filter show this.
    @Override
    public String toString() {
        return DeptName;
    }
}
