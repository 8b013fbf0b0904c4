/*
 * Holds one asset id for fetch, delete and restore calls; the default -1 means no id, so a fetch
 * lists assets instead.
 */
package com.privodor.sdk.cloud.pojo.assets;

import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class AssetIdRequest extends GeneralRequest {

    private long mAssetId = -1;

    public AssetIdRequest() {

    }

    public AssetIdRequest(long assetId) {
        this.mAssetId = assetId;
    }

    public long getId() {
        return mAssetId;
    }

    public void setId(long id) {
        this.mAssetId = id;
    }
}
