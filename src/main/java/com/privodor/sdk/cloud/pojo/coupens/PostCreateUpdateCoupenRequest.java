/*
 * Carries the coupon fields a client sends to create or update a coupon, and Gson writes each
 * field under the JSON key given by its SerializedName annotation. The coupon id lives in the
 * CoupenIdRequest parent: the int constructor sets it, and the no-argument constructor leaves it
 * at the parent's default. Unlike GetCoupenReponse, every getter here returns the stored String
 * unchanged, so counts such as times used or the order limits are sent as text exactly as set.
 */
package com.privodor.sdk.cloud.pojo.coupens;

import com.google.gson.annotations.SerializedName;

public class PostCreateUpdateCoupenRequest extends CoupenIdRequest {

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

    /**
     * Sent as text under times_used; nothing here checks that it holds a number.
     */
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
     * Leaves the coupon id at whatever default CoupenIdRequest gives it.
     */
    public PostCreateUpdateCoupenRequest() {
    }

    /**
     * Forwards the id to the parent so it travels with the coupon fields.
     */
    public PostCreateUpdateCoupenRequest(int coupenId) {
        super(coupenId);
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

    public String getTimesUsed() {
        return mTimesUsed;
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

    public String getUserPerUser() {
        return mUserPerUser;
    }

    public void setUserPerUser(String userPerUser) {
        this.mUserPerUser = userPerUser;
    }


    public String getMaxOrder() {
        return mMaxOrder;
    }

    public void setMaxOrder(String maxOrder) {
        this.mMaxOrder = maxOrder;
    }


    public String getMinOrder() {
        return mMinOrder;
    }

    public void setMinOrder(String minOrder) {
        this.mMinOrder = minOrder;
    }
}
