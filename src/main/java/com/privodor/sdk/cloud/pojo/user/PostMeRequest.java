package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update of the signed-in user. Fields left null are left out of the body by Gson, so the
 * server keeps their values.
 */
public class PostMeRequest {

    @SerializedName("name")
    private String mUserName;

    @SerializedName("dob")
    private String mBirthDate;

    /**
     * "0" or "1", as the user responses send it.
     */
    @SerializedName("gender")
    private String mGender;

    @SerializedName("licence")
    private String mLicense;

    /**
     * Month and year, such as "7/2026".
     */
    @SerializedName("licence_exp")
    private String mLicenseExp;

    public PostMeRequest() {
    }

    public void setName(String name) {
        this.mUserName = name;
    }

    public void setBirthDate(String birthDate) {
        this.mBirthDate = birthDate;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public void setLicense(String license) {
        this.mLicense = license;
    }

    public void setLicenseExp(String licenseExp) {
        this.mLicenseExp = licenseExp;
    }
}
