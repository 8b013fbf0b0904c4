/*
 * Adds an area id to the paging fields; -1, the default, means no single area is addressed.
 */
package com.privodor.sdk.cloud.pojo.areas;

import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class AreaIdRequest extends GeneralRequest {

    private long mAreaId = -1;

    public AreaIdRequest() { }

    public AreaIdRequest(long areaID) {
        this.mAreaId = areaID;
    }

    public long getAreaID() {
        return this.mAreaId;
    }

    public void setAreaID(long areaID) {
        this.mAreaId = areaID;
    }

}
