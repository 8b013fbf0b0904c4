/*
 * Has no members of its own; all mapping comes from HeaderResponse.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class OrderTrackerResponse extends HeaderResponse {
}
