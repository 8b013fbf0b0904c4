/*
 * Sends the user-account calls of the cloud API through a Volley request queue and reports results
 * on the default EventBus instead of returning them. A typical request method joins the configured
 * API server base with an endpoint path, serializes its request object to JSON, refreshes the
 * shared header map, wraps these in a Gson-based Volley request and enqueues it, returning before
 * the server answers. A parsed response is posted as an event of its response class, and a Volley
 * failure goes to the inherited postVolleyError. The header map, the Gson instance and the
 * EventBus are fields shared by all methods, so initializeAccountManager has to run before any
 * request method. Each method that uses the shared map resets the Content-Length and token entries
 * it relies on.
 */
package com.privodor.sdk.cloud.pojo.user;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderSummaryResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.privodor.sdk.cloud.volley.HeaderArrayGsonRequest;
import com.privodor.sdk.cloud.volley.MultiPartFilePostRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton scope makes AndroidAnnotations hand out one instance of this bean, so the mutable
 * mHeaders map is shared by every caller and every request built here.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AccountManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    /**
     * Source of the API server base URL, the app-level headers and the current user auth token;
     * the token is read again on each authenticated call rather than cached here.
     */
    @Bean
    CloudConfiguration mCloudConfiguration;

    /**
     * Holds the Volley RequestQueue that every request built in this class is added to.
     */
    @Bean
    NetworkManager mNetworkManager;

    @AfterInject
    public void initializeAccountManager() {
        // A new map on each run, so calling this again drops any token or Content-Length left
        // behind by earlier requests.
        mHeaders = new HashMap<String, String>();
        // initialize app request header
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        // A null app-header map is allowed and simply adds nothing.
        if (appHeader != null) {
            mHeaders.putAll(appHeader);
        }
        // Put after the app headers, so this JSON Content-Type replaces any Content-Type the
        // configuration supplied.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        // get Singleton EventBus instance
        mEventBus = EventBus.getDefault();
    }

    // post a register request, the RegisterResponse is posted to the EventBus
    public void registerRequest(final RegisterRequest registerRequest) {
        // Registration does not refresh x-header-token, so whatever token an earlier authenticated
        // call left in the shared map is sent along unchanged.
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/register";
        String requestBody = null;
        // A serialization failure is only logged: requestBody stays null, no Content-Length is set
        // and the request is still queued with a null body.
        try {
            requestBody = mGSON.toJson(registerRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        // mHeaders is shared across calls, so the length left by the previous request has to be
        // dropped first; without this, a request whose body failed to serialize would carry a
        // stale length.
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            // The header value is the body's UTF-8 byte length; for example, a 7-byte body like
            // {"a":1} gives "7".
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        // POST with the JSON body; a successful reply is parsed into RegisterResponse.
        GsonRequest<RegisterResponse> gsonRegisterRequest = new GsonRequest<RegisterResponse>(Request.Method.POST,
                url,
                requestBody,
                RegisterResponse.class,
                mHeaders,
                new Response.Listener<RegisterResponse>() {
                    @Override
                    public void onResponse(RegisterResponse response) {
                        // The event is delivered by its class, so only subscribers registered for
                        // RegisterResponse see it.
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are converted and posted by the inherited postVolleyError,
                        // which every request method here uses for its error path.
                        AccountManager.this.postVolleyError(error);
                    }
                });
        // Adding to the queue is asynchronous: the method returns at once and the outcome arrives
        // later through one of the two listeners.
        mNetworkManager.getRequestQueue().add(gsonRegisterRequest);
    }

    /**
     * Same flow as registerRequest against the login endpoint; success posts a LoginResponse, the
     * same event type loginOTPVerifyRequest produces, so a subscriber cannot tell the two logins
     * apart by type alone.
     */
    public void loginRequest(final LoginRequest loginRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/login";
        String requestBody = null;
        try {
            requestBody = mGSON.toJson(loginRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            // The length counts UTF-8 bytes, not characters: a body {"n":"é"} has 9 characters but
            // 10 bytes, because é takes two bytes, so the header becomes "10".
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        GsonRequest<LoginResponse> gsonLoginRequest = new GsonRequest<LoginResponse>(Request.Method.POST,
                url,
                requestBody,
                LoginResponse.class,
                mHeaders,
                new Response.Listener<LoginResponse>() {
                    @Override
                    public void onResponse(LoginResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });
        mNetworkManager.getRequestQueue().add(gsonLoginRequest);
    }
    
    /**
     * Asks the server to issue a login OTP; success posts a GeneralResponse, the same event type
     * many other methods here post, so subscribers must tell them apart by content or by which
     * call they made last.
     */
    public void loginOTPRequest(LoginOTPRequest loginRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/getloginotp";
        String requestBody = null;
        try {
            requestBody = mGSON.toJson(loginRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        GsonRequest<GeneralResponse> gsonLoginRequest = new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });
        mNetworkManager.getRequestQueue().add(gsonLoginRequest);
    }
    
    /**
     * Completes an OTP login by posting the verification request; success posts a LoginResponse,
     * like a password login.
     */
    public void loginOTPVerifyRequest(LoginOTPVerifyRequest loginOTPVerifyRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/otplogin";
        String requestBody = null;
        try {
            requestBody = mGSON.toJson(loginOTPVerifyRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        GsonRequest<LoginResponse> gsonLoginRequest = new GsonRequest<LoginResponse>(Request.Method.POST,
                url,
                requestBody,
                LoginResponse.class,
                mHeaders,
                new Response.Listener<LoginResponse>() {
                    @Override
                    public void onResponse(LoginResponse response) {
                    	 mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });
        mNetworkManager.getRequestQueue().add(gsonLoginRequest);
    }

    /**
     * Sends the account verification request without an auth token; success posts an
     * AccountVerifyResponse.
     */
    public void verifyRequest(final AccountVerifyRequest accountVerifyRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/verify";
        String requestBody = null;
        try {
            requestBody = mGSON.toJson(accountVerifyRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        GsonRequest<AccountVerifyResponse> gsonVerifyRequest = new GsonRequest<AccountVerifyResponse>(Request.Method.POST,
                url,
                requestBody,
                AccountVerifyResponse.class,
                mHeaders,
                new Response.Listener<AccountVerifyResponse>() {
                    @Override
                    public void onResponse(AccountVerifyResponse response) {
                        // Unlike getMeOrderRequest, which turns a null parse into a GeneralError,
                        // a null response here is dropped, so a subscriber waiting for
                        // AccountVerifyResponse receives no event at all.
                        if (response != null)
                            mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonVerifyRequest);
    }

    /**
     * Asks for the verification to be sent again; no token is refreshed and success posts a
     * GeneralResponse.
     */
    public void resendVerifyRequest(final ResendVerifyRequest resendVerifyRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/resend_verify";
        String requestBody = null;
        try {
            requestBody = mGSON.toJson(resendVerifyRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        GsonRequest<GeneralResponse> gsonResendVerifyRequest = new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonResendVerifyRequest);
    }

    /**
     * Starts a password reset for a user who is not logged in, so the token entry is left as it
     * is; success posts a GeneralResponse.
     */
    public void resetPasswordRequest(final ResetPwdRequest resetPwdRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/resetpwd";
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(resetPwdRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        GsonRequest<GeneralResponse> gsonResetPwdRequest =new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonResetPwdRequest);
    }

    /**
     * Sets a password through the unauthenticated setpwd endpoint; the flow matches
     * resetPasswordRequest, with only the URL and request type changed.
     */
    public void setPasswordRequest(final SetPwdRequest setPwdRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/setpwd";
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(setPwdRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        GsonRequest<GeneralResponse> gsonSetPwdRequest =new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonSetPwdRequest);

    }

    /**
     * Changes the logged-in user's password under /users/me, so unlike the methods above it sends
     * the current auth token.
     */
    public void updatePasswordRequest(final UpdatePwdRequest updatePwdRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/updatepwd";
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(updatePwdRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        // The token is read from the configuration on every call, so a login or logout since the
        // last request takes effect; the entry then stays in the shared map and is also sent by
        // later calls that do not touch it.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GeneralResponse> gsonUpdatePwdRequest =new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonUpdatePwdRequest);
    }

    /**
     * The target user id goes into the path while the whole request object, id included, is also
     * serialized as the JSON body.
     */
    public void changeRoleRequest(final ChangeRoleRequest changeRoleRequest) {
        // With Locale.US the id is written in ASCII digits; for example an id of 7 gives
        // /api/v1/users/7/changerole.
        String url = null;
        if (changeRoleRequest != null)
            url = mCloudConfiguration.getApiServerUrl() + String.format(Locale.US, "/api/v1/users/%d/changerole", changeRoleRequest.getUserID());
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(changeRoleRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        // The auth token is refreshed after Content-Length, and both are in the map before it is
        // handed to the request on the next statement.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GeneralResponse> gsonChangeRoleRequest = new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonChangeRoleRequest);

    }

    /**
     * Fetches the logged-in user's profile; there is no body, so the previous Content-Length is
     * only cleared and none is set.
     */
    public void getMeRequest() {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me";

        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GetMeResponse> gsonMeRequest = new GsonRequest<GetMeResponse>(url,
                GetMeResponse.class,
                mHeaders,
                new Response.Listener<GetMeResponse>() {
                    @Override
                    public void onResponse(GetMeResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        // The first attempt times out after 3000 ms; one retry is allowed, and the 1.0 multiplier
        // adds 3000 × 1.0 to the timeout, so the retry waits 6000 ms before the error listener
        // runs.
        gsonMeRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                1,
                1.0F));

        mNetworkManager.getRequestQueue().add(gsonMeRequest);


    }

    //change user info who have logged in.
    public void updateMeRequest(final PostMeRequest postMeRequest) {
        // Same /users/me URL as getMeRequest and deleteMeRequest; here it is a POST carrying the
        // serialized PostMeRequest, and the server tells them apart by method.
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me";
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(postMeRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GeneralResponse> gsonUpdateRequest = new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonUpdateRequest);
    }

    //change info of the user with the given id.
    public void updateUserRequest(final PostUserUpdateRequest postUpdateRequest) {
        // The id is inserted with %s, so it is rendered as text; an id of 12 gives
        // /api/v1/users/12. A null postUpdateRequest throws here, before anything is queued.
        String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/users/%s", postUpdateRequest.getId());
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(postUpdateRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GeneralResponse> gsonUpdateRequest = new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonUpdateRequest);
    }

    /**
     * Deletes the logged-in user's own account with a token-authenticated DELETE.
     */
    public void deleteMeRequest() {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me";

        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        // The body is null, matching the Content-Length that was only cleared above.
        GsonRequest<GeneralResponse> gsonDeleteRequest = new GsonRequest<GeneralResponse>(Request.Method.DELETE,
                url,
                null,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonDeleteRequest);
    }

    public void restoreUserRequest(final int userID) {
        // The id is formatted with ASCII digits; for example, 42 gives
        // "/api/v1/users/42/restore".
        String url = mCloudConfiguration.getApiServerUrl() + String.format(Locale.US, "/api/v1/users/%d/restore", userID);

        // restoreUserRequest sends a POST with a null body, so Content-Length is only cleared and
        // never set.
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GeneralResponse> restoreUserRequest = new GsonRequest<GeneralResponse>(Request.Method.POST,
                url,
                null,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(restoreUserRequest);

    }

    /**
     * Deletes the user named by the request's id with a DELETE that also carries the serialized
     * request as its body.
     */
    public void deleteUserRequest(final DeleteUserRequest deleteUserRequest) {
        String url = null;
        // The id fills the path in ASCII digits; an id of 3 gives /api/v1/users/3.
        if (deleteUserRequest != null)
            url = mCloudConfiguration.getApiServerUrl() + String.format(Locale.US, "/api/v1/users/%d", deleteUserRequest.getUserID());
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(deleteUserRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GeneralResponse> gsonDeleteRequest = new GsonRequest<GeneralResponse>(Request.Method.DELETE,
                url,
                requestBody,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonDeleteRequest);
    }

    /**
     * Posts availability data for the logged-in user; success posts a PostBookAvailableResponse
     * event.
     */
    public void postBookAvailableRequest(PostBookAvailableRequest postBookAvailableRequest) {

        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/book_available";
        String requestBody = null;

        try {
            requestBody = mGSON.toJson(postBookAvailableRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<PostBookAvailableResponse> gsonPostBookAvailableRequest = new GsonRequest<PostBookAvailableResponse>(Request.Method.POST,
                url,
                requestBody,
                PostBookAvailableResponse.class,
                mHeaders,
                new Response.Listener<PostBookAvailableResponse>() {
                    @Override
                    public void onResponse(PostBookAvailableResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The unqualified call resolves to the outer class's postVolleyError, the
                        // same method the other listeners reach through AccountManager.this.
                        postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonPostBookAvailableRequest);
    }

    /**
     * Lists the logged-in user's orders, optionally filtered by status; the result is an array,
     * not a single object.
     */
    public void getMeOrderRequest(final String orderStatus) {

        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/orders";
        // A null status means no filter; otherwise the status is wrapped in literal double quotes,
        // so open gives /api/v1/users/me/orders?status="open".
        if (orderStatus != null)
            url += String.format(Locale.getDefault(), "?status=\"%s\"", orderStatus);
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        // The body is parsed as an array of GetOrderResponse and the whole array is posted as one
        // event of type GetOrderResponse[], not one event per order.
        HeaderArrayGsonRequest<GetOrderResponse[]> gsonMeOrderRequest = new HeaderArrayGsonRequest<GetOrderResponse[]>(
                url,
                GetOrderResponse[].class,
                mHeaders,
                new Response.Listener<GetOrderResponse[]>() {
                    @Override
                    public void onResponse(GetOrderResponse[] response) {
                        // A null parsed array becomes a GeneralError with code 20018 and HTTP
                        // status 204, so subscribers get an error event instead of nothing.
                        if (response != null) {
                            mEventBus.post(response);
                        } else {
                            GeneralError generalError = new GeneralError();
                            generalError.setCode(20018);
                            generalError.setHttpStatusCode(HttpURLConnection.HTTP_NO_CONTENT);
                            mEventBus.post(generalError);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonMeOrderRequest);

    }

    public void getMePenaltiesRequest() {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/penalties";
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
    }

    public void getMePaymentRequest() {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/payments";
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
    }

    /**
     * Books a vehicle for the logged-in user; success posts a single GetOrderResponse, while
     * getMeOrderRequest posts GetOrderResponse[], so the two reach different subscribers.
     */
    public void postMeBookBike(PostBookVehicleRequest postBookVehicleRequest) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/book";
        String requestBody = null;
        try {
            requestBody = mGSON.toJson(postBookVehicleRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }
        mHeaders.remove("Content-Length");
        if (requestBody != null) {
            mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);     // content-length header
        }

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        GsonRequest<GetOrderResponse> gsonPostBookVehicleRequest = new GsonRequest<GetOrderResponse>(Request.Method.POST,
                url,
                requestBody,
                GetOrderResponse.class,
                mHeaders,
                new Response.Listener<GetOrderResponse>() {
                    @Override
                    public void onResponse(GetOrderResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same outer postVolleyError as the other methods, called without the
                        // AccountManager.this qualifier.
                        postVolleyError(error);
                    }
                });
        mNetworkManager.getRequestQueue().add(gsonPostBookVehicleRequest);
    }

    /**
     * Fetches the list of user file types; like getMeOrderRequest it parses an array and posts it
     * as a single array event.
     */
    public void getUserFileTypeRequest() {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/files_types";
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        HeaderArrayGsonRequest<UserFileTypeResponse[]> gsonMeOrderRequest = new HeaderArrayGsonRequest<UserFileTypeResponse[]>(
                url,
                UserFileTypeResponse[].class,
                mHeaders,
                new Response.Listener<UserFileTypeResponse[]>() {
                    @Override
                    public void onResponse(UserFileTypeResponse[] response) {
                        // A null array becomes a GeneralError with code 20019 and HTTP status 204,
                        // the same pattern getMeOrderRequest uses with code 20018.
                        if (response != null) {
                            mEventBus.post(response);
                        } else {
                            GeneralError generalError = new GeneralError();
                            generalError.setCode(20019);
                            generalError.setHttpStatusCode(HttpURLConnection.HTTP_NO_CONTENT);
                            mEventBus.post(generalError);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(gsonMeOrderRequest);
    }

    /**
     * Uploads one file for the logged-in user as a multipart POST, tagged with the file type id
     * from getUserFileTypeRequest's results.
     */
    public void uploadUserFileRequest(int fileTypeId, File uploadFile) {
        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/upload";
        // A local header map is used instead of mHeaders, so only the token is sent: the JSON
        // Content-Type and app headers set at initialization are left out, and the shared map is
        // not changed by this call.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("x-header-token", mCloudConfiguration.getUserAuthToken());
        HashMap<String, String> params = new HashMap<String, String>();
        // The file type id is sent as a form field in decimal text; 5 becomes "5".
        params.put("file_type_id", Integer.toString(fileTypeId));
        HashMap<String, File> fileParams = new HashMap<String, File>();
        // The file goes under the part name userfile and is passed to the request as given.
        fileParams.put("userfile", uploadFile);


        MultiPartFilePostRequest<GeneralResponse> uploadFileRequest = new MultiPartFilePostRequest<GeneralResponse>(
                url,
                GeneralResponse.class,
                fileParams,
                params,
                headers,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        // A null parsed reply becomes a GeneralResponse with code 18001, posted as
                        // a normal response rather than a GeneralError, so it reaches
                        // GeneralResponse subscribers.
                        if (response != null) {
                            mEventBus.post(response);
                        } else {
                            GeneralResponse generalResponse = new GeneralResponse();
                            generalResponse.setCode(18001);
                            mEventBus.post(generalResponse);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(uploadFileRequest);
    }
    
    /**
     * Tells the server to end the logged-in session, sending the current token; the stored token
     * itself is not changed here.
     */
    public void getLogoutRequest() {
    	 String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/users/me/logout";
    	 mHeaders.remove("Content-Length");

         if (mHeaders.containsKey("x-header-token"))
             mHeaders.remove("x-header-token");
         mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

         GsonRequest<GeneralResponse> gsonMeRequest = new GsonRequest<GeneralResponse>(url,
                 GeneralResponse.class,
                 mHeaders,
                 new Response.Listener<GeneralResponse>() {
                     @Override
                     public void onResponse(GeneralResponse response) {
                         mEventBus.post(response);
                     }
                 },
                 new Response.ErrorListener() {
                     @Override
                     public void onErrorResponse(VolleyError error) {
                         AccountManager.this.postVolleyError(error);
                     }
                 });

         // Same policy as getMeRequest: 3000 ms for the first attempt, then one retry with a 6000
         // ms timeout.
         gsonMeRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                 1,
                 1.0F));

         mNetworkManager.getRequestQueue().add(gsonMeRequest);

    }
    
    
    /**
     * Fetches the order summary of the given user, posted as a GetOrderSummaryResponse.
     */
    public void getUserSummaryRequest(int userId) {
    	// An id of 0 or below sends nothing and posts no event, so a caller waiting for a summary
    	// hears nothing back.
    	if(userId > 0) {
    		// String.valueOf gives the same decimal text %d would; an id of 15 gives
    		// /api/v1/users/15/summary.
    		String url = mCloudConfiguration.getApiServerUrl() + String.format(Locale.US,"/api/v1/users/%s/summary",String.valueOf(userId));
            mHeaders.remove("Content-Length");

            if (mHeaders.containsKey("x-header-token"))
                mHeaders.remove("x-header-token");
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            // Explicit GET with a null body; the parsed summary is posted as it is, with no null
            // check.
            GsonRequest<GetOrderSummaryResponse> getOrderSummaryRequest = new GsonRequest<GetOrderSummaryResponse>(Request.Method.GET,
                    url,
                    null,
                    GetOrderSummaryResponse.class,
                    mHeaders,
                    new Response.Listener<GetOrderSummaryResponse>() {
                        @Override
                        public void onResponse(GetOrderSummaryResponse response) {
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AccountManager.this.postVolleyError(error);
                        }
                    });

            mNetworkManager.getRequestQueue().add(getOrderSummaryRequest);

    	}
    }
    
    /**
     * Fetches the order report, optionally limited to a from/to range given as already formatted
     * strings.
     */
    public void getOrderReport(String from, String to) {

        // Unlike the other methods, the headers are set before the URL is built; the order does
        // not matter because neither step reads the other.
        mHeaders.remove("Content-Length");
        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
        String url;
        // Both bounds must be non-null for either to be sent: from "A" and to "B" give
        // /api/v1/reports?from=A&to=B, while from "A" with a null to gives the bare
        // /api/v1/reports.
        if (from != null && to != null)
            url= (mCloudConfiguration.getApiServerUrl() + "/api/v1/reports") + String.format(Locale.US, "?from=%s", from) + String.format(Locale.US, "&to=%s", to);
        else
            url=(mCloudConfiguration.getApiServerUrl() + "/api/v1/reports");
   
        // GET with a null body; the reply is parsed into GetReportResponse and posted as an event.
        GsonRequest<GetReportResponse> getOrderRequest = new GsonRequest<GetReportResponse>(Request.Method.GET,
                url,
                null,
                GetReportResponse.class,
                mHeaders,
                new Response.Listener<GetReportResponse>() {
                    @Override
                    public void onResponse(GetReportResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AccountManager.this.postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(getOrderRequest);
    }
}
