package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

/**
 * Description: The class that contains all the necessary data as a POJO to update status of order.
 */
public class PostOrderStatusRequest extends OrderIdRequest {

    /**
     * Gson writes this field under the key "status", next to whatever OrderIdRequest adds.
     * Renaming the Java field is harmless, but changing the annotation changes the request body.
     */
    @SerializedName("status")
    private int mOrderStatus;

    /**
     * Constructor.
     * @param orderId The order which getting updated for the changing status.
     * @param status Status of order.
     */
    public PostOrderStatusRequest(final int orderId, final int status) {
        // The order id is stored by OrderIdRequest, so it is serialized with that superclass's
        // key, not here.
        super(orderId);
        mOrderStatus = status;
    }

    /**
     * Gets the status of the order.
     * @return The status of the order.
     */
    public int getOrderStatus() {
        return this.mOrderStatus;
    }

    /**
     * Sets the status of an order.
     * @param status The status to be set.
     */
    public void setOrderStatus(final int status) {
        this.mOrderStatus = status;
    }
}
