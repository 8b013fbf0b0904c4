/*
 * Maps one contact from JSON through Gson, on top of HeaderResponse. City and contact ids stay
 * strings and become ints through the inherited parseInt on each read. The "is_a" and "is_d" flags
 * become booleans through the inherited isActivate and isDeleted. Unlike the config reply, its
 * setters store the strings they receive.
 */
package com.privodor.sdk.cloud.pojo.contacts;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetContactResponse extends HeaderResponse {

    @SerializedName("city_id")
    private String mCityId;

    @SerializedName("contact_id")
    private String mContactId;

    @SerializedName("email")
    private String mEmail;

    /**
     * The JSON key "tel" holds the phone number.
     */
    @SerializedName("tel")
    private String mPhoneNumber;

    @SerializedName("name")
    private String mName;

    @SerializedName("is_a")
    private String isActive;

    @SerializedName("is_d")
    private String isDelete;

    /**
     * Converts the stored "is_d" string on every call, so setDelete changes the next result.
     */
    public boolean isDelete() {
        return isDeleted(this.isDelete);
    }

    public void setDelete(String delete) {
        isDelete = delete;
    }

    public boolean isActive() {
        return isActivate(this.isActive);
    }

    public void setActive(String active) {
        isActive = active;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Parses the stored string on each call; what a missing or non-numeric value yields depends on
     * the inherited parseInt.
     */
    public int getCityId() {
        return parseInt(mCityId);
    }

    public void setCityId(String mCityId) {
        this.mCityId = mCityId;
    }

    public int getContactId() {
        return parseInt(mContactId);
    }

    public void setContactId(String mContactId) {
        this.mContactId = mContactId;
    }
}
