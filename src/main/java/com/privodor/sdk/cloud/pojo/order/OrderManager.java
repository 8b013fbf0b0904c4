/*
 * Sends the order calls of the cloud REST API through a Volley request queue and delivers each
 * result as an event on the default EventBus, never as a return value. Every request method
 * rewrites the shared header map mHeaders in place: it swaps in the current user auth token and
 * either drops Content-Length or sets it from a JSON body. It then builds a URL from the API
 * server address and an order id, and queues a GsonRequest or HeaderArrayGsonRequest. On success
 * the parsed object is posted, and every failure goes to postVolleyError. Three array calls post a
 * GeneralError instead when the parsed array is null. initializeOrderManager creates mHeaders, so
 * it has to run before any request method.
 */
package com.privodor.sdk.cloud.pojo.order;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.pojo.assets.GetAssetsResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.privodor.sdk.cloud.volley.HeaderArrayGsonRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The singleton scope gives one shared instance, so mHeaders is shared by all callers and each
 * method rewrites its token and Content-Length entries before building a request.
 */
@EBean(scope = EBean.Scope.Singleton)
public class OrderManager extends PrivodorCloudManager {
  @RootContext
  Context mContext;

  /**
   * Supplies the API server base URL, the app-level headers and the user auth token. Every call
   * reads the token again, so a new token is used from the next request on.
   */
  @Bean
  CloudConfiguration mCloudConfiguration;

  /**
   * Holds the Volley RequestQueue that every built request is added to. Adding the request is what
   * starts the asynchronous call, so each method returns before any response or error arrives.
   */
  @Bean
  NetworkManager mNetworkManager;

  @AfterInject
  public void initializeOrderManager() {
    // A new map replaces whatever mHeaders held. The app headers are copied in as they are at this
    // moment, so later changes to the configuration's header map are not seen by this instance.
    mHeaders = new HashMap<>();
    Map<String, String> appHttpHeaders = mCloudConfiguration.getAppHttpHeader();
    if (appHttpHeaders != null) {
      mHeaders.putAll(appHttpHeaders);
    }
    // This is put after the app headers, so this JSON Content-Type overrides any Content-Type the
    // configuration supplied. It stays in the map for every request built here, including bodiless
    // GET and DELETE calls.
    mHeaders.put("Content-Type", "application/json; charset=utf-8");
    // Each success and error in this class is posted on this one bus, so subscribers choose what
    // to handle by the event's type.
    mEventBus = EventBus.getDefault();
  }

  /**
   * Implements Get Order REST API method.
   */
  private void getOrderRequest(final OrderIdRequest request) {
    // Delegates with status, from and to all null, so the URL carries only what the request object
    // itself holds.
    getOrderRequest(request, null, null, null);
  }

  /**
   * Implements Get Order REST API method.
   */
  public void getOrderRequest(final OrderIdRequest request, final String status, final String from,
                              final String to) {
    // -1 means "no single order". It stays -1 when request is null, and also when request.getId()
    // returns -1. In both cases the list endpoint below is called instead of the single-order one.
    long orderId = -1;
    if (request != null) {
      orderId = request.getId();
    }
    // This call is a GET with no body, so any Content-Length left in the shared map by an earlier
    // POST is removed before the map is handed to the request.
    mHeaders.remove("Content-Length");
    // The token entry is replaced with the value the configuration returns now, so a token set
    // since the previous call is the one this request carries.
    if (mHeaders.containsKey("x-header-token")) {
      mHeaders.remove("x-header-token");
    }
    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
    // This is the single-order branch. request is non-null here, because orderId can only differ
    // from -1 after request.getId() was read, so the getSearch() call below cannot hit a null
    // request. For id 42 the URL starts as <server>/api/v1/orders/42?incd=1.
    if (orderId != -1) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s", String.valueOf
              (orderId)) + "?incd=1";
      // Each optional filter is URL-encoded and appended only when non-null. status is also
      // wrapped in literal double quotes that sit outside Uri.encode, so a status of open gives
      // &status="open".
      if (status != null) {
        getAssetUrl = getAssetUrl + String.format(Locale.US, "&status=\"%s\"", Uri.encode(status));
      }
      if (from != null) {
        getAssetUrl = getAssetUrl + String.format(Locale.US, "&from=%s", Uri.encode(from));
      }
      if (to != null) {
        getAssetUrl = getAssetUrl + String.format(Locale.US, "&to=%s", Uri.encode(to));
      }
      // Free-text search is read only in this single-order branch. The list branch below never
      // calls getSearch().
      if (request.getSearch() != null) {
        getAssetUrl = getAssetUrl + String.format(Locale.US, "&q=%s", Uri.encode(request.getSearch()));
      }
      // The body is parsed as one GetOrderResponse and posted unchanged. Unlike the list branch,
      // the parsed result is posted without a null check.
      GsonRequest<GetOrderResponse> getAssetRequest = new GsonRequest<GetOrderResponse>(Request
          .Method.GET, getAssetUrl, null, GetOrderResponse.class, mHeaders, new Response
          .Listener<GetOrderResponse>() {
        @Override
        public void onResponse(GetOrderResponse getOrderResponse) {
          mEventBus.post(getOrderResponse);
        }
      }, new Response.ErrorListener() {
        // Every error listener in this class passes the VolleyError to postVolleyError, so HTTP
        // and network failures all surface through that one path.
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    } else {
      // This is the list branch. page and size are each appended only when a request exists and
      // the value is not -1. Page 2 with size 20 gives "&page=2&size=20", and a null request adds
      // neither parameter.
      String pageSize = "";
      if (request != null && request.getPage() != -1) {
        pageSize = pageSize + String.format(Locale.US, "&page=%d", request.getPage());
      }
      if (request != null && request.getSize() != -1) {
        pageSize = pageSize + String.format(Locale.US, "&size=%d", request.getSize());
      }
      // Because the query already starts with ?incd=1, every later parameter can be appended with
      // &, for example <server>/api/v1/orders?incd=1&page=2&size=20&from=....
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() + "/api/v1/orders" + "?incd=1" + pageSize;
      if (status != null) {
        getAssetUrl = getAssetUrl + String.format(Locale.US, "&status=\"%s\"", Uri.encode(status));
      }
      if (from != null) {
        getAssetUrl = getAssetUrl + String.format(Locale.US, "&from=%s", Uri.encode(from));
      }
      // "to" is not sent for the list, as it would affect the server pagination
      HeaderArrayGsonRequest<GetOrderResponse[]> getAssuetResponseList = new
          HeaderArrayGsonRequest<GetOrderResponse[]>
          (Request
          .Method
          .GET, getAssetUrl, null, GetOrderResponse[].class, mHeaders, new Response
          .Listener<GetOrderResponse[]>() {
        @Override
        public void onResponse(GetOrderResponse[] response) {
          // Any non-null array is posted as GetOrderResponse[], even an empty one. A null array is
          // replaced by a GeneralError with code 20010 and HTTP status 204, so a subscriber still
          // receives an event.
          if (response != null) {
          mEventBus.post(response);
          } else {
          GeneralError mGeneralError = new GeneralError();
          mGeneralError.setCode(20010);
          mGeneralError.setHttpStatusCode(204);
          mEventBus.post(mGeneralError);
          }
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssuetResponseList);
    }
  }

  /**
   * Implements Delete Order REST API method.
   */
  public void deleteOrderRequest(final OrderIdRequest request) {
    // With a null request nothing is sent and no event is posted, so a caller waiting on the bus
    // gets no reply. The same holds for every method here that checks its argument for null. The
    // DELETE targets /api/v1/orders/<id> with no ?incd=1 and no body.
    if (request != null) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      // The reply is posted as a GeneralResponse. Several other methods in this class also post
      // GeneralResponse, so the event type alone does not tell a subscriber which call it answers.
      GsonRequest<GeneralResponse> deleteRequest = new GsonRequest<GeneralResponse>(Request
          .Method.DELETE, getAssetUrl, null, GeneralResponse.class, mHeaders, new Response
          .Listener<GeneralResponse>() {
        @Override
        public void onResponse(GeneralResponse getOrderResponse) {
          mEventBus.post(getOrderResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(deleteRequest);
    }
  }

  /**
   * Implements Restore deleted Order REST API method.
   */
  public void restoreOrderRequest(final OrderIdRequest request) {
    // Restoring is a POST to /api/v1/orders/<id>/restore with a null body, so Content-Length is
    // removed rather than computed. For id 7 the path ends in /orders/7/restore.
    if (request != null) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/restore", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      GsonRequest<GeneralResponse> getRequest = new GsonRequest<GeneralResponse>(Request
          .Method.POST, getAssetUrl, null, GeneralResponse.class, mHeaders, new Response
          .Listener<GeneralResponse>() {
        @Override
        public void onResponse(GeneralResponse getOrderResponse) {
          mEventBus.post(getOrderResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getRequest);
    }
  }

  /**
   * Implements Get Order status REST API method.
   */
  public void getOrderStatusRequest(final OrderIdRequest request) {
    // Reads one order's status with GET /api/v1/orders/<id>/status?incd=1 and posts a
    // GetOrderStatusResponse. updateOrderStatusRequest uses the same path with POST.
    if (request != null) {
      long orderId = request.getId();
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/status", String.valueOf(orderId)) +
              "?incd=1";
      GsonRequest<GetOrderStatusResponse> getAssetRequest = new GsonRequest<GetOrderStatusResponse>
          (Request
          .Method
          .GET, getAssetUrl, null, GetOrderStatusResponse.class, mHeaders, new Response
          .Listener<GetOrderStatusResponse>() {
        @Override
        public void onResponse(GetOrderStatusResponse getAssetTrackersResponse) {
          mEventBus.post(getAssetTrackersResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Post order status REST API method.
   */
  public void updateOrderStatusRequest(final PostOrderStatusRequest postOrderStatusRequest) {
    // The whole PostOrderStatusRequest is serialized with mGSON as the JSON body, and its id also
    // goes into the path. If serialization throws, the message is logged, requestBody stays null,
    // and the POST is still queued with no body.
    if (postOrderStatusRequest != null) {
      String updateOrderStatusUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/status",
              String.valueOf(postOrderStatusRequest.getId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(postOrderStatusRequest);
      } catch (Exception e) {
        // Only the exception message is logged. The stack trace is not passed on, and execution
        // continues to build the request.
        PrivodorLog.e(e.getMessage());
      }
      // The old Content-Length is always removed before the null check. Otherwise a failed
      // serialization would leave the length of an earlier body in the shared map.
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        // The length is the UTF-8 byte count of the JSON string. For example, an 8-byte body
        // gives the header value "8".
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<GeneralResponse> getAssetRequest = new GsonRequest<GeneralResponse>(Request
          .Method.POST, updateOrderStatusUrl, requestBody, GeneralResponse.class, mHeaders, new
          Response.Listener<GeneralResponse>() {
            @Override
            public void onResponse(GeneralResponse getAssetTrackersResponse) {
              mEventBus.post(getAssetTrackersResponse);
            }
          }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Get order assets REST API method.
   */
  public void getOrderAssetRequest(final OrderIdRequest request) {
    // Sends GET /api/v1/orders/<id>/assets?incd=1 and parses the reply into one
    // GetOrderAssetResponse. The same path takes POST in updateOrderAssetRequest and DELETE in
    // removeOrderAssetRequest.
    if (request != null) {
      long orderId = request.getId();
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/assets",
              String.valueOf(orderId)) + "?incd=1";
      GsonRequest<GetOrderAssetResponse> getAssetRequest = new
          GsonRequest<GetOrderAssetResponse>
          (Request
          .Method.GET, getAssetUrl, null, GetOrderAssetResponse.class, mHeaders, new
          Response
          .Listener<GetOrderAssetResponse>() {
        @Override
        public void onResponse(GetOrderAssetResponse getAssetTrackersResponse) {
          mEventBus.post(getAssetTrackersResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Post order assets REST API method.
   */
  public void updateOrderAssetRequest(final PostOrderAssetRequest postOrderAssetRequest) {
    // Follows the same steps as updateOrderStatusRequest on the assets path. It serializes the
    // whole request as the body, logs the error and sends no body if that throws, and posts the
    // GeneralResponse reply.
    if (postOrderAssetRequest != null) {
      String updateOrderStatusUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/assets",
              String.valueOf(postOrderAssetRequest.getId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(postOrderAssetRequest);
      } catch (Exception e) {
        PrivodorLog.e(e.getMessage());
      }
      mHeaders.remove("Content-Length");
      // The length counts UTF-8 bytes, not chars. Non-ASCII text therefore makes it larger than
      // the String length: "é" is 1 char but 2 bytes.
      if (requestBody != null) {
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<GeneralResponse> getAssetRequest = new GsonRequest<GeneralResponse>(Request
          .Method.POST, updateOrderStatusUrl, requestBody, GeneralResponse.class, mHeaders, new
          Response.Listener<GeneralResponse>() {
            @Override
            public void onResponse(GeneralResponse getAssetTrackersResponse) {
              mEventBus.post(getAssetTrackersResponse);
            }
          }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Delete order assets REST API method.
   */
  public void removeOrderAssetRequest(final OrderIdRequest request) {
    // Sends DELETE /api/v1/orders/<id>/assets with no body. The order id in the path is the only
    // value taken from the request.
    if (request != null) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/assets", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      GsonRequest<GeneralResponse> deleteRequest = new GsonRequest<GeneralResponse>(Request
          .Method.DELETE, getAssetUrl, null, GeneralResponse.class, mHeaders, new Response
          .Listener<GeneralResponse>() {
        @Override
        public void onResponse(GeneralResponse getOrderResponse) {
          mEventBus.post(getOrderResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(deleteRequest);
    }
  }

  /**
   * Implements Get order coupen REST API method.
   */
  public void getOrderCoupenRequest(final OrderIdRequest request) {
    // Sends GET /api/v1/orders/<id>/coupens?incd=1 and posts the parsed GetOrderCoupenResponse
    // without checking it for null.
    if (request != null) {
      long orderId = request.getId();
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/coupens", String.valueOf(orderId)) +
              "?incd=1";
      GsonRequest<GetOrderCoupenResponse> getAssetRequest = new
          GsonRequest<GetOrderCoupenResponse>
          (Request
          .Method.GET, getAssetUrl, null, GetOrderCoupenResponse.class, mHeaders, new
          Response
          .Listener<GetOrderCoupenResponse>() {
        @Override
        public void onResponse(GetOrderCoupenResponse getAssetTrackersResponse) {
          mEventBus.post(getAssetTrackersResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Post order coupen REST API method.
   */
  public void postOrderCoupenRequest(final PostOrderCoupenRequest request) {
    // Serializes the PostOrderCoupenRequest as the POST body, as the other body-carrying methods
    // do. The reply is parsed as PostOrderCoupenResponse rather than GeneralResponse, so
    // subscribers receive a distinct event type.
    if (request != null) {
      String updateOrderStatusUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/coupens",
              String.valueOf(request.getId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(request);
      } catch (Exception e) {
        PrivodorLog.e(e.getMessage());
      }
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<PostOrderCoupenResponse> getAssetRequest = new
          GsonRequest<PostOrderCoupenResponse>(Request
          .Method.POST, updateOrderStatusUrl, requestBody, PostOrderCoupenResponse.class, mHeaders,
          new
              Response.Listener<PostOrderCoupenResponse>() {
                @Override
                public void onResponse(PostOrderCoupenResponse getAssetTrackersResponse) {
                  mEventBus.post(getAssetTrackersResponse);
                }
              }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Delete order coupen REST API method.
   */
  public void deleteCoupenRequest(final OrderIdRequest request) {
    // Sends DELETE /api/v1/orders/<id>/coupens with no body and posts the reply as a
    // GeneralResponse.
    if (request != null) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/coupens", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      GsonRequest<GeneralResponse> deleteRequest = new GsonRequest<GeneralResponse>(Request
          .Method.DELETE, getAssetUrl, null, GeneralResponse.class, mHeaders, new Response
          .Listener<GeneralResponse>() {
        @Override
        public void onResponse(GeneralResponse getOrderResponse) {
          mEventBus.post(getOrderResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(deleteRequest);
    }
  }

  /**
   * Implements Get order penalties suggest REST API method.
   */
  public void getOrderPenaltiesSuggestRequest(final OrderIdRequest request) {
    // Sends GET /api/v1/orders/<id>/penalties_suggest without ?incd=1. The reply is parsed as an
    // array through a plain GsonRequest, and the array is posted directly, with no GeneralError
    // substitute when it is null.
    if (request != null) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/penalties_suggest", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      GsonRequest<GetOrderPenaltiesSuggestResponse[]> getAssetRequest = new
          GsonRequest<GetOrderPenaltiesSuggestResponse[]>
          (Request
          .Method.GET, getAssetUrl, null, GetOrderPenaltiesSuggestResponse[].class, mHeaders, new
          Response
          .Listener<GetOrderPenaltiesSuggestResponse[]>() {
        @Override
        public void onResponse(GetOrderPenaltiesSuggestResponse[]
                                   getAssetTrackersResponse) {
          mEventBus.post(getAssetTrackersResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Get order penalties REST API method.
   */
  public void getOrderPenaltiesRequest(final OrderIdRequest request) {
    // Sends GET /api/v1/orders/<id>/penalties without ?incd=1 and posts one
    // GetOrderPenaltiesResponse. The same path takes POST in postOrderPenaltiesRequest and DELETE
    // in deletePenaltiesRequest.
    if (request != null) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/penalties", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      GsonRequest<GetOrderPenaltiesResponse> getAssetRequest = new
          GsonRequest<GetOrderPenaltiesResponse>
          (Request
          .Method.GET, getAssetUrl, null, GetOrderPenaltiesResponse.class, mHeaders, new
          Response
          .Listener<GetOrderPenaltiesResponse>() {
        @Override
        public void onResponse(GetOrderPenaltiesResponse getAssetTrackersResponse) {
          mEventBus.post(getAssetTrackersResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssetRequest);
    }
  }

  /**
   * Implements Post order penalties REST API method.
   */
  public void postOrderPenaltiesRequest(final PostOrderPenaltiesRequest request) {
    // Sends the serialized PostOrderPenaltiesRequest as the POST body. If mGSON throws, the POST
    // still goes out with no body. The reply is posted as PostOrderPenaltiesResponse.
    if (request != null) {
      String orderPenaltiesUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/penalties",
              String.valueOf(request.getId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(request);
      } catch (Exception e) {
        PrivodorLog.e(e.getMessage());
      }
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<PostOrderPenaltiesResponse> orderPenaltiesRequest = new
          GsonRequest<PostOrderPenaltiesResponse>(Request
          .Method.POST, orderPenaltiesUrl, requestBody, PostOrderPenaltiesResponse.class, mHeaders,
          new
              Response.Listener<PostOrderPenaltiesResponse>() {
                @Override
                public void onResponse(PostOrderPenaltiesResponse getAssetTrackersResponse) {
                  mEventBus.post(getAssetTrackersResponse);
                }
              }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(orderPenaltiesRequest);
    }
  }

  /**
   * Implements Delete order penalties REST API method.
   */
  public void deletePenaltiesRequest(final OrderIdRequest request) {
    // Sends DELETE /api/v1/orders/<id>/penalties with a null body, so only the order id from the
    // request reaches the server.
    if (request != null) {
      String orderPenaltiesUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/penalties", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      GsonRequest<GeneralResponse> orderPenaltiesRequest = new
          GsonRequest<GeneralResponse>(Request
          .Method.DELETE, orderPenaltiesUrl, null, GeneralResponse.class, mHeaders, new
          Response.Listener<GeneralResponse>() {
        @Override
        public void onResponse(GeneralResponse getAssetTrackersResponse) {
          mEventBus.post(getAssetTrackersResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(orderPenaltiesRequest);
    }
  }


  /**
   * Implements Post order release REST API method.
   */
  public void postOrderReleaseRequest(final PostOrderReleaseRequest request) {
    // POSTs the serialized PostOrderReleaseRequest to /api/v1/orders/<id>/release and posts the
    // parsed PostOrderReleaseResponse. postOrderReleaseOTPRequest uses the neighbouring
    // /releaseotp path.
    if (request != null) {
      String orderReleaseUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/release",
              String.valueOf(request.getId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(request);
      } catch (Exception e) {
        PrivodorLog.e(e.getMessage());
      }
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<PostOrderReleaseResponse> orderReleaseRequest = new
          GsonRequest<PostOrderReleaseResponse>(Request
          .Method.POST, orderReleaseUrl, requestBody, PostOrderReleaseResponse.class, mHeaders,
          new
              Response.Listener<PostOrderReleaseResponse>() {
                @Override
                public void onResponse(PostOrderReleaseResponse getAssetTrackersResponse) {
                  mEventBus.post(getAssetTrackersResponse);
                }
              }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(orderReleaseRequest);
    }
  }

  /**
   * Implements Post order return REST API method.
   */
  public void postOrderReturnRequest(final PostOrderReturnRequest request) {
    // POSTs the serialized PostOrderReturnRequest to /api/v1/orders/<id>/return and answers with a
    // GeneralResponse event.
    if (request != null) {
      String orderReturnUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/return",
              String.valueOf(request.getId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(request);
      } catch (Exception e) {
        PrivodorLog.e(e.getMessage());
      }
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<GeneralResponse> orderReturnRequest = new
          GsonRequest<GeneralResponse>(Request
          .Method.POST, orderReturnUrl, requestBody, GeneralResponse.class, mHeaders,
          new
              Response.Listener<GeneralResponse>() {
                @Override
                public void onResponse(GeneralResponse getAssetTrackersResponse) {
                  mEventBus.post(getAssetTrackersResponse);
                }
              }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(orderReturnRequest);
    }
  }

  /**
   * Implements Post order cancel REST API method.
   */
  public void deleteOrderCancelRequest(final PostOrderCancelRequest request) {
    // Despite the method name, this sends a POST, not a DELETE, to /api/v1/orders/<id>/cancel. It
    // carries the serialized PostOrderCancelRequest and posts the reply as a GeneralResponse.
    if (request != null) {
      String orderReleaseUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/cancel", String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(request);
      } catch (Exception e) {
        PrivodorLog.e(e.getMessage());
      }
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<GeneralResponse> orderReleaseRequest = new
          GsonRequest<GeneralResponse>(Request
          .Method.POST, orderReleaseUrl, requestBody, GeneralResponse.class, mHeaders, new
          Response.Listener<GeneralResponse>() {
        @Override
        public void onResponse(GeneralResponse getAssetTrackersResponse) {
          mEventBus.post(getAssetTrackersResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(orderReleaseRequest);
    }
  }

  /**
   * Implements Get suggested assets for an order REST API method.
   */
  public void getOrderAssetSuggestRequest(final OrderIdRequest request) {
    // Sends GET /api/v1/orders/<id>/assets_suggest and parses the reply as an array of
    // GetAssetsResponse. A null array becomes a GeneralError with code 15001 and status 204, not
    // the 20010 of the order list, so subscribers can tell the two cases apart.
    if (request != null) {
      String getAssetUrl =
          mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/orders/%s/assets_suggest",
              String.valueOf(request.getId()));
      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      GsonRequest<GetAssetsResponse[]> getAssuetResponseList = new GsonRequest<GetAssetsResponse[]>
          (Request
          .Method.GET, getAssetUrl, null, GetAssetsResponse[].class, mHeaders, new Response
          .Listener<GetAssetsResponse[]>() {
        @Override
        public void onResponse(GetAssetsResponse[] response) {
          if (response != null) {
          mEventBus.post(response);
          } else {
          GeneralError mGeneralError = new GeneralError();
          mGeneralError.setCode(15001);
          mGeneralError.setHttpStatusCode(204);
          mEventBus.post(mGeneralError);
          }
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(getAssuetResponseList);
    }
  }

  /**
   * Unlike the other methods, this takes the path id from getOrderId() rather than getId(). It
   * POSTs the serialized request to /api/v1/orders/<orderId>/makepayment and posts the reply as a
   * PostOrderMakePaymentResponse.
   */
  public void postOrderMakePaymentRequest(final PostOrderMakePaymentRequest request) {
    if (request != null) {
      String assetsUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/makepayment", String.valueOf(request.getOrderId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      try {
        requestBody = mGSON.toJson(request);
      } catch (Exception e) {
        PrivodorLog.e(e.getMessage());
      }
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
      }
      GsonRequest<PostOrderMakePaymentResponse> orderMakePaymentRequest = new
          GsonRequest<PostOrderMakePaymentResponse>(Request.Method.POST, assetsUrl,
          requestBody, PostOrderMakePaymentResponse.class, mHeaders, new Response
          .Listener<PostOrderMakePaymentResponse>() {
        @Override
        public void onResponse(PostOrderMakePaymentResponse getPostMakePaymentResponse) {
          mEventBus.post(getPostMakePaymentResponse);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(orderMakePaymentRequest);
    }
  }

  /**
   * Implements Get Order summary REST API method.
   */
  public void getOrderSummaryRequest() {
    // This method takes no argument, so it has no null guard and always queues a request.
    // String.format with no arguments returns the literal path, giving
    // <server>/api/v1/orders/summary.
    String getAssetUrl =
        mCloudConfiguration.getApiServerUrl()
            + String.format("/api/v1/orders/summary");
    // The summary call is a GET, so any Content-Length left by an earlier POST is dropped from the
    // shared map.
    mHeaders.remove("Content-Length");
    if (mHeaders.containsKey("x-header-token")) {
      mHeaders.remove("x-header-token");
    }
    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
    GsonRequest<GetOrderSummaryResponse> getAssetRequest = new
        GsonRequest<GetOrderSummaryResponse>
        (Request
        .Method.GET, getAssetUrl, null, GetOrderSummaryResponse.class, mHeaders, new
        Response
        .Listener<GetOrderSummaryResponse>() {
      @Override
      public void onResponse(GetOrderSummaryResponse getAssetTrackersResponse) {
        mEventBus.post(getAssetTrackersResponse);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        postVolleyError(error);
      }
    });
    mNetworkManager.getRequestQueue().add(getAssetRequest);
  }

  /**
   * Implements Post order release OTP REST API method.
   */
  public void postOrderReleaseOTPRequest(final OrderIdRequest request) {
    // Sends a POST with a null body to /api/v1/orders/<id>/releaseotp. The stale Content-Length is
    // removed after the token update and none is added, and only the order id in the path is sent.
    if (request != null) {
      String assetsUrl =
          mCloudConfiguration.getApiServerUrl() +
              String.format("/api/v1/orders/%s/releaseotp", String.valueOf(request.getId()));
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      mHeaders.remove("Content-Length");
      GsonRequest<GeneralResponse> orderMakePaymentRequest = new
          GsonRequest<GeneralResponse>(Request.Method.POST, assetsUrl,
          null, GeneralResponse.class, mHeaders, new Response
          .Listener<GeneralResponse>() {
        @Override
        public void onResponse(GeneralResponse response) {
          mEventBus.post(response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(orderMakePaymentRequest);
    }
  }

  /**
   * Lists one order's trackers through a HeaderArrayGsonRequest. There is no null guard here: a
   * null orderIdRequest throws NullPointerException at getId() after the token in mHeaders has
   * already been replaced, and nothing is queued.
   */
  public void getOrderTrackerIdRequest(OrderIdRequest orderIdRequest) {
    mHeaders.remove("Content-Length");
    if (mHeaders.containsKey("x-header-token")) {
      mHeaders.remove("x-header-token");
    }
    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
    String errorTrackerUrl =
        mCloudConfiguration.getApiServerUrl() +
            String.format("/api/v1/orders/%s/trackers", String.valueOf(orderIdRequest.getId()));
    HeaderArrayGsonRequest<OrderTrackerResponse[]> errorTrackRequest = new
        HeaderArrayGsonRequest<OrderTrackerResponse[]>
        (Request.Method
        .GET, errorTrackerUrl, null, OrderTrackerResponse[].class, mHeaders, new Response
        .Listener<OrderTrackerResponse[]>() {
      @Override
      public void onResponse(OrderTrackerResponse[] response) {
        // A non-null array, empty included, is posted as OrderTrackerResponse[]. A null array
        // becomes a GeneralError with code 20021 and status 204, so subscribers still receive an
        // event.
        if (response != null) {
        mEventBus.post(response);
        } else {
        GeneralError mGeneralError = new GeneralError();
        mGeneralError.setCode(20021);
        mGeneralError.setHttpStatusCode(204);
        mEventBus.post(mGeneralError);
        }
      }

    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        postVolleyError(error);
      }
    });
    mNetworkManager.getRequestQueue().add(errorTrackRequest);
  }
}
