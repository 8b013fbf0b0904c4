/*
 * Maps a configuration attribute reply from JSON through Gson, on top of HeaderResponse. Ids and
 * type arrive as strings and are turned into ints by the inherited parseInt. The "is_a" and "is_d"
 * strings become booleans through the inherited isActivate and isDeleted.
 */
package com.privodor.sdk.cloud.pojo.config;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetConfigResponse extends HeaderResponse {

    @SerializedName("open_id")
    private String mOpenId;

    @SerializedName("type")
    private String mType;

    @SerializedName("attribute")
    private String mAttribute;

    /**
     * The nested "value" entries; Gson leaves this null when the field is absent.
     */
    @SerializedName("value")
    private GetConfigValueResponse[] mConfigValueResponseList;

    @SerializedName("is_a")
    private String isActivate;

    @SerializedName("is_d")
    private String isDelete;

    /**
     * Converts on each call through the inherited parseInt; the result for a null or non-numeric
     * string is up to that helper.
     */
    public int getOpendId() {
        return parseInt(mOpenId);
    }

    public void setOpenId(String openId) {
        this.mOpenId = openId;
    }

    public int getType() {
        return parseInt(mType);
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public void setAttribute(String attribute) {
        this.mAttribute = attribute;
    }

    public GetConfigValueResponse[] getConfigValueResponseList() {
        return mConfigValueResponseList;
    }

    public void setConfigValueResponseList(GetConfigValueResponse[] configValueResponseList) {
        this.mConfigValueResponseList = configValueResponseList;
    }

    public boolean getIsActivate() {
        return isActivate(isActivate);
    }

    /**
     * Ignores its argument, so the flag keeps whatever Gson deserialized from "is_a".
     */
    public void setIsActivate(String active) {
        //Do nothing
    }

    public boolean getIsDelete() {
        return isDeleted(isDelete);
    }

    /**
     * Ignores its argument, so the flag keeps whatever Gson read from "is_d".
     */
    public void setIsDelete(String isDelete) {
        //Do nothing
    }
}
