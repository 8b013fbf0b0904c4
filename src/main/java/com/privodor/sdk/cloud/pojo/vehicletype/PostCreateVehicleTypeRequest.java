/*
 * Has no fields, so Gson writes it as an empty object, {}.
 */
package com.privodor.sdk.cloud.pojo.vehicletype;

public class PostCreateVehicleTypeRequest {
}
