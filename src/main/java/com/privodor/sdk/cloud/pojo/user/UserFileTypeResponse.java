/*
 * Describes one file type read by Gson: id, code, name, additional info, directory, category and
 * two flags. getFileTypeId gives an int through the inherited parseInt. The "is_a" and "is_d"
 * flags become booleans through the inherited isActivate and isDeleted. Every other field comes
 * back as the stored string.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class UserFileTypeResponse extends HeaderResponse {
    @SerializedName("file_type_id")
    private String mFileTypeId;

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mFileTypeName;

    /**
     * The field shares its name with the inherited isActivate method, and because Java keeps
     * fields and methods apart, getIsActivate calls the method with this string.
     */
    @SerializedName("is_a")
    private String isActivate;

    @SerializedName("additional")
    private String mFileTypeInfo;

    @SerializedName("directory")
    private String mDirectory;

    @SerializedName("is_d")
    private String isDeleted;

    @SerializedName("category")
    private String mCategory;

    /**
     * Converts on each call, and setFileTypeId takes the raw string.
     */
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

    public void setIsActivate(String isActivate) {
        this.isActivate = isActivate;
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

    /**
     * Unlike getCode in the availability reply, this one returns the raw string.
     */
    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }
}
