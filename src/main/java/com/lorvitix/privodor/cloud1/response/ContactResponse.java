/*
 * Maps a contact reply nested two levels deep: the top object's "message" holds a ContactMessage,
 * whose "response" array holds ContactDetailResponse entries with name, phone and email, next to a
 * success flag. Callers read getHowItWorkMessage().getDetailResponseList() and then each entry's
 * getters. Each step needs a null check, because Gson leaves absent keys null.
 */
package com.lorvitix.privodor.cloud1.response;

import com.google.gson.annotations.SerializedName;

public class ContactResponse {
    @SerializedName("message")
    private ContactMessage mContactMessage;

    public ContactResponse(){

    }

    public ContactMessage getHowItWorkMessage() {
        return mContactMessage;
    }

    public void setHowItWorkMessage(ContactMessage contactMessage) {
        this.mContactMessage = contactMessage;
    }

    /**
     * Inner class, so its instances belong to an enclosing ContactResponse; the success flag lives
     * here, not on the outer object.
     */
    public class ContactMessage {
        @SerializedName("response")
        private ContactDetailResponse[] mDetailResponse;

        @SerializedName("success")
        private boolean isSuccess;

        public ContactMessage() {

        }

        public ContactDetailResponse[] getDetailResponseList() {
            return mDetailResponse;
        }

        public void setDetailResponseList(ContactDetailResponse[] detailResponse) {
            this.mDetailResponse = detailResponse;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            this.isSuccess = success;
        }
    }

    /**
     * Declared inside ContactResponse rather than ContactMessage, so outside code names it
     * ContactResponse.ContactDetailResponse.
     */
    public class ContactDetailResponse {
        @SerializedName("contact_name")
        private String mContactName;

        @SerializedName("contact_phone")
        private String mContactPhone;

        @SerializedName("contact_email")
        private String mContactEmail;

        public ContactDetailResponse() {

        }

        public String getContactName() {
            return mContactName;
        }

        public void setContactName(String contactName) {
            this.mContactName = contactName;
        }

        public String getContactPhone() {
            return mContactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.mContactPhone = contactPhone;
        }

        public String getContactEmail() {
            return mContactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.mContactEmail = contactEmail;
        }
    }
}
