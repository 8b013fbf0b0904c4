/*
 * Request body for createUpdateFileTypeRequest, which serializes it to JSON with name, directory
 * and additional keys. Both constructors copy the name into the directory, and the one-argument
 * form leaves additional null. The type ID comes from FileTypeIdRequest and starts at -1, so the
 * request posts to the collection URL until setFileTypeID is called.
 */
package com.privodor.sdk.cloud.pojo.filetype;

import com.google.gson.annotations.SerializedName;

public class PostFileTypeRequest extends FileTypeIdRequest {
    @SerializedName("name")
    private String mFileName;

    @SerializedName("directory")
    private String mFileDirectory;

    @SerializedName("additional")
    private String mAdditional;

    public PostFileTypeRequest(String fileName) {
        mFileName = fileName;
        mFileDirectory = fileName;
    }

    public PostFileTypeRequest(String fileName, String additional) {
        mFileName = fileName;
        mFileDirectory = fileName;
        mAdditional = additional;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getAdditional() {
        return mAdditional;
    }

    public void setAdditional(String additional) {
        mAdditional = additional;
    }

    public String getFileDirectory() {
        return mFileDirectory;
    }

    public void setFileDirectory(String directory) {
        mFileDirectory = directory;
    }
}
