/*
 * Carries one file ID; the no-argument constructor sets -1, which getFileRequest treats as "list
 * all files".
 */
package com.privodor.sdk.cloud.pojo.files;

public class FileIdRequest {
    private long mFileId;

    public FileIdRequest() {
        mFileId = -1;
    }

    public FileIdRequest(long fileId) {
        mFileId = fileId;
    }

    public long getId() {
        return mFileId;
    }

    public void setId(long fileId) {
        mFileId = fileId;
    }
}
