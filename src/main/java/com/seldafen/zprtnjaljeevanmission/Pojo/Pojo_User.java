/*
 * A user's id, department, role, level name and name behind getters. With no setters, a JSON
 * converter filling it by reflection needs keys spelled exactly like these fields.
 */
package com.seldafen.zprtnjaljeevanmission.Pojo;

public class Pojo_User {
    int PSUserId;
    int DeptId;
    String DeptName;
    String Role;
    String DeptLevelName;
    String Name;

    public int getPSUserId() {
        return PSUserId;
    }

    public int getDeptId() {
        return DeptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getRole() {
        return Role;
    }

    public String getDeptLevelName() {
        return DeptLevelName;
    }

    public String getName() {
        return Name;
    }
}
