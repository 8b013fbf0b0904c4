/*
 * Base request that holds an order id for code to read while keeping it out of the JSON body Gson
 * writes, because the field is transient.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.Expose;
import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class OrderIdRequest extends GeneralRequest {

    @Expose(serialize = false, deserialize = false)
    private transient long mOrderId = -1;

    public OrderIdRequest() {
    }

    public OrderIdRequest(long orderID) {
        mOrderId = orderID;
    }

    public long getId() {
        return mOrderId;
    }

    public void setId(long orderID) {
        mOrderId = orderID;
    }

}
