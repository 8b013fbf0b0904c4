/*
 * Carries one file type ID; the no-argument constructor sets -1, which FileTypeManager treats as
 * no specific file type, meaning list all or post to the collection.
 */
package com.privodor.sdk.cloud.pojo.filetype;

public class FileTypeIdRequest {
    private long mFileID;

    public FileTypeIdRequest() {
        mFileID = -1;
    }

    public FileTypeIdRequest(long fileID) {
        mFileID = fileID;
    }

    public long getFileTypeID() {
        return mFileID;
    }

    public void setFileTypeID(long fileID) {
        mFileID = fileID;
    }
}
