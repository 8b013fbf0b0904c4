/*
 * Follows the contact reply's shape for a list of descriptions: "message" maps to
 * HowItWorkMessage, whose "response" array holds HowItWorkDetailsResponse items, each with one
 * work_description string, next to a success flag. Reading goes
 * getHowItWorkMessage().getDetailResponseList()[i].getDescription().
 */
package com.lorvitix.privodor.cloud1.response;

import com.google.gson.annotations.SerializedName;

public class HowItWorkResponse {
    @SerializedName(value = "message")
    private HowItWorkMessage howItWorkMessage;

    public HowItWorkResponse(){

    }

    public HowItWorkMessage getHowItWorkMessage() {
        return howItWorkMessage;
    }

    public void setHowItWorkMessage(HowItWorkMessage howItWorkMessage) {
        this.howItWorkMessage = howItWorkMessage;
    }

    public class HowItWorkMessage {
        @SerializedName("response")
        private HowItWorkDetailsResponse[] mDetailResponseList;

        @SerializedName("success")
        private boolean isSuccess;

        public HowItWorkMessage() {

        }

        public HowItWorkDetailsResponse[] getDetailResponseList() {
            return mDetailResponseList;
        }

        /**
         * The setter and getter names differ but both use the same array field; Gson bypasses both
         * and writes the field directly by reflection.
         */
        public void setDetailResponse(HowItWorkDetailsResponse[] detailResponse) {
            this.mDetailResponseList = detailResponse;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            this.isSuccess = success;
        }
    }

    public class HowItWorkDetailsResponse {
        public HowItWorkDetailsResponse() {

        }

        @SerializedName("work_description")
        private String mDescription;

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            this.mDescription = description;
        }
    }
}
