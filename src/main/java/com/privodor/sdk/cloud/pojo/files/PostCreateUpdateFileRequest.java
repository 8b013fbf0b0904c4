/*
 * Holds the inputs for a multipart upload: createUpdateFileRequest sends getFileId as the
 * file_type_id field, getEntityId as entity_id, and getUploadFile as the userfile part. After
 * construction the three fields hold the constructor's arguments.
 */
package com.privodor.sdk.cloud.pojo.files;

import java.io.File;

public class PostCreateUpdateFileRequest {
    private int mFileId;
    private int mEntityId;
    private File mUploadFile;

    public PostCreateUpdateFileRequest(int fileId, int entityId, File uploadFile) {
        mFileId = -1;
        mEntityId = -1;
        mFileId = fileId;
        mEntityId = entityId;
        mUploadFile = uploadFile;
    }

    public File getUploadFile() {
        return mUploadFile;
    }

    public void setUploadFile(File uploadFile) {
        mUploadFile = uploadFile;
    }

    public int getEntityId() {
        return mEntityId;
    }

    public void setEntityId(int entityId) {
        mEntityId = entityId;
    }

    public int getFileId() {
        return mFileId;
    }

    public void setFileId(int fileId) {
        mFileId = fileId;
    }
}
