package top.sydedor.dms.model.http;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;
import top.sydedor.dms.model.pojo.AliOss;
import top.sydedor.dms.model.pojo.AppVersion;
import top.sydedor.dms.model.pojo.Banner;
import top.sydedor.dms.model.pojo.CartItem;
import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.model.pojo.CourseFilter;
import top.sydedor.dms.model.pojo.DayStatic;
import top.sydedor.dms.model.pojo.Exercise;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonCart;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.Message;
import top.sydedor.dms.model.pojo.MonthStatic;
import top.sydedor.dms.model.pojo.MonthVipGroup;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.OrderRequest;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.PayBean;
import top.sydedor.dms.model.pojo.SchoolCategory;
import top.sydedor.dms.model.pojo.Statistics;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserInvite;
import top.sydedor.dms.model.pojo.UserSocials;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.model.pojo.Vip;
import top.sydedor.dms.model.pojo.VipLevel;
import top.sydedor.dms.model.pojo.WoMusicCode;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.platform.model.pojo.TelecomUnSubscribe;

/**
 * The app server's API. Paths are relative to the base URL; the auth token travels in the
 * "Authorization" header (see HttpClient). Argument order follows the callers.
 */
public interface HttpApi {

    // ---- account ----

    @FormUrlEncoded
    @POST("account/login")
    Observable<User> login(@Field("phone") String phone, @Field("password") String password,
                           @Field("platform") int platform, @Field("model") String model);

    @FormUrlEncoded
    @POST("account/social-login")
    Observable<User> socialLogin(@Field("socialId") String socialId, @Field("socialUnionId") String socialUnionId,
                                 @Field("socialType") int socialType, @Field("nickname") String nickname,
                                 @Field("avatar") String avatar, @Field("intro") String intro,
                                 @Field("platform") int platform, @Field("model") String model);

    @FormUrlEncoded
    @POST("account/register")
    Observable<User> register(@Field("phone") String phone, @Field("smsCode") String smsCode,
                              @Field("password") String password, @Field("model") String model,
                              @Field("platform") int platform, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("account/bind-phone")
    Observable<User> bindPhone(@Field("phone") String phone, @Field("smsCode") String smsCode,
                               @Field("password") String password, @Field("socialId") String socialId,
                               @Field("socialUnionId") String socialUnionId, @Field("socialType") int socialType,
                               @Field("nickname") String nickname, @Field("avatar") String avatar,
                               @Field("intro") String intro, @Field("platform") int platform,
                               @Field("model") String model);

    @GET("account/picture-code")
    Observable<ResponseBody> fetchRCode(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("account/sms-code")
    Observable<Void> fetchSmsCode(@Field("phone") String phone, @Field("status") int status);

    @FormUrlEncoded
    @POST("account/sms-code")
    Observable<Void> fetchSmsCode2(@Field("phone") String phone, @Field("status") int status,
                                   @Field("pictureCode") String rCode);

    @FormUrlEncoded
    @POST("account/password/reset")
    Observable<Void> resetPwdBySms(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                   @Field("password") String password);

    @FormUrlEncoded
    @POST("users/{userId}/password")
    Observable<Void> resetPwd(@Path("userId") int uid, @Field("oldPassword") String oldPassword,
                              @Field("password") String password);

    @FormUrlEncoded
    @POST("account/scan-login")
    Observable<Void> scanLogin(@Field("uid") int uid, @Field("platform") int platform, @Field("code") String code);

    // ---- users ----

    @GET("users/{userId}")
    Observable<User> fetchUserInfo(@Query("uid") int uid, @Path("userId") int userId);

    @FormUrlEncoded
    @POST("users/{userId}/profile")
    Observable<Void> profile(@Path("userId") int userId, @Field("uid") int uid, @Field("nickname") String nickname,
                             @Field("province") String province, @Field("city") String city,
                             @Field("intro") String intro, @Field("gender") int gender,
                             @Field("avatar") String avatar, @Field("job") String job,
                             @Field("cover") String cover, @Field("level") String level,
                             @Field("grade") String grade);

    @FormUrlEncoded
    @POST("users/{userId}/mail/code")
    Observable<Void> mailCode(@Path("userId") int uid, @Field("mail") String mail);

    @FormUrlEncoded
    @POST("users/{userId}/mail")
    Observable<Void> bindMail(@Path("userId") int uid, @Field("mail") String mail, @Field("code") String code);

    @DELETE("users/{userId}/mail")
    Observable<Void> unbindMail(@Path("userId") int uid);

    @GET("users/{userId}/socials")
    Observable<List<UserSocials>> fetchSocials(@Path("userId") int uid);

    @FormUrlEncoded
    @POST("users/{userId}/socials")
    Observable<UserSocials> bindSocail(@Path("userId") int uid, @Field("socialId") String socialId,
                                       @Field("socialUnionId") String socialUnionId,
                                       @Field("socialType") int socialType, @Field("nickname") String nickname,
                                       @Field("avatar") String avatar, @Field("intro") String intro,
                                       @Field("platform") int platform, @Field("model") String model);

    @DELETE("users/{userId}/socials/{socialType}")
    Observable<Void> unBindSocail(@Path("userId") int uid, @Query("socialId") String socialId,
                                  @Path("socialType") int socialType);

    @GET("users/{userId}/invites")
    Observable<List<UserInvite>> fetchInvites(@Path("userId") int userId, @Query("uid") int uid);

    @GET("users/{userId}/messages")
    Observable<List<Message>> fetchMessage(@Path("userId") int uid, @Query("type") int type,
                                           @Query("status") int status);

    @FormUrlEncoded
    @POST("users/{userId}/push")
    Observable<Void> bindPush(@Path("userId") int uid, @Field("pushToken") String pushToken,
                              @Field("platform") int platform, @Field("versionCode") int versionCode,
                              @Field("version") String version, @Field("model") String model);

    @GET("users/{userId}/statistics")
    Observable<Statistics> fetchStatistics(@Path("userId") int uid);

    @GET("users/{userId}/statistics/days")
    Observable<MonthStatic> fetchMonthStatics(@Path("userId") int uid, @Query("start") long startTime,
                                              @Query("end") long endTime);

    @GET("users/{userId}/statistics/topics")
    Observable<DayStatic> fetchDayStatics(@Path("userId") int uid, @Query("start") long startTime,
                                          @Query("end") long endTime);

    @GET("users/{userId}/studying")
    Observable<List<Lesson>> fetchStuding(@Path("userId") int uid, @Query("offset") int offset,
                                          @Query("limit") int limit, @Query("status") int status);

    @GET("users/{userId}/favorites")
    Observable<List<Lesson>> fetchCollectedLessons(@Path("userId") int uid, @Query("offset") int offset,
                                                   @Query("limit") int limit);

    @GET("users/{userId}/lessons")
    Observable<List<Lesson>> fetchJoinLesson(@Path("userId") int userId, @Query("uid") int uid,
                                             @Query("offset") int offset, @Query("limit") int limit);

    @GET("users/{userId}/follows")
    Observable<List<TeacherIndex>> fetchFollowTeacher(@Query("uid") int uid, @Path("userId") int userId,
                                                      @Query("offset") int offset, @Query("limit") int limit);

    // ---- app ----

    @GET("app/version")
    Observable<AppVersion> versionUpdate(@Query("platform") int platform);

    @GET("app/oss")
    Observable<AliOss> fetchOss();

    @FormUrlEncoded
    @POST("feedback")
    Observable<Void> feedback(@Field("uid") int uid, @Field("content") String content,
                              @Field("contact") String contact);

    // ---- home / browse ----

    @GET("home/banners")
    Observable<List<Banner>> fetchBanner();

    @GET("home/index")
    Observable<LessonIndex> fetchIndex(@Query("uid") int uid, @Query("offset") int offset, @Query("limit") int limit);

    @GET("home/teachers")
    Observable<List<TeacherIndex>> fetchTeacherIndex(@Query("uid") int uid, @Query("offset") int offset,
                                                     @Query("limit") int limit);

    @GET("lessons/recommended")
    Observable<List<Lesson>> fetchMoreRec(@Query("uid") int uid, @Query("offset") int offset, @Query("limit") int limit);

    @GET("lessons/free")
    Observable<List<Lesson>> fetchMoreFree(@Query("uid") int uid, @Query("offset") int offset, @Query("limit") int limit);

    @GET("categories")
    Observable<List<SchoolCategory>> fetchCategories();

    @GET("categories/{categoryId}/grades")
    Observable<List<CourseFilter>> levelFilter(@Path("categoryId") int categoryId);

    @GET("filters/{type}")
    Observable<List<CourseFilter>> courseFilter(@Path("type") String filterType);

    @GET("lessons")
    Observable<List<Lesson>> queryLessons(@Query("uid") int uid, @Query("name") String name,
                                          @Query("subject") String subject, @Query("grade") String grade,
                                          @Query("edition") String bookVersion, @Query("type") int type,
                                          @Query("sort") int sort, @Query("offset") int offset,
                                          @Query("limit") int limit);

    @GET("lessons/search")
    Observable<List<Lesson>> searchLesson(@Query("uid") int uid, @Query("keyword") String keyword,
                                          @Query("type") int type, @Query("offset") int offset,
                                          @Query("limit") int limit);

    @GET("teachers/search")
    Observable<List<TeacherIndex>> searchTeacher(@Query("uid") int uid, @Query("keyword") String keyword,
                                                 @Query("offset") int offset, @Query("limit") int limit);

    @GET("teachers")
    Observable<List<TeacherIndex>> advanceFetchTeachers(@Query("uid") int uid, @Query("keyword") String keyword,
                                                        @Query("offset") int offset, @Query("limit") int limit,
                                                        @Query("grade") String grade, @Query("level") String level,
                                                        @Query("sort") int sort);

    @GET("teachers")
    Observable<List<TeacherIndex>> advanceFetchTeachersNoFilter(@Query("uid") int uid, @Query("offset") int offset,
                                                                @Query("limit") int limit, @Query("sort") int sort);

    @GET("teachers/{teacherId}")
    Observable<TeacherIndex> fetchTeacherInfo(@Path("teacherId") int teacherId, @Query("teacherId") int id,
                                              @Query("uid") int uid);

    @GET("teachers/{teacherId}/lessons")
    Observable<List<Lesson>> fetchAllLessons(@Path("teacherId") int teacherId, @Query("uid") int uid,
                                             @Query("offset") int offset, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("teachers/{teacherId}/follow")
    Observable<Void> follow(@Path("teacherId") int teacherId, @Field("teacherId") int id, @Field("uid") int uid);

    @DELETE("teachers/{teacherId}/follow")
    Observable<Void> unFollow(@Path("teacherId") int teacherId, @Query("teacherId") int id, @Query("uid") int uid);

    // ---- course ----

    @GET("lessons/{lessonId}")
    Observable<LessonDetail> fetchLessonDetail(@Path("lessonId") int lessonId, @Query("uid") int uid);

    @GET("lessons/{lessonId}/contents")
    Observable<List<LessonContent>> fetchLessonContents(@Path("lessonId") int lessonId, @Query("lessonId") int id);

    @FormUrlEncoded
    @POST("lessons/{lessonId}/favor")
    Observable<Void> favor(@Path("lessonId") int lessonId, @Field("uid") int uid);

    @DELETE("lessons/{lessonId}/favor")
    Observable<Void> unFavor(@Path("lessonId") int lessonId, @Query("uid") int uid);

    @FormUrlEncoded
    @POST("lessons/{lessonId}/zan")
    Observable<Void> zan(@Path("lessonId") int lessonId, @Field("uid") int uid);

    @DELETE("lessons/{lessonId}/zan")
    Observable<Void> unZan(@Path("lessonId") int lessonId, @Query("uid") int uid);

    @GET("lessons/{lessonId}/zans")
    Observable<List<Zan>> fetchZans(@Path("lessonId") int lessonId, @Query("uid") int uid,
                                    @Query("offset") int offset, @Query("limit") int limit);

    @GET("lessons/{lessonId}/comments")
    Observable<List<Comment>> fetchComments(@Path("lessonId") int lessonId, @Query("uid") int uid,
                                            @Query("offset") int offset, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("lessons/{lessonId}/comments")
    Observable<Comment> postComment(@Path("lessonId") int lessonId, @Field("uid") int uid,
                                    @Field("lessonId") int id, @Field("content") String content,
                                    @Field("up") int up);

    @FormUrlEncoded
    @POST("lessons/{lessonId}/start")
    Observable<Void> startLearn(@Path("lessonId") int lessonId, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("lessons/{lessonId}/restart")
    Observable<Void> reStartLearn(@Path("lessonId") int lessonId, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("lessons/{lessonId}/records")
    Observable<Void> postLearnRecord(@Path("lessonId") int lessonId, @Field("uid") int uid,
                                     @Field("lessonId") int id, @Field("sectionId") int sectionId,
                                     @Field("startTime") long startTime, @Field("endTime") long endTime,
                                     @Field("during") int during, @Field("progress") int progress);

    @GET("sections/{sectionId}/video")
    Observable<Video> fetchVideo(@Path("sectionId") int sectionId);

    @GET("exercises")
    Observable<List<Exercise>> fetchExercises(@Query("uid") int uid, @Query("sectionId") int sectionId);

    // ---- cart / orders / coupons ----

    @FormUrlEncoded
    @POST("users/{userId}/cart")
    Observable<Void> addCart(@Path("userId") int uid, @Field("lessonId") int lessonId);

    @GET("users/{userId}/cart")
    Observable<List<LessonCart>> fetchCart(@Path("userId") int uid);

    @GET("users/{userId}/cart/count")
    Observable<CartItem> fetchCartCount(@Path("userId") int uid);

    @DELETE("users/{userId}/cart")
    Observable<Void> deleteCart(@Path("userId") int uid, @Query("ids") String ids);

    @GET("users/{userId}/coupons")
    Observable<List<CouponIndex>> fetchCoupon(@Path("userId") int userId, @Query("uid") int uid,
                                              @Query("offset") int offset, @Query("limit") int limit,
                                              @Query("status") int status);

    @POST("orders")
    Observable<OrderResult> buy(@Body OrderRequest request);

    @GET("users/{userId}/orders")
    Observable<List<OrderDetail>> fetchOrders(@Path("userId") int uid, @Query("offset") int offset,
                                              @Query("limit") int limit, @Query("status") int status);

    @GET("orders/{orderId}")
    Observable<OrderDetail> fetchOrderDetail(@Path("orderId") int orderId, @Query("uid") int uid,
                                             @Query("orderId") int id);

    @FormUrlEncoded
    @POST("orders/{orderId}/cancel")
    Observable<Void> cancelOrder(@Path("orderId") int orderId, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("orders/{orderId}/pay")
    Observable<PayBean> pay(@Path("orderId") int orderId, @Field("uid") int uid, @Field("payType") int payType);

    @FormUrlEncoded
    @POST("orders/{orderId}/pay")
    Observable<PayBean> pay(@Path("orderId") int orderId, @Field("uid") int uid, @Field("payType") int payType,
                            @Field("ip") String ip, @Field("imei") String imei, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("orders/{orderId}/telecom")
    Observable<Void> telecomOrderSync(@Path("orderId") int orderId, @Field("orderId") int id,
                                      @Field("telecomOrderNo") String telecomOrderNo);

    // ---- vip ----

    @GET("users/{userId}/vip")
    Observable<UserVip> fetchVip(@Path("userId") int userId, @Query("uid") int uid);

    @GET("users/{userId}/vip/level")
    Observable<VipLevel> fetchVipLevel(@Path("userId") int userId, @Query("uid") int uid);

    @FormUrlEncoded
    @POST("users/{userId}/vip/exchange")
    Observable<Void> exchangeVip(@Path("userId") int userId, @Field("uid") int uid, @Field("code") String code);

    @GET("vip/items")
    Observable<List<Vip>> fetchVipItems(@Query("uid") int uid, @Query("type") int type);

    @GET("vip/month-groups")
    Observable<List<MonthVipGroup>> fetchMonthVipGroups(@Query("uid") int uid);

    @FormUrlEncoded
    @POST("vip/orders")
    Observable<OrderResult> buyVip(@Field("uid") int uid, @Field("itemId") int itemId,
                                   @Field("couponId") int couponId, @Field("myCouponId") int myCouponId);

    @FormUrlEncoded
    @POST("vip/month-orders")
    Observable<OrderResult> buyMonthVip(@Field("uid") int uid, @Field("itemId") int itemId);

    @FormUrlEncoded
    @POST("vip/wo-music/code")
    Observable<WoMusicCode> fetchWoMusicCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("vip/wo-music/unsubscribe")
    Observable<Void> unSubscribesWoMusic(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                         @Field("uid") int uid, @Field("platform") int platform);

    @GET("vip/telecom/out-order")
    Observable<TelecomUnSubscribe> fetchTelecomOutOrder(@Query("phone") String account);

    @FormUrlEncoded
    @POST("vip/wo-plus/confirm")
    Observable<Void> confirmWoPlusOrder(@Field("orderNo") String orderNo, @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("vip/wo-plus2/confirm")
    Observable<Void> confirmWoPlus2Order(@Field("orderNo") String orderNo, @Field("smsCode") String smsCode);
}
