/*
 * Carries one long contact id; the no-argument constructor leaves it at -1, which ContactManager
 * treats as a request for the whole list.
 */
package com.privodor.sdk.cloud.pojo.contacts;

public class ContactIdRequest {
    private long mId = -1;

    public ContactIdRequest() {

    }

    public ContactIdRequest(long id) {
        mId = id;
    }

    public long getContactId() {
        return mId;
    }

    public void setContactId(long contactId) {
        this.mId = contactId;
    }
}
