/*
 * Holds one coupon record as Gson parses it from the cloud API, and every JSON value is kept as a
 * String in the field named by its SerializedName annotation. The getters for id, times used,
 * per-user use and max/min order convert the text on each read through the parseInt helper
 * inherited from HeaderResponse. The inherited isActivate and isDeleted helpers turn is_a and is_d
 * into booleans. The remaining getters return the raw text unchanged.
 */
package com.privodor.sdk.cloud.pojo.coupens;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetCoupenReponse extends HeaderResponse {

    /**
     * Kept as the raw JSON string; getId parses it, and the matching setter is named id rather
     * than setId.
     */
    @SerializedName("coupen_id")
    private String mId;

    @SerializedName("code")
    private String mCode;

    @SerializedName("type")
    private String mType;

    @SerializedName("name")
    private String mDesc;

    @SerializedName("amount")
    private String mAmount;

    @SerializedName("percentage")
    private String mPercentage;

    @SerializedName("use_from")
    private String mFrom;

    @SerializedName("times_used")
    private String mTimesUsed;

    @SerializedName("use_to")
    private String mTo;

    @SerializedName("use_per_user")
    private String mUserPerUser;

    @SerializedName("use_max_order")
    private String mMaxOrder;

    @SerializedName("use_min_order")
    private String mMinOrder;

    /**
     * Raw is_a text, read only through isActivated, which hands it to the inherited isActivate
     * helper.
     */
    @SerializedName("is_a")
    private String isActive;

    @SerializedName("is_d")
    private String isDelete;

    /**
     * Parsing happens on every call, so a value stored through id(String) is read back as an int;
     * how text that is not a number is handled depends on the inherited parseInt.
     */
    public int getId() {
        return parseInt(mId);
    }

    public void id(String id) {
        this.mId = id;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
    }

    public String getPercentage() {
        return mPercentage;
    }

    public void setPercentage(String percentage) {
        this.mPercentage = percentage;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    public int getTimesUsed() {
        return parseInt(mTimesUsed);
    }

    public void setTimesUsed(String timesUsed) {
        this.mTimesUsed = timesUsed;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        this.mTo = to;
    }

    public int getUserPerUser() {
        return parseInt(mUserPerUser);
    }

    public void setUserPerUser(String userPerUser) {
        this.mUserPerUser = userPerUser;
    }

    public int getMaxOrder() {
        return parseInt(mMaxOrder);
    }

    public void setMaxOrder(String maxOrder) {
        this.mMaxOrder = maxOrder;
    }

    public int getMinOrder() {
        return parseInt(mMinOrder);
    }

    public void setMinOrder(String minOrder) {
        this.mMinOrder = minOrder;
    }

    public boolean isActivated() {
        return isActivate(isActive);
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Passes the raw is_d text to the inherited isDeleted(String) overload; the call resolves to
     * that method, not to this one, by its parameter list.
     */
    public boolean isDeleted() {
        return isDeleted(isDelete);
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
