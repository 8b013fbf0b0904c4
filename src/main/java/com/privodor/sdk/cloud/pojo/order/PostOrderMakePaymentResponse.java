/*
 * Reply to a make-payment call, binding order, user, payment, amount, billing and timestamp keys
 * with Gson beside the inherited header fields. Most numbers arrive as text and are converted in
 * the getters: ids through the inherited parseInt, amounts through parseDouble, and c_at and u_at
 * into Calendar values by CloudResponse.getDateTimeParse on every read. pay_for and pay_mode are
 * instead bound as ints by Gson directly. Setters store raw text, so the getters parse values set
 * by code the same way as values from the reply.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.util.CloudResponse;

import java.util.Calendar;

public class PostOrderMakePaymentResponse extends HeaderResponse {

    @SerializedName("order_id")
    private String mOrderId;

    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("code")
    private String mCode;

    @SerializedName("amount")
    private String mAmount;

    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("trans_amount")
    private String mTransAmount;

    @SerializedName("payment_id")
    private String mPaymentId;

    /**
     * Bound as an int by Gson, unlike the String pay_for in GetPaymentResponse, so a non-integer
     * value in the reply fails deserialization instead of reaching a getter.
     */
    @SerializedName("pay_for")
    private int mPayFor;

    /**
     * The pay_mode and pay_type accessors sit above their fields, which are declared below,
     * pay_mode as an int and pay_type as a String.
     */
    public int getPayMode() {
        return mPayMode;
    }

    public void setPayMode(int payMode) {
        mPayMode = payMode;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String payType) {
        mPayType = payType;
    }

    @SerializedName("pay_mode")
    private int mPayMode;

    @SerializedName("pay_type")
    private String mPayType;

    @SerializedName("bill_name")
    private String mBillName;

    @SerializedName("bill_address")
    private String mBillAddress;

    @SerializedName("bill_city")
    private String mBillCity;

    @SerializedName("bill_zipcode")
    private String mBillZipcode;

    @SerializedName("bill_mobi")
    private String mBillMobile;

    @SerializedName("bill_email")
    private String mBillEmail;

    public String getBillEmail() {
        return mBillEmail;
    }

    public void setBillEmail(String billEmail) {
        this.mBillEmail = billEmail;
    }

    @SerializedName("c_at")
    private String mCreatedAt;

    @SerializedName("u_at")
    private String mUpdatedAt;

    /**
     * Returns an int parsed from the stored String, while setPaymentId takes text; the result for
     * missing or malformed text is whatever the inherited parseInt gives.
     */
    public int getPaymentId() {
        return parseInt(mPaymentId);
    }

    public void setPaymentId(String paymentId) {
        this.mPaymentId = paymentId;
    }

    /**
     * Parses u_at on every call through CloudResponse.getDateTimeParse, so the stored string must
     * be in the form that helper reads; getCreatedAt does the same with c_at.
     */
    public Calendar getUpdatedAt() {
        return CloudResponse.getDateTimeParse(mUpdatedAt);
    }

    public void setUpdatedAt(String updatedAt) {
        this.mUpdatedAt = updatedAt;
    }

    public Calendar getCreatedAt() {
        return CloudResponse.getDateTimeParse(mCreatedAt);
    }

    public void setCreatedAt(String createdAt) {
        this.mCreatedAt = createdAt;
    }


    public String getBillMobile() {
        return mBillMobile;
    }

    public void setBillMobile(String billMobile) {
        this.mBillMobile = billMobile;
    }

    public String getBillZipcode() {
        return mBillZipcode;
    }

    public void setBillZipcode(String billZipcode) {
        this.mBillZipcode = billZipcode;
    }

    public String getBillCity() {
        return mBillCity;
    }

    public void setBillCity(String city) {
        mBillCity = city;
    }

    public String getBillAddress() {
        return mBillAddress;
    }

    public void setBillAddress(String billAddress) {
        this.mBillAddress = billAddress;
    }

    public String getBillName() {
        return mBillName;
    }

    public void setBillName(String billName) {
        this.mBillName = billName;
    }

    /**
     * Declared to return a boxed Double, while getAmount returns a primitive double from the same
     * parseDouble helper.
     */
    public Double getTransAmount() {
        return parseDouble(mTransAmount);
    }

    public void setTransAmount(String transAmount) {
        mTransAmount = transAmount;
    }

    public int getPayFor() {
        return mPayFor;
    }

    public void setPayFor(int payFor) {
        this.mPayFor = payFor;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public double getAmount() {
        return parseDouble(mAmount);
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    /**
     * Order and user ids are returned as ints parsed from text, so values beyond int range cannot
     * be represented by this return type.
     */
    public int getOrderId() {
        return parseInt(mOrderId);
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public int getUserId() {
        return parseInt(mUserId);
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }
}
