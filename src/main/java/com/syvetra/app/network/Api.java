/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method returns a Call that callers run with execute or enqueue. Most
 * endpoints are form-encoded POSTs whose @Field names must match the parameter names the server
 * reads. The splash, update and announcement lookups are plain GETs. All paths are relative, so
 * they resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.syvetra.app.network;

import com.syvetra.app.apiutills.datamodel.appupdate.AppUpdateResponse;
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardResponse;
import com.syvetra.app.data.model.ImageResponse;
import com.syvetra.app.data.model.announcements.AnnouncementResponse;
import com.syvetra.app.data.model.ansModel.AnsModel;
import com.syvetra.app.data.model.login_model.LoginResponse;
import com.syvetra.app.data.model.myQuestionsModelv2.MyQuestionsModel;
import com.syvetra.app.data.model.otpResponse.OtpResponse;
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem;
import com.syvetra.app.data.model.postResponse.PostResponse;
import com.syvetra.app.data.model.postResponsev2.PostResponsev2;
import com.syvetra.app.data.model.splashDetails.SplashDetailsModel;
import com.syvetra.app.data.model.statusModel.ScholarshipSatus;
import com.syvetra.app.data.model.total_count_response.CountResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Api {
    /**
     * The response body is parsed as a bare JSON array into an ArrayList, not into a wrapper
     * object.
     */
    @FormUrlEncoded
    @POST("get_ques_for_teacher_v3.php")
    Call<ArrayList<PendingQuestionItem>> getPendingQuestions(@Field("id") String id);

    /**
     * The response is read as a plain String, so the Retrofit instance needs a converter that can
     * produce String bodies.
     */
    @FormUrlEncoded
    @POST("update-token.php")
    Call<String> updateToken(@Field("id") String id,@Field("token") String token);

    /**
     * The form field is named id, but it carries the answer's id passed in ans_id.
     */
    @FormUrlEncoded
    @POST("edit-ans.php")
    Call<OtpResponse> editAns(@Field("id") String ans_id,@Field("ans") String ans);

    @FormUrlEncoded
    @POST("get-total-ans.php")
    Call<CountResponse> getTotalAns(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("get-total-questions.php")
    Call<CountResponse> getTotalQuestions(@Field("user_id") String user_id);

    /**
     * pageno is sent as a String, so the caller formats the page number itself; subject narrows
     * the same paged post feed that getPosts returns.
     */
    @FormUrlEncoded
    @POST("get_post_by_subject.php")
    Call<PostResponsev2> getPostsBySubject(@Field("pageno") String pageno, @Field("subject") String subject);

    @FormUrlEncoded
    @POST("get_postv4.php")
    Call<PostResponsev2> getPosts(@Field("pageno") String pageno);

    @FormUrlEncoded
    @POST("post-scholarship.php")
    Call<OtpResponse> postScholarship(@Field("name") String name, @Field("mobile") String mobile, @Field("user_id") String user_id, @Field("ans") String ans);

    /**
     * The image travels as an ordinary form field, not a multipart part, so it has to be encoded
     * as text before the call.
     */
    @FormUrlEncoded
    @POST("add_image.php")
    Call<ImageResponse> uploadImage(@Field("post_image") String img);

    @GET("splash_details.php")
    Call<SplashDetailsModel> getSplashDetails();

    /**
     * Unlike the other paths this one has no .php suffix, and Retrofit requests it exactly as
     * written.
     */
    @GET("if_update_available")
    Call<AppUpdateResponse> getAppUpdate();

    //login
    @FormUrlEncoded
    @POST("send_otp.php")
    Call<OtpResponse> requestOtp(@Field("mobile") String mobile);

    /**
     * The server checks the code it sent; the app never receives it. Sign-up and reset send it again as proof.
     */
    @FormUrlEncoded
    @POST("verify_otp.php")
    Call<OtpResponse> verifyOtp(@Field("mobile") String mobile, @Field("code") String code);

    //setupProfile
    @FormUrlEncoded
    @POST("signup.php")
    Call<OtpResponse> requestsetUpProfile(@Field("post_email") String post_email,
                                          @Field("post_pass") String post_pass,
                                          @Field("post_name") String post_name,
                                          @Field("post_mobile") String post_mobile,
                                          @Field("post_token") String post_token,
                                          @Field("type") String type,
                                          @Field("subjects") String subjects,
                                          @Field("instituationName") String instituationName,
                                          @Field("class") String class_number,
                                          @Field("code") String code
    );

    //reset password
    @FormUrlEncoded
    @POST("resect-pass.php")
    Call<OtpResponse> resetPass(@Field("mobile") String mobile,
                                @Field("password") String pass,
                                @Field("code") String code

    );


    //login
    @FormUrlEncoded
    @POST("login.php")
    Call<LoginResponse> requestLogin(@Field("mobile") String mobile,
                                     @Field("pass") String pass,
                                     @Field("token") String token


    );


    //getMyQuestions
    @FormUrlEncoded
    @POST("get_my_quens.php")
    Call<PostResponse> getMyQuestions(@Field("user_id") String userId);

    //get answers of questions
    @FormUrlEncoded
    @POST("get-ans-of-quens.php")
    Call<AnsModel> getAns(@Field("id") String id);

    /**
     * Each argument is matched to its form field by annotation, not by position, so clas is sent
     * as class and quens as quens. date is free text whose format the caller decides.
     */
    @FormUrlEncoded
    @POST("add_post.php")
    Call<OtpResponse> requestAddPost(@Field("user_id") String userId,

                                     @Field("user_name") String userName,

                                     @Field("user_email") String userEmail,

                                     @Field("date") String date,

                                     @Field("quens") String quens,

                                     @Field("subject") String subject,

                                     @Field("class") String clas,

                                     @Field("can") String can


    );

    @FormUrlEncoded
    @POST("give_ans.php")
    Call<OtpResponse> giveAns(@Field("post_id") String post_id,

                              @Field("post_user_id") String post_user_id,

                              @Field("user_id") String user_id,

                              @Field("user_name") String user_name,

                              @Field("date") String date,

                              @Field("ans") String ans,

                              @Field("subject") String subject,

                              @Field("image") String image,
                              @Field("institutionname") String institutionname


    );

    @GET("announcements.php")
    Call<AnnouncementResponse> getAnnouncement();

    /**
     * Both user_id and pageno go as strings, and the result is parsed into MyQuestionsModel
     * instead of the PostResponse that getMyQuestions uses.
     */
    @FormUrlEncoded
    @POST("get_my_questions_v2.php")
    Call<MyQuestionsModel> getMyQuestionsv2(@Field("user_id") String userid, @Field("pageno") String pageno);

    /**
     * type is passed to the server unchanged, next to the user's id, to choose which leaderboard
     * comes back.
     */
    @FormUrlEncoded
    @POST("leader_board.php")
    Call<LeaderBoardResponse> getLeaderBoard(@Field("type") String type,@Field("user_id") String user_id);

    /**
     * The scholarship status for the given id is parsed into a ScholarshipSatus body.
     */
    @FormUrlEncoded
    @POST("get-scholarship-status.php")
    Call<ScholarshipSatus> getStatus(@Field("id") String id);

}
