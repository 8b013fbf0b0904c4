/*
 * Holds one payment record read from a JSON reply, with each key bound to a field through Gson's
 * SerializedName and the shared header fields inherited from HeaderResponse. Every field is kept
 * as the String the reply carried. Four getters turn pay mode, pay-for, pay status and pay type
 * into ints with the inherited parseInt, and the deleted flag becomes a boolean through the
 * inherited isDeleted helper. Setters store text unchanged, so a value set by code goes through
 * the same parsing on read as one that came from the reply.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetPaymentResponse extends HeaderResponse {

    /**
     * Ids, amounts and codes are all declared as String, so Gson accepts them whether the reply
     * sends them as JSON numbers or as strings, and callers get the text back unless a getter
     * parses it.
     */
    @SerializedName("payment_id")
    private String mPaymentId;

    @SerializedName("code")
    private String mCode;

    @SerializedName("order_id")
    private String mOrderId;

    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("penalty_id")
    private String mPenaltyId;

    @SerializedName("amount")
    private String mAmount;

    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("pay_mode")
    private String mPayMode;

    @SerializedName("pay_for")
    private String mPayFor;

    @SerializedName("pay_status")
    private String mPayStatus;

    @SerializedName("pay_type")
    private String mPayType;

    @SerializedName("trans_code")
    private String mTransCode;

    @SerializedName("trans_ref")
    private String mTransRef;

    @SerializedName("trans_amount")
    private String mTransAmount;

    @SerializedName("trans_message")
    private String mTransMessage;

    /**
     * The six merchant parameter fields follow, keyed 1 to 6. The one for key 4 is declared
     * further down, after its accessors, which Java allows; field order only changes the order in
     * which Gson writes keys.
     */
    @SerializedName("trans_merc_param1")
    private String mTransMerP1;

    @SerializedName("trans_merc_param2")
    private String mTransMerP2;

    @SerializedName("trans_merc_param3")
    private String mTransMerP3;

    @SerializedName("trans_merc_param5")
    private String mTransMerP5;

    /**
     * Accessors for the key-4 merchant parameter sit apart from the other five and work on the
     * field declared just below them.
     */
    public String getTransMerP4() {
        return mTransMerP4;
    }

    public void setTransMerP4(String transMerP4) {
        mTransMerP4 = transMerP4;
    }

    @SerializedName("trans_merc_param4")
    private String mTransMerP4;

    @SerializedName("trans_merc_param6")
    private String mTransMerP6;

    @SerializedName("bill_name")
    private String mBillName;

    @SerializedName("bill_address")
    private String mBillAddress;

    @SerializedName("bill_state")
    private String mBillState;

    @SerializedName("bill_country")
    private String mBillCountry;

    @SerializedName("bill_city")
    private String mBillCity;

    @SerializedName("bill_zipcode")
    private String mBillZipCode;

    /**
     * JSON key is_d, kept as text and turned into a boolean only by getIsDeleted.
     */
    @SerializedName("is_d")
    private String isDeleted;

    @SerializedName("bill_email")
    private String mBillEmail;

    @SerializedName("bill_mobi")
    private String mBillMobile;

    public String getPaymentId() {
        return mPaymentId;
    }

    public void setPaymentId(String paymentId) {
        this.mPaymentId = paymentId;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getPenaltyId() {
        return mPenaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        mPenaltyId = penaltyId;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    /**
     * Parsed on each call by the inherited parseInt rather than stored as an int, so what a
     * missing or non-numeric pay_mode yields is decided by that helper.
     */
    public int getPayMode() {
        return parseInt(mPayMode);
    }

    /**
     * Stores the text as given; getPayMode parses it again on every read.
     */
    public void setPayMode(String payMode) {
        mPayMode = payMode;
    }

    /**
     * Same text-to-int parsing as getPayMode, applied to pay_for.
     */
    public int getPayFor() {
        return parseInt(mPayFor);
    }

    public void setPayFor(String payFor) {
        this.mPayFor = payFor;
    }


    /**
     * Same text-to-int parsing, applied to pay_status.
     */
    public int getPayStatus() {
        return parseInt(mPayStatus);
    }

    public void setPayStatus(String payStatus) {
        mPayStatus = payStatus;
    }


    /**
     * Same text-to-int parsing, applied to pay_type.
     */
    public int getPayType() {
        return parseInt(mPayType);
    }

    public void setPayType(String payType) {
        mPayType = payType;
    }

    public String getTransRef() {
        return mTransRef;
    }

    public void setTransRef(String transRef) {
        mTransRef = transRef;
    }

    public String getTransCode() {
        return mTransCode;
    }

    public void setTransCode(String transCode) {
        this.mTransCode = transCode;
    }

    public String getTransAmount() {
        return mTransAmount;
    }

    public void setTransAmount(String transAmount) {
        mTransAmount = transAmount;
    }

    public String getTransMessage() {
        return mTransMessage;
    }

    public void setTransMessage(String transMessage) {
        mTransMessage = transMessage;
    }

    public String getTransMerP1() {
        return mTransMerP1;
    }

    public void setTransMerP1(String transMerP1) {
        mTransMerP1 = transMerP1;
    }

    public String getTransMerP2() {
        return mTransMerP2;
    }

    public void setTransMerP2(String transMerP2) {
        mTransMerP2 = transMerP2;
    }

    public String getTransMerP3() {
        return mTransMerP3;
    }

    public void setTransMerP3(String transMerP3) {
        mTransMerP3 = transMerP3;
    }

    public String getTransMerP5() {
        return mTransMerP5;
    }

    public void setTransMerP5(String transMerP5) {
        mTransMerP5 = transMerP5;
    }


    public String getTransMerP6() {
        return mTransMerP6;
    }

    public void setTransMerP6(String transMerP6) {
        mTransMerP6 = transMerP6;
    }

    public String getBillName() {
        return mBillName;
    }

    public void setBillName(String billName) {
        mBillName = billName;
    }

    public String getBillAddress() {
        return mBillAddress;
    }

    public void setBillAddress(String billAddress) {
        mBillAddress = billAddress;
    }

    public String getBillCity() {
        return mBillCity;
    }

    public void setBillCity(String billCity) {
        mBillCity = billCity;
    }

    public String getBillState() {
        return mBillState;
    }

    public void setBillState(String billState) {
        mBillState = billState;
    }

    public String getBillCountry() {
        return mBillCountry;
    }

    public void setBillCountry(String billCountry) {
        mBillCountry = billCountry;
    }

    public String getBillZipCode() {
        return mBillZipCode;
    }

    public void setBillZipCode(String zipCode) {
        mBillZipCode = zipCode;
    }

    public String getBillEmail() {
        return mBillEmail;
    }

    public void setBillEmail(String billEmail) {
        mBillEmail = billEmail;
    }

    public String getBillMobile() {
        return mBillMobile;
    }

    public void setBillMobile(String mobile) {
        mBillMobile = mobile;
    }


    /**
     * Passes the raw is_d text to the inherited isDeleted helper. The field and the helper share a
     * name, and Java resolves isDeleted(...) to the method and the bare argument to the field.
     */
    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
