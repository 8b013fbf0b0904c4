package com.privodor.sdk.cloud.pojo.files;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

/**
 * An uploaded file, such as a profile picture or a licence image: its address and the id of its
 * file type, which arrives as a string.
 */
public class GetFileResponse extends HeaderResponse {

    @SerializedName("file_type_id")
    private String mFileTypeId;

    @SerializedName("url")
    private String mURL;

    public int getFileTypeId() {
        return parseInt(mFileTypeId);
    }

    public String getURL() {
        return mURL;
    }
}
