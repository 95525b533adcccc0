/*
 * Declares the app's HTTP calls as a Retrofit service interface, each method returning an RxJava
 * Observable that performs the request only once subscribed. Two families of endpoint sit side by
 * side: member and shopping calls keyed by an hcode query value, and index.php?route=api/... calls
 * that carry an api_token, which getApiToken obtains by posting a username and key. Registration
 * posts phone and device details as form fields while sending api_token in the URL query. All
 * paths are relative, so they resolve against the base URL the Retrofit instance is built with.
 */
package com.fentalin.madancollection.api;

import com.fentalin.madancollection.model.LocationModel;
import com.fentalin.madancollection.model.OtpResponse;
import com.fentalin.madancollection.model.UserLoginBean;
import com.fentalin.madancollection.model.UserProfileDetailsBean;
import com.fentalin.madancollection.model.UserShoppingDetailsBean;
import com.fentalin.madancollection.model.apitoken.ApiTokenResponse;
import com.fentalin.madancollection.model.club.BrandPurRes;
import com.fentalin.madancollection.model.club.ShopingBonusAmtModel;
import com.fentalin.madancollection.model.club.TotalPurchaseRes;
import com.fentalin.madancollection.model.customerledger.CustomerLedgerResponse;
import com.fentalin.madancollection.model.feedback.FeedbackQueListResponse;
import com.fentalin.madancollection.model.feedback.FeedbackSubmitResponse;
import com.fentalin.madancollection.model.homebanner.HomeBannerResponse;
import com.fentalin.madancollection.model.map.MapModel;
import com.fentalin.madancollection.model.notification.NotificationBadgeResponse;
import com.fentalin.madancollection.model.notification.NotificationDeleteResponse;
import com.fentalin.madancollection.model.notification.NotificationDetailResponse;
import com.fentalin.madancollection.model.notification.NotificationListResponse;
import com.fentalin.madancollection.model.notification.NotificationReadResponse;
import com.fentalin.madancollection.model.promos.PromosResponse;
import com.fentalin.madancollection.model.register.RegisterResponse;
import com.fentalin.madancollection.model.socilamedia.SocialMediaListResponse;
import com.fentalin.madancollection.model.storelist.StoreListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WebAPiClientEndPoints {

    /**
     * GetAPPOTP and MemberPassword both take only the mobile number and both decode into
     * OtpResponse, so callers read the same fields from either reply.
     */
    @GET("GetAPPOTP")
    Observable<OtpResponse> getOtp(@Query("mobile") String mobile);

    @GET("MemberPassword")
    Observable<OtpResponse> getPassword(@Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("CheckLoginStatus")
    Observable<UserLoginBean> UserLoginService(@Field("mobile") String mobile, @Field("pwd") String pwd);

    //Home Slider
    @GET("index.php?route=api/home")
    Observable<HomeBannerResponse> getHomeSlider(@Query("api_token") String apitoken);

    //UserDetailsService
    @GET("GetMemberDetails")
    Observable<UserProfileDetailsBean> UserDetailsService(@Query("hcode") String hcode);

    //UserShoppingAmountService
    @GET("GetShoppingAmount")
    Observable<UserShoppingDetailsBean> UserShoppingAmountService(@Query("hcode") String hcode);

    //Fetch API TOKEN
    @FormUrlEncoded
    @POST("index.php?route=api/login&api_token=")
    Observable<ApiTokenResponse> getApiToken(@Field("username") String userName, @Field("key") String key);


    /**
     * The notification calls below pair one identifier with the api_token, all as GET query
     * parameters: customer_id for the list and badge count, notification_id for delete, detail and
     * read.
     */
    @GET("index.php?route=api/home/getNotificationList")
    Observable<NotificationListResponse> getNotificationList(@Query("customer_id") String cusid, @Query("api_token") String apitoken);

    @GET("index.php?route=api/home/deleteNotification")
    Observable<NotificationDeleteResponse> deleteNotification(@Query("notification_id") String notiid, @Query("api_token") String apitoken);

    @GET("index.php?route=api/home/getNotificationDetail")
    Observable<NotificationDetailResponse> getNotificationDetail(@Query("notification_id") String notiid, @Query("api_token") String apitoken);

    @GET("index.php?route=api/home/readNotification")
    Observable<NotificationReadResponse> readNotification(@Query("notification_id") String notiid, @Query("api_token") String apitoken);

    @GET("index.php?route=api/home/badgeCount")
    Observable<NotificationBadgeResponse> getNotificationBadgeCount(@Query("customer_id") String customer_id, @Query("api_token") String apitoken);

    @GET("BrandWisePurchase")
    Observable<BrandPurRes> getBrandPur(@Query("hcode") String hcode);

    /**
     * Same GetShoppingAmount path as UserShoppingAmountService, but the reply is decoded into
     * ShopingBonusAmtModel instead of UserShoppingDetailsBean.
     */
    @GET("GetShoppingAmount")
    Observable<ShopingBonusAmtModel> getShopingAmt(@Query("hcode") String hcode);

    @GET("GetShoppingHistory")
    Observable<TotalPurchaseRes> getPurchaseData(@Query("hcode") String hcode);

    @GET("index.php?route=api/home/social")
    Observable<SocialMediaListResponse> getSocialMediaList(@Query("api_token") String apitoken);

    @GET("AppLastBillRating")
    Observable<FeedbackQueListResponse> getFeedbackData(@Query("hcode") String hcode);

    /**
     * This overload adds BillNo, BillDate and ShopCode to ask AppBillWiseRating about one bill,
     * while the one-argument form asks AppLastBillRating about the latest bill; both return
     * FeedbackQueListResponse.
     */
    @GET("AppBillWiseRating")
    Observable<FeedbackQueListResponse> getFeedbackData(@Query("hcode") String hcode, @Query("BillNo") String billno, @Query("BillDate") String billdate, @Query("ShopCode") String shopcode);

    /**
     * Sends the whole rating as one JSON string in the jsonstr form field, so the caller must
     * serialize it before calling.
     */
    @FormUrlEncoded
    @POST("AppReceiveBillWiseRating")
    Observable<FeedbackSubmitResponse> submitFeedback(@Field("jsonstr") String jsonstr);

    @GET("CustomerLedger")
    Observable<CustomerLedgerResponse> getCustomerLedger(@Query("hcode") String hcode, @Query("Groupcode") String Groupcode);

    /**
     * Adds sdate and edate to limit the ledger to a date range; Retrofit leaves out a query
     * parameter whose value is null, so passing null for either drops it from the URL.
     */
    @GET("CustomerLedger")
    Observable<CustomerLedgerResponse> getCustomerLedger(@Query("hcode") String hcode, @Query("Groupcode") String Groupcode, @Query("sdate") String sdate, @Query("edate") String edate);

    /**
     * Retrofit serializes sensor with toString, so true is sent as sensor=true, while mode and key
     * go out exactly as given.
     */
    @GET("maps/api/directions/json")
    Observable<MapModel> getDirection(@Query("origin") String origin, @Query("destination") String destination, @Query("sensor") boolean sensor, @Query("mode") String mode, @Query("key") String key);

    /**
     * The longi argument is sent under the query name long.
     */
    @GET("update_location.php")
    Observable<LocationModel> getUpdateLatLng(@Query("userid") String userid, @Query("lat") String lat, @Query("long") String longi);

    @GET("index.php?route=api/home/promos")
    Observable<PromosResponse> getPromos(@Query("api_token") String apitoken);

    @GET("index.php?route=api/home/store")
    Observable<StoreListResponse> gertStoreList(@Query("api_token") String apitoken);

    //Register Service
    @FormUrlEncoded
    @POST("index.php?route=api/customer/addCustomer")
    Observable<RegisterResponse> register(@Query("api_token") String api_token,
                                          @Field("phone") String phone, @Field("device_type") String device_type,
                                          @Field("device_id") String device_id, @Field("device_token") String device_token );

}
