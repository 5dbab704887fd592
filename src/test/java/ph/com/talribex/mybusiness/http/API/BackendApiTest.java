package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Instant;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResult;
import ph.com.talribex.mybusiness.http.model.VerifyOtpData;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's API services against the backend stand-in on loopback: tokens, OTPs, a write seen by a later
 * read, and the error envelope as the presenters parse it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    private static BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final VerifyApiService verify = VerifyApiService.createVerifyApiServiceInstance();

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void deliverOnTheCallingThread() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        assertEquals(server.url(), BaseApiService.BASE_URL);
    }

    @After
    public void restoreSchedulers() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void issuedTokenIsAcceptedAndAWrongOneRefused() {
        String customer = "8000000001";
        AccessTokenResponse token = issueToken(customer);
        assertTrue(token.getResults().getExpiresIn() > 0);

        useToken(customer, token.getResults().getAccessToken());
        assertEquals("Jose", AccountApiService.createAccountApiServiceInstance()
                .getAccountDetails(context, customer).blockingFirst().getResults().getFirstName());

        useToken(customer, "not-a-token");
        HttpException refused = httpError(() -> AccountApiService.createAccountApiServiceInstance()
                .getAccountDetails(context, customer).blockingFirst());
        assertEquals(401, refused.code());
        assertFalse(ResponseUtil.isNetworkError(refused));
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeAccepted() {
        String customer = "09170000002";
        SendOtpResponse sent = verify.sendOtp(customer, false, true, "device-1", false).blockingFirst();
        String token = sent.getResults().getToken();

        BaseResponse wrong = errorBody(httpError(() -> verify.verifyOtp(customer, token, "wrong", "MOBILE_NUMBER", null).blockingFirst()));
        assertEquals("Invalid Code", wrong.getError().getMessage());

        String code = server.lastOtp("09170000002").code;
        VerifyOtpData ids = verify.verifyOtp(customer, token, code, "MOBILE_NUMBER", null).blockingFirst().getResults();
        assertFalse(ids.getDeveloperID().isEmpty());
    }

    @Test
    public void wrongCodesLockTheAccountUntilTheGivenTime() {
        String customer = "09170000003";
        String token = verify.sendOtp(customer, false, true, "device-1", false).blockingFirst().getResults().getToken();
        BaseResponse last = null;
        for (int i = 0; i < 6; i++) {
            last = errorBody(httpError(() -> verify.verifyOtp(customer, token, "wrong", "MOBILE_NUMBER", null).blockingFirst()));
        }
        assertEquals("Invalid Code", last.getError().getMessage());

        String code = server.lastOtp("09170000003").code;
        BaseResponse locked = errorBody(httpError(() -> verify.verifyOtp(customer, token, code, "MOBILE_NUMBER", null)
                .blockingFirst()));
        assertEquals(405, locked.getError().getCode());
        assertTrue(Instant.parse(locked.getError().getOtpLockEnd()).isAfter(Instant.now()));
    }

    @Test
    public void provisionedPromoShowsInSubscriptionsAndSpendsTheLoad() {
        String customer = "09170000001";
        signIn(customer);
        AccountApiService api = AccountApiService.createAccountApiServiceInstance();

        api.provision(context, customer, "MYBIZSURF299").blockingFirst();

        boolean listed = false;
        for (SubscriptionsResult s : api.getSubscriptions(context, customer).blockingFirst().getResults()) {
            listed |= s.getName().equals("MYBIZSURF299");
        }
        assertTrue(listed);
        assertEquals("201.00", api.getBalance(context, customer).blockingFirst().getBalance().getAmount());
    }

    @Test
    public void ineligibleUpgradeAnswersTheErrorEnvelope() {
        signIn("8000000002");
        HttpException e = httpError(() -> AccountApiService.createAccountApiServiceInstance()
                .getPlans(context, "8000000002").blockingFirst());
        assertFalse(ResponseUtil.isNetworkError(e));
        assertEquals(508, errorBody(e).getError().getCode());
    }

    private VerifyOtpData logIn(String customer) {
        String token = verify.sendOtp(customer, false, true, "device-1", false).blockingFirst().getResults().getToken();
        String code = server.outbox().get(server.outbox().size() - 1).code;
        return verify.verifyOtp(customer, token, code, "MOBILE_NUMBER", null).blockingFirst().getResults();
    }

    /** Logs in, then asks for a token with the ids the log-in returned (AccessTokenApiService decrypts them first). */
    private AccessTokenResponse issueToken(String customer) {
        VerifyOtpData ids = logIn(customer);
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseApiService.BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000, 32000, false).build())
                .build().create(AccessTokenApi.class)
                .getAccessToken(ids.getDeveloperID(), ids.getClientID()).blockingFirst();
    }

    private void signIn(String customer) {
        useToken(customer, issueToken(customer).getResults().getAccessToken());
    }

    private static void useToken(String customer, String token) {
        LoginStatePrefs.saveCurrentUserId(customer);
        UserPrefs.setAccessToken(customer, token, 3600);
        UserPrefs.setExpiresIn(customer, 3600);
    }

    private static HttpException httpError(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e;
        } catch (RuntimeException e) {
            if (e.getCause() instanceof HttpException) {
                return (HttpException) e.getCause();
            }
            throw e;
        }
        fail("expected an HTTP error");
        return null;
    }

    private static BaseResponse errorBody(HttpException e) {
        try {
            return new Gson().fromJson(e.response().errorBody().string(), BaseResponse.class);
        } catch (IOException io) {
            throw new AssertionError(io);
        }
    }
}
