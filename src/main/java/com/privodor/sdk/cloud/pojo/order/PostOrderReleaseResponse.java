/*
 * Reply to an order release, holding the order, payment, billing and status keys that Gson binds
 * beside the inherited header fields. code and status are bound as ints and returned as stored.
 * pay_for, pay_mode, pay_status and pay_type are kept as Strings and parsed into ints by the
 * inherited parseInt on each getter call. Every other value, including c_at, comes back as raw
 * text.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class PostOrderReleaseResponse extends HeaderResponse {

    /**
     * Here code is an int, while order_code holds the order's code as text; a non-integer code in
     * the reply fails Gson's int conversion.
     */
    @SerializedName("code")
    private int mCode;

    @SerializedName("order_id")
    private String mOrderId;

    @SerializedName("order_code")
    private String mOrderCode;

    @SerializedName("payment_id")
    private String mPaymentId;

    @SerializedName("amount")
    private String mAmount;

    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("pay_for")
    private String mPayFor;

    @SerializedName("pay_mode")
    private String mPayMode;

    @SerializedName("pay_status")
    private String mPayStatus;

    /**
     * JSON key status, exposed as getStatusCode and kept apart from pay_status, which has its own
     * String field.
     */
    @SerializedName("status")
    private int mStatusCode;

    @SerializedName("message")
    private String mMessage;

    /**
     * JSON key pay_type, stored as mPaymentType; getPaymentType parses it to an int.
     */
    @SerializedName("pay_type")
    private String mPaymentType;

    @SerializedName("trans_amount")
    private String mTransAmount;

    @SerializedName("bill_name")
    private String mBillName;

    @SerializedName("bill_address")
    private String mBillAddress;

    @SerializedName("bill_city")
    private String mBillCity;

    /**
     * The zip, mobile and email fields drop the Bill prefix in their names and accessors, so
     * getZipCode, getMobile and getEmail read bill_zipcode, bill_mobi and bill_email.
     */
    @SerializedName("bill_zipcode")
    private String mZipCode;

    @SerializedName("bill_mobi")
    private String mMobile;

    @SerializedName("bill_email")
    private String mEmail;

    /**
     * c_at stays a String here and getCreatedAt returns it unparsed, unlike the Calendar getter in
     * the make-payment reply.
     */
    @SerializedName("c_at")
    private String mCreatedAt;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderID) {
        this.mOrderId = orderID;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getOrderCode() {
        return mOrderCode;
    }

    public void setOrderCode(String orderCode) {
        mOrderCode = orderCode;
    }

    public String getPaymentId() {
        return mPaymentId;
    }

    public void setPaymentId(String paymentId) {
        mPaymentId = paymentId;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    /**
     * Parses the pay_for text with the inherited parseInt on each call; setPayFor stores text that
     * is parsed the same way when read back.
     */
    public int getPayFor() {
        return parseInt(mPayFor);
    }

    public void setPayFor(String payFor) {
        this.mPayFor = payFor;
    }

    public int getPaymentType() {
        return parseInt(mPaymentType);
    }

    public void setPaymentType(String paymentType) {
        mPaymentType = paymentType;
    }

    public int getPayMode() {
        return parseInt(mPayMode);
    }

    public void setPayMode(String payMode) {
        this.mPayMode = payMode;
    }

    /**
     * Its setter comes later in the class, after the status and message accessors.
     */
    public int getPayStatus() {
        return parseInt(mPayStatus);
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setPayStatus(String payStatus) {
        this.mPayStatus = payStatus;
    }

    public String getTransAmount() {
        return mTransAmount;
    }

    public void setTransAmount(String transAmount) {
        mTransAmount = transAmount;
    }

    public String getBillName() {
        return mBillName;
    }

    public void setBillName(String billName) {
        this.mBillName = billName;
    }

    public String getBillAddress() {
        return mBillAddress;
    }

    public void setBillAddress(String billAddress) {
        this.mBillAddress = billAddress;
    }

    public String getBillCity() {
        return mBillCity;
    }

    public void setBillCity(String billCity) {
        this.mBillCity = billCity;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setZipCode(String zipCode) {
        mZipCode = zipCode;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }
}
