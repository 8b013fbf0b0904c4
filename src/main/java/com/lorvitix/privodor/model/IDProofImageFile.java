/*
 * Holds one ID-proof entry: a name, a numeric file type and a code string, each set through its
 * setter after construction.
 */
package com.lorvitix.privodor.model;

public class IDProofImageFile {

    private String mProofName;
    /**
     * Starts at -1 until setFileTypeId is called, so -1 means no type has been assigned.
     */
    private int mFileTypeId = -1;
    private String mCode;

    public String getProofName() {
        return mProofName;
    }

    public void setProofName(String proofName) {
        mProofName = proofName;
    }

    public int getFileTypeId() {
        return mFileTypeId;
    }

    public void setFileTypeId(int fileTypeId) {
        mFileTypeId = fileTypeId;
    }

    public String getImageCode() {
        return mCode;
    }

    public void setImageCode(String code) {
        mCode = code;
    }

    public String printDetails() {

        String sDetails = "{ proof name :" + mProofName + ", file-type-id : " + mFileTypeId + ", code : " + mCode + " }";
        return sDetails;
    }

    /**
     * Returns only the proof name, so anything that renders this object through toString shows
     * just the name; printDetails gives all three fields.
     */
    @Override
    public String toString() {
        return mProofName;
    }
}
