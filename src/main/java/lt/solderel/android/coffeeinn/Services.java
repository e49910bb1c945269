/*
 * Retrofit interface for the backend: each method returns an unexecuted Call, which
 * BaseActivity.makeCall enqueues and tracks. Relative paths resolve against the base URL of the
 * Retrofit instance built from this interface, while getDirections uses an absolute URL. Request
 * bodies are serialized by the Retrofit converter, and Call<Void> methods read no response body.
 */
package lt.solderel.android.coffeeinn;

import com.google.gson.JsonObject;

import java.util.List;

import lt.solderel.android.coffeeinn.models.Cafe;
import lt.solderel.android.coffeeinn.models.ClaimCouponBody;
import lt.solderel.android.coffeeinn.models.ClaimCouponResponse;
import lt.solderel.android.coffeeinn.models.Coordinate;
import lt.solderel.android.coffeeinn.models.CreditCard;
import lt.solderel.android.coffeeinn.models.CreditCardRequest;
import lt.solderel.android.coffeeinn.models.CreditCardType;
import lt.solderel.android.coffeeinn.models.Drink;
import lt.solderel.android.coffeeinn.models.EventGiftBody;
import lt.solderel.android.coffeeinn.models.FAQ;
import lt.solderel.android.coffeeinn.models.Gift;
import lt.solderel.android.coffeeinn.models.LoyaltyCard;
import lt.solderel.android.coffeeinn.models.NewsItem;
import lt.solderel.android.coffeeinn.models.NotificationSettings;
import lt.solderel.android.coffeeinn.models.NotificationTokenBody;
import lt.solderel.android.coffeeinn.models.PaymentPreferences;
import lt.solderel.android.coffeeinn.models.PromotionBody;
import lt.solderel.android.coffeeinn.models.PromotionResponse;
import lt.solderel.android.coffeeinn.models.SendGiftBody;
import lt.solderel.android.coffeeinn.models.Terms;
import lt.solderel.android.coffeeinn.models.Transaction;
import lt.solderel.android.coffeeinn.models.User;
import lt.solderel.android.coffeeinn.models.VerificationBody;
import lt.solderel.android.coffeeinn.models.Wallet;
import lt.solderel.android.coffeeinn.models.directions.GoogleDirections;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Services {

    @POST("auth/email/login")
    Call<User> loginEmail(@Body User user);

    @POST("auth/facebook/login")
    Call<User> loginFaceook(@Body User user);

    @POST("auth/email/register")
    Call<User> registerEmail(@Body User user);

    @POST("auth/facebook/register")
    Call<User> registerFacebook(@Body User user);

    @POST("auth/resend")
    Call<Void> resendPassword(@Body User user);

    @POST("auth/confirm/resend")
    Call<Void> resendConfirmation(@Body User user);

    /**
     * The code goes into the path, URL-encoded by Retrofit, and is sent with a JSON object body.
     */
    @POST("auth/confirm/{code}")
    Call<User> confirmEmail(@Path("code") String code, @Body JsonObject body);

    /**
     * GET and POST on the same path read and write the profile.
     */
    @GET("api/profile")
    Call<User> getProfile();

    @POST("api/profile")
    Call<Void> setProfile(@Body User user);

    @POST("api/profile/verification")
    Call<Void> verifyPhone(@Body VerificationBody body);

    @POST("api/profile/verification/confirm")
    Call<Void> confirmPhone(@Body VerificationBody body);

    @POST("api/profile/password")
    Call<Void> changePassword(@Body User user);

    /**
     * Sent by BaseActivity on a LogoutEvent; its result does not change the outcome, because
     * success and failure both end the local session.
     */
    @POST("api/profile/logout")
    Call<Void> logout();

    @POST("api/gift/transfer/phone")
    Call<Void> sendGift(@Body SendGiftBody body);

    @POST("api/gift/send/phone")
    Call<Void> sendDrink(@Body SendGiftBody body);

    @GET("api/gift/drinks")
    Call<List<Drink>> drinks();

    @GET("api/gift/list")
    Call<List<Gift>> gifts();

    /**
     * The id selects the gift type in the path, and the body is sent as JSON.
     */
    @POST("api/gift/types/{id}/claim")
    Call<Void> claimEventGift(
            @Path("id") String id,
            @Body EventGiftBody body
    );

    @POST("api/gift/claim/product")
    Call<ClaimCouponResponse> claimCoupon(
            @Body ClaimCouponBody body
    );



    /**
     * GET and POST on the same path read and write the notification preferences.
     */
    @GET("api/profile/notifications/preferences")
    Call<NotificationSettings> getNotifications();

    @POST("api/profile/notifications/preferences")
    Call<Void> setNotifications(@Body NotificationSettings settings);

    @POST("api/profile/location")
    Call<Void> location(@Body Coordinate body);

    @GET("api/wallet")
    Call<Wallet> wallet();

    @POST("api/wallet/promotion")
    Call<PromotionResponse> activatePromoCode(@Body PromotionBody body);

    /**
     * Both bounds become path segments in decimal form; for example, start 5 and end 9 request
     * api/transactions/5/9.
     */
    @GET("api/transactions/{start}/{end}")
    Call<List<Transaction>> transactions(@Path("start") long start, @Path("end") long end);

    /**
     * For example, page 2 with limit 20 requests api/news/2/20.
     */
    @GET("api/news/{page}/{limit}")
    Call<List<NewsItem>> news(@Path("page") long page, @Path("limit") int limit);

    @GET("faq")
    Call<FAQ> faq();

    @GET("terms")
    Call<Terms> terms();

    @GET("api/cafes")
    Call<List<Cafe>> cafes();

    @POST("api/profile/notifications/token")
    Call<Void> setNotificationToken(@Body NotificationTokenBody body);

    @GET("api/payment/bank-cards")
    Call<List<CreditCard>> getCreditCards();

    @GET("api/payment/bank-cards/{cardId}")
    Call<CreditCard> getCreditCardDetails(@Path("cardId") String cardId);

    @GET("api/payment/bank-card-types")
    Call<List<CreditCardType>> creditCardTypes();

    /**
     * The trailing slash is kept, so adding goes to api/payment/bank-cards/, while listing and
     * updating use the path without it.
     */
    @POST("api/payment/bank-cards/")
    Call<CreditCardRequest> addCreditCard(@Body CreditCard creditCard);

    /**
     * The card id is URL-encoded into the path.
     */
    @DELETE("api/payment/bank-cards/{cardId}")
    Call<Void> removeCreditCard(@Path("cardId") String cardId);

    @PUT("api/payment/bank-cards")
    Call<Void> updateCreditCard(@Body CreditCard card);

    @GET("api/payment/loyalty-cards")
    Call<List<LoyaltyCard>> loyaltyCards();

    @POST("api/payment/loyalty-cards")
    Call<Void> addLoyaltyCard(@Body LoyaltyCard card);

    /**
     * The card number is URL-encoded into the path in the same way.
     */
    @DELETE("api/payment/loyalty-cards/{cardNumber}")
    Call<Void> removeLoyaltyCard(@Path("cardNumber") String cardNumber);

    /**
     * Reading and writing use different paths: info for reading, preferences for writing.
     */
    @GET("api/payment/info")
    Call<PaymentPreferences> getPaymentPreferences();

    @POST("api/payment/preferences")
    Call<Void> setPaymentPreferences(@Body PaymentPreferences body);

    /**
     * The absolute URL replaces the base URL for this method only. The query parameters are
     * appended after the trailing "?", and Retrofit leaves out any whose value is null; for
     * example, a null waypoints sends no waypoints parameter.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json?")
    Call<GoogleDirections> getDirections(
            @Query("key") String key,
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("waypoints") String waypoints,
            @Query("mode") GoogleDirections.Mode mode
    );
}
