/*
 * Names one coupen for Gson, serialized under "id", and inherits page and size from GeneralRequest
 * for list queries. An id of -1, the no-argument default, makes CoupenManager fetch the list
 * instead.
 */
package com.privodor.sdk.cloud.pojo.coupens;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class CoupenIdRequest extends GeneralRequest {
    @SerializedName("id")
    private long mCoupenId = -1;

    public CoupenIdRequest() {

    }

    public CoupenIdRequest(long id) {
        mCoupenId = id;
    }

    public long getId() {
        return mCoupenId;
    }

    public void setId(long id) {
        this.mCoupenId = id;
    }
}
