/*
 * Holds one vehicle type as Gson parses it from a server reply, mapping each JSON key onto a
 * string field; the id and the two flags stay strings and are converted only when read, by helpers
 * inherited from HeaderResponse.
 */
package com.privodor.sdk.cloud.pojo.vehicletype;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetVehicleTypeResponse extends HeaderResponse{
    @SerializedName("vehicle_type_id")
    private String mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("additional")
    private String mAdditional;

    @SerializedName("code")
    private String mCode;

    @SerializedName("is_d")
    private String isDelete;

    @SerializedName("is_a")
    private String isActive;

    public GetVehicleTypeResponse() {
    }

    /**
     * The setter takes a string but this getter returns an int, converted on each call by the
     * inherited parseInt helper.
     */
    public int getId() {
        return parseInt(mId);
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAdditional() {
        return mAdditional;
    }

    public void setAdditional(String additional) {
        mAdditional = additional;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    /**
     * The getters for both flags turn the stored strings into booleans through inherited helpers,
     * while the setters store the raw strings.
     */
    public boolean getIsDelete(){
        return isDeleted(isDelete);
    }

    public void setIsDelete(String isDelete){
        this.isDelete = isDelete;
    }

    public boolean getIsActive(){
        return isActivate(isActive);
    }

    public void setIsActive(String isActive){
        this.isActive = isActive;
    }

    /**
     * Returns only the name, so anything that prints the object as text shows the type name.
     */
    @Override
    public String toString() {
        return mName;
    }
}
