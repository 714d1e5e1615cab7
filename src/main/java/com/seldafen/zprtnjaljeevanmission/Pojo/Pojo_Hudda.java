/*
 * Pairs a post's string id with its display name, both given to the constructor; the picked id
 * becomes a login path segment, e.g. "2" for शाखा अभियंता.
 */
package com.seldafen.zprtnjaljeevanmission.Pojo;

public class Pojo_Hudda {
    String Hudda_Id;
    String Hudda_Name;

    public Pojo_Hudda(String Hudda_Id, String Hudda_Name) {
        this.Hudda_Id = Hudda_Id;
        this.Hudda_Name = Hudda_Name;
    }

    public String getHudda_Id() {
        return Hudda_Id;
    }

    public String getHudda_Name() {
        return Hudda_Name;
    }

    // The list row and its search filter show this.
    @Override
    public String toString() {
        return Hudda_Name;
    }
}
