/*
 * Carries one long id, given at construction and read or replaced through getContactId and
 * setContactId.
 */
package com.privodor.sdk.cloud.pojo.config;

public class ConfigIdRequest {
    private long mId = -1;

    public ConfigIdRequest(long id) {
        mId = id;
    }

    public long getContactId() {
        return mId;
    }

    public void setContactId(long contactId) {
        this.mId = contactId;
    }
}
