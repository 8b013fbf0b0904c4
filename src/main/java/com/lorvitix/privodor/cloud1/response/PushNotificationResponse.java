package com.lorvitix.privodor.cloud1.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the "notifications" array. It is null if the key is missing.
 */
public class PushNotificationResponse {

    @SerializedName("notifications")
    private NotificationDetail[] mNotificationDetails;

    public PushNotificationResponse() {

    }

    public NotificationDetail[] getNotificationDetails() {
        return mNotificationDetails;
    }

    /**
     * One notification with its "title", "created_at" time and "message", each null if missing.
     */
    public static class NotificationDetail {

        @SerializedName("title")
        private String mTitle;

        @SerializedName("created_at")
        private String mCreatedTime;

        @SerializedName("message")
        private String mMessage;

        public NotificationDetail() {

        }

        public String getTitle() {
            return mTitle;
        }

        public String getCreatedTime() {
            return mCreatedTime;
        }

        public String getMessage() {
            return mMessage;
        }
    }
}
