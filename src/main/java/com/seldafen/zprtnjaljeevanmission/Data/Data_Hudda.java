package com.seldafen.zprtnjaljeevanmission.Data;

import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_Hudda;

import java.util.ArrayList;
import java.util.List;

/** The posts a user can log in as; each id is the RoleId that the login sends. */
public class Data_Hudda {
    public static List<Pojo_Hudda> Pojo_Huddas = new ArrayList<>();

    /**
     * This appends without clearing first, so calling it twice lists every post twice.
     */
    public static void Hudda_titles() {
        Pojo_Huddas.add(new Pojo_Hudda("1", "उपअभियंता"));
        Pojo_Huddas.add(new Pojo_Hudda("2", "शाखा अभियंता"));
        Pojo_Huddas.add(new Pojo_Hudda("3", "कनिष्ठ अभियंता"));
    }
}
