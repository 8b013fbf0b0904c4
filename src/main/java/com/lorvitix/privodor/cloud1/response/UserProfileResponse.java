/*
 * Maps the profile reply found under "message" in UserProfileMessageResponse: a success flag and a
 * "response" object read into UserProfile. UserProfile holds the user's fields as Strings plus a
 * "license_image" array of LicenseDetails, each with an id and a path. Reading goes
 * getUserProfile() and then its getters, with getLicenseDetailsList() for the images. All fields
 * are null until Gson or the setters fill them.
 */
package com.lorvitix.privodor.cloud1.response;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    /**
     * Holds a single object, not an array, so the JSON under "response" must be an object; an
     * array there makes Gson throw.
     */
    @SerializedName("response")
    private UserProfile mUserProfile;

    @SerializedName("success")
    private boolean isSuccess;

    public UserProfileResponse() {

    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.mUserProfile = userProfile;
    }

    public class UserProfile {
        @SerializedName("user_id")
        private String mUserID;

        @SerializedName("user_name")
        private String mUserName;

        @SerializedName("user_phone")
        private String mPhoneNumber;

        @SerializedName("user_gender")
        private String mUserGender;

        /**
         * Confirmation status and birth date stay raw text; no parsing or validation happens here.
         */
        @SerializedName("user_confirmationstatus")
        private String mConfirmationStatus;

        @SerializedName("user_dateofbirth")
        private String mBirthDate;

        @SerializedName("user_membershipcode")
        private String mMemberShipCode;

        @SerializedName("user_email")
        private String mUserEmail;

        /**
         * Exposed through getAccessKey and setAccessKey but left out of toString, so the summary
         * text does not include it.
         */
        @SerializedName("user_mobileaccesskey")
        private String mAccessKey;

        @SerializedName("profile_image")
        private String mProfileImage;

        /**
         * The key is singular but holds an array; each element becomes a LicenseDetails, and the
         * getter returns the array itself.
         */
        @SerializedName("license_image")
        private LicenseDetails[] mLicenseDetailsList;

        public LicenseDetails[] getLicenseDetailsList() {
            return mLicenseDetailsList;
        }

        public void setLicenseDetailsList(LicenseDetails[] licenseDetailsList) {
            this.mLicenseDetailsList = licenseDetailsList;
        }

        public String getAccessKey() {
            return mAccessKey;
        }

        public void setAccessKey(String accessKey) {
            this.mAccessKey = accessKey;
        }

        public String getConfirmationStatus() {
            return mConfirmationStatus;
        }

        public void setConfirmationStatus(String confirmationStatus) {
            this.mConfirmationStatus = confirmationStatus;
        }


        public String getPhoneNumber() {
            return mPhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.mPhoneNumber = phoneNumber;
        }

        public String getBirthDate() {
            return mBirthDate;
        }

        public void setBirthDate(String birthDate) {
            this.mBirthDate = birthDate;
        }


        public String getUserGender() {
            return mUserGender;
        }

        public void setUserGender(String userGender) {
            this.mUserGender = userGender;
        }

        public String getUserEmail() {
            return mUserEmail;
        }

        public void setUserEmail(String userEmail) {
            this.mUserEmail = userEmail;
        }

        public String getUserName() {
            return mUserName;
        }

        public void setUserName(String userName) {
            this.mUserName = userName;
        }

        public String getMemberShipCode() {
            return mMemberShipCode;
        }

        public void setMemberShipCode(String memberShipCode) {
            this.mMemberShipCode = memberShipCode;
        }

        public String getUserID() {
            return mUserID;
        }

        public void setUserID(String userID) {
            this.mUserID = userID;
        }

        public String getProfileImage() {
            return mProfileImage;
        }

        public void setProfileImage(String profileImage) {
            this.mProfileImage = profileImage;
        }

        @Override
        public String toString() {
            // Concatenates with no separators between fields, so ID "42" with a null email gives "
            // {User ID :- 42User Email :- nullMobile Number :- ..."; null fields print as "null".
            return " {User ID :- " + mUserID + "User Email :- " + mUserEmail + "Mobile Number :- " + mPhoneNumber + " GEnder " + mUserGender + "}";
        }
    }

    /**
     * Declared on UserProfileResponse, not inside UserProfile, so outside code names it
     * UserProfileResponse.LicenseDetails; the path is kept exactly as sent.
     */
    public class LicenseDetails {
        @SerializedName("id")
        private String mID;

        @SerializedName("path")
        private String mPath;

        public String getID() {
            return mID;
        }

        public void setID(String id) {
            this.mID = id;
        }

        public String getPath() {
            return mPath;
        }

        public void setPath(String path) {
            this.mPath = path;
        }

    }
}
