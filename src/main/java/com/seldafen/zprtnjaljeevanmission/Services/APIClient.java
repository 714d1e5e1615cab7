package com.seldafen.zprtnjaljeevanmission.Services;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    // The mission's web API; by default the stand-in of stubs/ on this machine.
    public static String BASE_URL = "http://localhost:8080/api/";

    /**
     * BASE_URL is read on every call, which lets tests repoint it. Retrofit's baseUrl throws
     * unless the URL ends with "/".
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
