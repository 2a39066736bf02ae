/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation,
 * and every method returns a Call that the caller runs with execute or enqueue. Most methods post
 * to paths relative to the base URL of the Retrofit instance and carry the session_token issued
 * after login, while a few calls such as login, signup and password reset go without it.
 * Form-encoded methods take plain strings or numbers as fields, and multipart methods need callers
 * to wrap text in RequestBody and files in MultipartBody.Part first. Replies are parsed either
 * into the app's callback classes or into a raw Gson JsonObject that callers read themselves.
 */
package com.y.theone.interfaces;

import com.google.gson.JsonObject;
import com.y.theone.apiCallBack.GetProfileCallBack;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.apiCallBack.QuestionCallBack;
import com.y.theone.apiCallBack.UserCallBack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Four methods give absolute URLs, which Retrofit uses as they are instead of the base URL: the
 * two Instagram calls and the two Giphy calls.
 */
public interface API {

    /**
     * Five calls share add_image_single and differ only in which parts they send: type plus file,
     * type plus file plus id, type plus id, id plus is_hide, or order.
     */
    @Multipart
    @POST("add_image_single")
    Call<MobileCallBack> updateSingleImage(
            @Part("session_token") RequestBody session_token,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part fileToUpload
    );

    @Multipart
    @POST("add_image_single")
    Call<MobileCallBack> updateSingleImageExisting(
            @Part("session_token") RequestBody session_token,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part fileToUpload,
            @Part("id") RequestBody id
    );


    /**
     * Text parts only, so callers wrap type and id in RequestBody and build no file part.
     */
    @Multipart
    @POST("add_image_single")
    Call<MobileCallBack> deleteImage(
            @Part("session_token") RequestBody session_token,
            @Part("type") RequestBody type,
            @Part("id") RequestBody id
    );
    /**
     * is_hide travels as a text part like the others, so callers turn the flag into a RequestBody
     * string before the call.
     */
    @Multipart
    @POST("add_image_single")
    Call<MobileCallBack> hideImage(
            @Part("session_token") RequestBody session_token,
            @Part("id") RequestBody id,
            @Part("is_hide") RequestBody is_hide
    );

    /**
     * The whole ordering goes in one order part, so callers serialize it into a single text body.
     */
    @Multipart
    @POST("add_image_single")
    Call<MobileCallBack> reOrderImage(@Part("session_token") RequestBody session_token, @Part("order") RequestBody order);


    /**
     * Six fixed image slots, each paired with a type_n part after counter. Retrofit skips a part
     * whose argument is null, so passing null for unused slots sends fewer than six images.
     */
    @Multipart
    @POST("add_images")
    Call<MobileCallBack> apiAddMultipleImages(
            @Part("session_token") RequestBody session_token,
            @Part("counter") RequestBody counter,
            @Part MultipartBody.Part image1,
            @Part("type_1") RequestBody type1,
            @Part MultipartBody.Part image2,
            @Part("type_2") RequestBody type2,
            @Part MultipartBody.Part image3,
            @Part("type_3") RequestBody type3,
            @Part MultipartBody.Part image4,
            @Part("type_4") RequestBody type4,
            @Part MultipartBody.Part image5,
            @Part("type_5") RequestBody type5,
            @Part MultipartBody.Part image6,
            @Part("type_6") RequestBody type6);
    /**
     * Uploads one caller-built image part together with the gesture_id text part.
     */
    @Multipart
    @POST("add_gesture")
    Call<MobileCallBack> apiAddGesture(
            @Part("session_token") RequestBody session_token,
            @Part("gesture_id") RequestBody gesture_id,
            @Part MultipartBody.Part image1
    );


    /**
     * Only the token and a new profile image go out here; updateUserData and submitInstaImage post
     * other fields to the same profile_update path as form data.
     */
    @Multipart
    @POST("profile_update")
    Call<MobileCallBack> apiProfileUpdate(
            @Part("session_token") RequestBody session_token,
            @Part MultipartBody.Part profile_image
    );

    /**
     * Unlike apiAddMultipleImages, the extra parts come from stringParam: each map key becomes a
     * part name and its RequestBody the value, so the caller decides how many parts follow. The
     * parameter named jsonObject is sent under the part name counter.
     */
    @Multipart
    @POST("add_images")
    Call<MobileCallBack> updateMultipleImages(@Part("session_token") RequestBody session_token,
                                              @Part("counter") RequestBody jsonObject,
                                              @Part MultipartBody.Part image_1_main,
                                              @PartMap HashMap<String, RequestBody> stringParam);


    /**
     * Each map entry becomes one form field, and Retrofit throws if a key or value is null. No
     * separate parameter carries session_token, so any token has to be put in the map.
     */
    @FormUrlEncoded
    @POST("profile_update")
    Call<MobileCallBack> updateUserData(@FieldMap Map<String, String> map);

    /**
     * Sends nothing but the session token.
     */
    @FormUrlEncoded
    @POST("reset_filter")
    Call<MobileCallBack> resetFilter(@Field("session_token") String session_token);

    /**
     * Same map rules as updateUserData: one form field per entry, with any session_token inside
     * the map.
     */
    @FormUrlEncoded
    @POST("add_filter")
    Call<MobileCallBack> submitFilterData(@FieldMap Map<String, String> map);


    /**
     * Goes straight to the Instagram Graph API: fields names the media fields to return, and
     * access_token is the Instagram token, not the app session token.
     */
    @GET("https://graph.instagram.com/me/media")
    Call<com.google.gson.JsonObject> getRecentMedia(@Query("fields") String fields, @Query("access_token") String access_token);


    /**
     * Exchanges an Instagram authorization code at the Instagram OAuth endpoint. The caller
     * supplies the Content-Type header value and the app_id, app_secret, grant_type, redirect_uri
     * and code fields.
     */
    @FormUrlEncoded
    @POST("https://api.instagram.com/oauth/access_token")
    Call<com.google.gson.JsonObject> getNewUserData(@Header("Content-Type") String header,@Field("app_id") String app_id,
                                                    @Field("app_secret") String app_secret,
                                                    @Field("grant_type") String grant_type,
                                                    @Field("redirect_uri") String redirect_uri,
                                                    @Field("code") String code);


    /**
     * Posts to profile_update with one field per stringParam entry next to session_token; counter
     * is an int and goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("profile_update")
    Call<com.google.gson.JsonObject> submitInstaImage(@Field("session_token") String session_token,
                                                      @FieldMap HashMap<String, String> stringParam, @Field("counter") int counter);


//Get list of gesture
    @FormUrlEncoded
    @POST ("get_gesture")
    Call<MobileCallBack> apiGetGesture(
            @Field("session_token")String session_token);


    /**
     * No session token yet: the credentials go with device_type and device_token, and the
     * parameter named userName fills the email field.
     */
    @FormUrlEncoded
    @POST("email_login")
    Call<MobileCallBack> apiEmailLogin(
            @Field("email") String userName,
            @Field("password") String password,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token);

    /**
     * Sends the same four fields as apiEmailLogin, to email_signup.
     */
    @FormUrlEncoded
    @POST("email_signup")
    Call<MobileCallBack> apiEmailSignup(
            @Field("email") String userName,
            @Field("password") String password,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token);


    /**
     * image is a plain string field here, not an uploaded file part.
     */
    @FormUrlEncoded
    @POST("facebook_login")
    Call<MobileCallBack> apiFacebookLogin(
            @Field("facebookid") String facebookid,
            @Field("name") String name,
            @Field("email") String email,
            @Field("device_token") String device_token,
            @Field("device_type") String device_type,
            @Field("image") String image);


    /**
     * phone and code are separate fields, sent along with password and the two device fields.
     */
    @FormUrlEncoded
    @POST("login")
    Call<MobileCallBack> login(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token,
            @Field("code") String code);

    @POST("family_background")
    Call<MobileCallBack> apiGetFamilyBackGround();

    /**
     * Sends screen_name and reason with the session token and device type.
     */
    @FormUrlEncoded
    @POST("technical_verification")
    Call<MobileCallBack> apiTechnicalVerification(
            @Field("session_token") String session_token,
            @Field("screen_name") String screen_name,
            @Field("reason") String reason,
            @Field("device_type") String device_type);

    @FormUrlEncoded
    @POST("question_list")
    Call<MobileCallBack> apiGetQuestionList(
            @Field("session_token") String session_token);

    @FormUrlEncoded
    @POST("verification")
    Call<MobileCallBack> apiVerification(
            @Field("session_token") String session_token);

    @POST("language_spoken")
    Call<MobileCallBack> apiGetLanguageSpoken();

    @POST("profession")
    Call<MobileCallBack> apiGetProfession();

    /**
     * The parameter named type is sent as the id field; apiGetProfileViaEmail below adds a signup
     * field to the same get_profile request.
     */
    @FormUrlEncoded
    @POST("get_profile")
    Call<MobileCallBack> apiGetProfile(
            @Field("session_token") String session_token,
            @Field("id") String type);

    @POST("nationality")
    Call<MobileCallBack> apiGetNationality();

    @FormUrlEncoded
    @POST("logout")
    Call<MobileCallBack> apiLogout(
            @Field("session_token") String session_token);

    @FormUrlEncoded
    @POST("get_profile")
    Call<MobileCallBack> apiGetProfileViaEmail(
            @Field("session_token") String session_token,
            @Field("id") String type,
            @Field("signup") String signup);

    @FormUrlEncoded
    @POST("get_liked_user")
    Call<com.google.gson.JsonObject> getLikeUser(
            @Field("session_token")String session_token);

    /**
     * Same path as getLikeUser with an extra search_type int, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("get_liked_user")
    Call<com.google.gson.JsonObject> getLikeUserFilter(
            @Field("session_token")String session_token,
            @Field("search_type") int search_type);


    /**
     * Sends one question and its answer to add_answer and parses the reply into QuestionCallBack.
     */
    @FormUrlEncoded
    @POST("add_answer")
    Call<QuestionCallBack> apiAddQuestion(
            @Field("question") String question,
            @Field("answer") String answer,
            @Field("session_token") String session_token);


    /**
     * Posts the id to my_question_list; when id is null, Retrofit leaves that field out.
     */
    @FormUrlEncoded
    @POST("my_question_list")
    Call<com.google.gson.JsonObject> removeQuestion(
            @Field("session_token") String session_token,
            @Field("id") Integer id);

    /**
     * Form version of send_message with a text message; submitImage below reaches the same path as
     * multipart with a file part instead.
     */
    @FormUrlEncoded
    @POST("send_message")
    Call<com.google.gson.JsonObject> sendMessage(@Field("session_token")String session_token,
                                                 @Field("receiver")String receiver,
                                                 @Field("message")String message,
                                                 @Field("type")String type
    );

    /**
     * Sends the reported user's id and a reason with the session token.
     */
    @FormUrlEncoded
    @POST("add_report_user")
    Call<com.google.gson.JsonObject> submitReport(@Field("session_token")String session_token,
                                                  @Field("reported_id")String reported_id,
                                                  @Field("reason")String reason
    );

    /**
     * Fetches messages exchanged with receiver_id.
     */
    @FormUrlEncoded
    @POST("get_message")
    Call<com.google.gson.JsonObject> getMessage(@Field("session_token")String session_token,
                                                @Field("receiver_id")String receiver_id
    );

    /**
     * Parses the reply into GetProfileCallBack, unlike most neighbours that use MobileCallBack or
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("get_user_filter")
    Call<GetProfileCallBack> getFilterData(@Field("session_token")String session_token );

    /**
     * The JSONArray goes out as a form field through Retrofit's string conversion, which by
     * default is toString and yields the array's JSON text; submiLikeDislikeDataNew and
     * sendSuperLike send the same two fields to like_unlike.
     */
    @FormUrlEncoded
    @POST("like_unlike")
    Call<com.google.gson.JsonObject> submiLikeDislikeData(@Field("session_token")String session_token ,@Field("like_dislike_json") JSONArray like_dislike_json);

    @FormUrlEncoded
    @POST("like_unlike")
    Call<com.google.gson.JsonObject> submiLikeDislikeDataNew(@Field("session_token")String session_token ,@Field("like_dislike_json") JSONArray like_dislike_json);

    /**
     * Multipart send_message: message is a caller-built file part, while receiver and type are
     * text parts.
     */
    @Multipart
    @POST("send_message")
    Call<com.google.gson.JsonObject> submitImage(
                                                 @Part("session_token") RequestBody session_token,
                                                 @Part("receiver") RequestBody receiver,
                                                 @Part MultipartBody.Part message,
                                                 @Part("type") RequestBody type);

    /**
     * Posts a file part under message to send_chat together with a message_id text part.
     */
    @Multipart
    @POST("send_chat")
    Call<com.google.gson.JsonObject> send_message_with_image(@Part("session_token") RequestBody session_token,
                                                             @Part("message_id") RequestBody message_id,
                                                             @Part MultipartBody.Part message);


    /**
     * Parses the user record into UserCallBack.
     */
    @FormUrlEncoded
    @POST("get_user")
    Call<UserCallBack> getUserData(@Field("session_token") String session_token );

    /**
     * user_id is a String here and is sent as given.
     */
    @FormUrlEncoded
    @POST("remove_user")
    Call<com.google.gson.JsonObject> removeUSerFromLike(@Field("session_token") String session_token ,@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("like_unlike")
    Call<com.google.gson.JsonObject> sendSuperLike(@Field("session_token") String session_token ,@Field("like_dislike_json") JSONArray like_dislike_json);


    @FormUrlEncoded
    @POST("forgot_password")
    Call<com.google.gson.JsonObject> resetEmail(@Field("email") String email );

    /**
     * Same forgot_password path as resetEmail, but sends phone and code instead of email.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    Call<com.google.gson.JsonObject> resetEmailViaPhone(@Field("phone") String phone,
                                                        @Field("code") String code);

    /**
     * delete_type is a nullable Integer; a null value leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST("user_delete")
    Call<com.google.gson.JsonObject> userDelete(@Field("session_token") String session_token ,
                                                @Field("delete_type") Integer delete_type);


    /**
     * api_key and limit=20 are fixed in the URL and Retrofit appends q, so each search asks Giphy
     * for up to 20 results; the parameter named deviceToken carries the search text.
     */
    @GET("http://api.giphy.com/v1/gifs/search?api_key=YOUR_GIPHY_API_KEY&limit=20")
    Call<com.google.gson.JsonObject> serachGif(
            @Query("q") String deviceToken);

    /**
     * Trending GIFs with the same fixed key and limit, and no parameters.
     */
    @GET("http://api.giphy.com/v1/gifs/trending?api_key=YOUR_GIPHY_API_KEY&limit=20")
    Call<com.google.gson.JsonObject> getTrndingGif();

    /**
     * user_id is an Integer here, while removeUSerFromLike sends a String; both end up as decimal
     * text in the form.
     */
    @FormUrlEncoded
    @POST("unblock_user")
    Call<com.google.gson.JsonObject> unblockUser(@Field("session_token") String session_token ,
                                                @Field("user_id") Integer user_id);



    /**
     * Sends only the otp and the device fields, with no phone or session token.
     */
    @FormUrlEncoded
    @POST("verify_login_otp")
    Call<MobileCallBack> apiVerifyLoginOtp(
            @Field("otp") String otp,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token);

    /**
     * Posts phone, code and type to mobile_login and parses the reply into MobileCallBack, like
     * the other login calls.
     */
    @FormUrlEncoded
    @POST("mobile_login")
    Call<MobileCallBack> apiMobileLogin(
            @Field("phone")String phone,
            @Field("code")String code,
            @Field("type")String type
         );
}
