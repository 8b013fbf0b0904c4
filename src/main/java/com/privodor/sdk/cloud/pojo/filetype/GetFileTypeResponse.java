/*
 * Gson fills this type from a file type reply, mapping each JSON key named in @SerializedName to a
 * String field. The ID and flag getters convert those strings through helpers inherited from
 * HeaderResponse. getFileTypeId uses parseInt, while getIsActivate and getIsDeleted use isActivate
 * and isDeleted, so results for missing or unusual values depend on those helpers. The setters
 * take raw strings. FileTypeManager posts instances, or arrays of them, as EventBus events.
 */
package com.privodor.sdk.cloud.pojo.filetype;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetFileTypeResponse extends HeaderResponse {

    @SerializedName("code")
    private String mCode;

    @SerializedName("file_type_id")
    private String mFileTypeId;

    @SerializedName("name")
    private String mFileTypeName;

    @SerializedName("is_a")
    private String isActivate;

    @SerializedName("additional")
    private String mFileTypeInfo;

    @SerializedName("directory")
    private String mDirectory;

    @SerializedName("is_d")
    private String isDeleted;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public int getFileTypeId() {
        return parseInt(mFileTypeId);
    }

    public void setFileTypeId(String mFileTypeId) {
        this.mFileTypeId = mFileTypeId;
    }

    public String getFileTypeName() {
        return mFileTypeName;
    }

    public void setFileTypeName(String mFileTypeName) {
        this.mFileTypeName = mFileTypeName;
    }

    public boolean getIsActivate() {
        return isActivate(isActivate);
    }

    public void setIsActivate(String mIsActivate) {
        this.isActivate = mIsActivate;
    }

    public String getFileTypeInfo() {
        return mFileTypeInfo;
    }

    public void setFileTypeInfo(String mFileTypeInfo) {
        this.mFileTypeInfo = mFileTypeInfo;
    }

    public String getDirectory() {
        return mDirectory;
    }

    public void setDirectory(String mDirectory) {
        this.mDirectory = mDirectory;
    }

    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
