/*
 * Declares the Retrofit HTTP endpoints the app calls, with each method mapping one relative path
 * to a request built from its annotated arguments. GET methods place their arguments into the URL
 * as path segments, and the POST methods send @Field values as a form-encoded body or @Part values
 * as multipart. The lookup paths narrow step by step: department level, department, tahsil,
 * Gram_Id, Vasti, and then a single work with its estimated measurements and site visits. Each
 * returned Call performs one request; it must be cloned to send the same request again.
 */
package com.seldafen.zprtnjaljeevanmission.Services;

import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_AppDetails;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_EsitimatedMeasurement;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_GMPT;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_KamchiMahiti;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_KaryakariAbhiyanta;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_SiteVisitCount;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_SiteVisitMahiti;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_SthalPahaniMahiti;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_Tahsil;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_TahsilIdsByDept;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_Taluka;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_UpVibhag;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_User;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_Vasti;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_VibhagiyStar;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_Work;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserServices {

    @GET("SelectDeptLevel")
    Call<List<Pojo_VibhagiyStar>> getVibhagiyStar();

    /**
     * The int argument fills the {DeptLevelId} placeholder; the Java parameter name does not
     * matter, only the annotation value.
     */
    @GET("SelectDeptByDeptLevelId/{DeptLevelId}")
    Call<List<Pojo_UpVibhag>> getUpVibhag(@Path("DeptLevelId") int DeptLevels_Id);

    @GET("SelectTahsil")
    Call<List<Pojo_Taluka>> getTaluka();


    /**
     * Tahsil_IDS is a String, unlike the int tahsil ids elsewhere, so its text goes into the
     * segment as given, URL-encoded by Retrofit's default.
     */
    @GET("SelectWorkCountByTahsil/{Tahsil_IDS}/{DeptId}")
    Call<List<Pojo_Tahsil>> getTahsil(@Path("Tahsil_IDS") String Tahsil_Ids, @Path("DeptId") int DeptId);

    /**
     * Takes no arguments and hits a separate endpoint, while getTahsil filters by its two path
     * values.
     */
    @GET("SelectWorkCountByTahsilForFlag1")
    Call<List<Pojo_Tahsil>> getTahsilForKA();

    @GET("SelectWorkCountByGP/{Tahsil_Id}/{DeptId}")
    Call<List<Pojo_GMPT>> getGMPT(@Path("Tahsil_Id") int Tahsil_Id, @Path("DeptId") int DeptId);


    @GET("SelectWorkCountByVasti/{Gram_Id}/{DeptId}")
    Call<List<Pojo_Vasti>> getVasti(@Path("Gram_Id") int Gram_Id, @Path("DeptId") int DeptId);

    /**
     * All four ids are required path segments in this fixed order; a mismatch in order silently
     * queries a different combination.
     */
    @GET("SelectWork/{DeptId}/{Tahsil_Id}/{GPId}/{VastiId}")
    Call<List<Pojo_Work>> getWork(@Path("DeptId") int DeptId, @Path("Tahsil_Id") int Tahsil_Id, @Path("GPId") int GPId, @Path("VastiId") int VastiId);


    @GET("EncryptId/{DeptId}")
    Call<String> getEncrypteDeptId(@Path("DeptId") int DeptId);

    /**
     * Shares its path with getKamchiMahiti; here the response is parsed as a list, while that
     * method parses the same response as a single Pojo_KamchiMahiti.
     */
    @GET("SelectEstimatedMeasurementsByWorkId/{WorkId}")
    Call<List<Pojo_EsitimatedMeasurement>> getEstimatedMeasurement(@Path("WorkId") int WorkId);

    @GET("SelectEstimatedMeasurementsByWorkId/{WorkId}")
    Call<Pojo_KamchiMahiti> getKamchiMahiti(@Path("WorkId") int WorkId);

    @GET("SelectEstimatedMeasurementsByEstMeastId/{EstMeastId}")
    Call<Pojo_EsitimatedMeasurement> getEstimatedDeatils(@Path("EstMeastId") int EstMeastId);

    /**
     * The same path prefix serves getSthalPahaniKame with one segment; Retrofit treats them as
     * distinct endpoints by their segment count.
     */
    @GET("Select_SiteVisitByWorkId/{WorkId}/{EstMeastId}/{UserId}/{IsFlag}")
    Call<List<Pojo_EsitimatedMeasurement>> getSiteVisitWork(@Path("WorkId") int WorkId, @Path("EstMeastId") int EstMeastId, @Path("UserId") int UserId, @Path("IsFlag") int IsFlag);


    /**
     * Takes the same four values as getSiteVisitWork but reads back a single Pojo_SiteVisitMahiti
     * instead of a list.
     */
    @GET("Select_LatestSiteVisitByWorkId/{WorkId}/{EstMeastId}/{UserId}/{IsFlag}")
    Call<Pojo_SiteVisitMahiti> getLetestSiteVisitDetails(@Path("WorkId") int WorkId, @Path("EstMeastId") int EstMeastId, @Path("UserId") int UserId, @Path("IsFlag") int IsFlag);

    @GET("SelectDeptByDept_Id/{Dept_Id}")
    Call<Pojo_TahsilIdsByDept> getTahsilIds(@Path("Dept_Id") int Dept_Id);

    @POST("Insert_SiteVisit")
    @FormUrlEncoded
    Call<Integer> insert_SiteVisit(@Field("WorkId") int WorkId, @Field("EstMeastId") int EstMeastId, @Field("UpangeId") int UpangeId, @Field("SubUpangeId") int SubUpangeId, @Field("Vyas") String Vyas, @Field("Kholi") String Kholi, @Field("Lambi") String Lambi, @Field("Ashwshakti") String Ashwshakti, @Field("Discharge") String Discharge, @Field("Head") String Head, @Field("Varg") String Varg, @Field("Unchi") String Unchi, @Field("Rundi") String Rundi, @Field("Capacity") String Capacity, @Field("Tapshil") String Tapshil, @Field("VIsitTapshil") String VIsitTapshil, @Field("Latitude") String Latitude, @Field("Longitude") String Longitude, @Field("BhautikPragati") String BhautikPragati, @Field("Shera") String Shera, @Field("FSCT") String FSCT, @Field("UserId") int UserId, @Field("IsFlag") int Isflag);

    /**
     * Adds VisitId between EstMeastId and UserId; callers must pass the values in this exact order
     * because several of them are ints.
     */
    @GET("Select_LatestSiteVisitByWorkIdForUpdate/{WorkId}/{EstMeastId}/{VisitId}/{UserId}/{IsFlag}")
    Call<Pojo_SiteVisitMahiti> getLetestSiteVisitDetailsForUpdate(@Path("WorkId") int WorkId, @Path("EstMeastId") int EstMeastId, @Path("VisitId") int VisitId, @Path("UserId") int UserId, @Path("IsFlag") int IsFlag);

    /**
     * Takes only WorkId, unlike the four-segment path of getSiteVisitWork on the same prefix.
     */
    @GET("Select_SiteVisitByWorkId/{WorkId}")
    Call<List<Pojo_SthalPahaniMahiti>> getSthalPahaniKame(@Path("WorkId") int WorkId);

    /**
     * getSiteVisitDetails calls this same VisitId path but parses the response as
     * Pojo_SiteVisitMahiti instead of Pojo_SthalPahaniMahiti.
     */
    @GET("Select_SiteVisitByVisitId/{VisitId}")
    Call<Pojo_SthalPahaniMahiti> getSthalPahaniMahiti(@Path("VisitId") int VisitId);


    //insert SiteVisit
    @POST("Insert_SiteVisit")
    @FormUrlEncoded
    Call<Integer> insertSiteVisit(@Field("WorkId") int WorkId,
                                  @Field("UpangeId") int UpangeId,
                                  @Field("SubUpangeId") int SubUpangeId,
                                  @Field("Vyas") String Vyas,
                                  @Field("Kholi") String Kholi,
                                  @Field("Lambi") String Lambi,
                                  @Field("Ashwshakti") String Ashwshakti,
                                  @Field("Discharge") String Discharge,
                                  @Field("Head") String Head,
                                  @Field("Varg") String Varg,
                                  @Field("Unchi") String Unchi,
                                  @Field("Rundi") String Rundi,
                                  @Field("Capacity") String Capacity,
                                  @Field("Tapshil") String Tapshil,
                                  @Field("VIsitTapshil") String VIsitTapshil,
                                  @Field("Latitude") String Latitude,
                                  @Field("Longitude") String Longitude,
                                  @Field("BhautikPragati") String BhautikPragati,
                                  @Field("Shera") String Shera,
                                  @Field("UserId") int UserId);

    //insert Photo Details for SiteVisit
    @POST("uploadPhotoDetails")
    @FormUrlEncoded
    Call<Integer> insertSiteVisitPhotoDetails(@Field("VisitId") String VisitId,
                                              @Field("UplaodPhotoLatitude") String UplaodPhotoLatitude,
                                              @Field("UploadPhotoLongitude") String UploadPhotoLongitude);

    //insert Vedio Details for SiteVisit
    @POST("uploadVideoDetails")
    @FormUrlEncoded
    Call<Integer> insertSiteVisitVedioDetails(@Field("VisitId") String VisitId,
                                              @Field("UplaodVideoLatitude") String UplaodVideoLatitude,
                                              @Field("UploadVideoLongitude") String UploadVideoLongitude);

    // upload Photo
    @Multipart
    @POST("uploadPhoto")
    Call<ResponseBody> uploadImage(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );

    // upload Vedio
    @Multipart
    @POST("uploadVideo")
    Call<ResponseBody> uploadVedio(
            @Part MultipartBody.Part Video,
            @Part("description") RequestBody description
    );
    //user Login API's
    @GET("SelectPSUserLogin/{Tahsil_Id}/{DeptId}/{RoleId}/{UserName}/{Password}")
    Call<Pojo_User> login(@Path("Tahsil_Id") int Tahsil_Id, @Path("DeptId") int DeptId, @Path("RoleId") int RoleId, @Path("UserName") String UserName, @Path("Password") String Password);

    /**
     * The four ints fill the path in this order: Tahsil_Id, DeptId, UserId, IsFlag.
     */
    @GET("SelectSiteVisitCount/{Tahsil_Id}/{DeptId}/{UserId}/{IsFlag}")
    Call<Pojo_SiteVisitCount> getSiteVisitCount(@Path("Tahsil_Id") int Tahsil_Id, @Path("DeptId") int DeptId, @Path("UserId") int UserId,@Path("IsFlag") int IsFlag);

    /**
     * Reuses the Select_SiteVisitByVisitId path of getSthalPahaniMahiti, so both parse the same
     * response into different types.
     */
    @GET("Select_SiteVisitByVisitId/{VisitId}")
    Call<Pojo_SiteVisitMahiti> getSiteVisitDetails(@Path("VisitId") int VisitId);

    /**
     * Carries the same fields as insert_SiteVisit plus a leading VisitId, and it has no IsFlag
     * field. Null String arguments are dropped from the form body.
     */
    @POST("Update_SiteVisit")
    @FormUrlEncoded
    Call<Integer> update_SiteVisit(@Field("VisitId") int VisitId, @Field("WorkId") int WorkId, @Field("EstMeastId") int EstMeastId, @Field("UpangeId") int UpangeId, @Field("SubUpangeId") int SubUpangeId, @Field("Vyas") String Vyas, @Field("Kholi") String Kholi, @Field("Lambi") String Lambi, @Field("Ashwshakti") String Ashwshakti, @Field("Discharge") String Discharge, @Field("Head") String Head, @Field("Varg") String Varg, @Field("Unchi") String Unchi, @Field("Rundi") String Rundi, @Field("Capacity") String Capacity, @Field("Tapshil") String Tapshil, @Field("VIsitTapshil") String VIsitTapshil, @Field("Latitude") String Latitude, @Field("Longitude") String Longitude, @Field("BhautikPragati") String BhautikPragati, @Field("Shera") String Shera, @Field("FSCT") String FSCT, @Field("UserId") int UserId);


    //API For Karyakari Abhiyanta Login
    @GET("SelectUserLogin/{UserName}/{Password}")
    Call<Pojo_KaryakariAbhiyanta> kalogin(@Path("UserName") String UserName, @Path("Password") String Password);

    /**
     * Sends the given int as the {VersionCode} segment and reads the reply into one
     * Pojo_AppDetails.
     */
    @GET("SelectAppDetails/{VersionCode}")
    Call<Pojo_AppDetails> getAppDetails(@Path("VersionCode") int VersionCode);



}
