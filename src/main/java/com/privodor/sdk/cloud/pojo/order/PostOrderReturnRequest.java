package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

public class PostOrderReturnRequest extends OrderIdRequest {

    @SerializedName("return_km")
    private String mReturnKM;

    /**
     * Only return_km goes in the body, as a string. The order id is held in the transient
     * inherited field.
     */
    public PostOrderReturnRequest(long orderId, String returnKM) {
        super(orderId);
        mReturnKM = returnKM;
    }

    public String getReturnKM() {
        return mReturnKM;
    }

    public void setReturnKM(String returnKM) {
        mReturnKM = returnKM;
    }
}
