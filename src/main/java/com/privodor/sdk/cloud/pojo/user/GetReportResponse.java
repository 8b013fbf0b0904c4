/*
 * Adds no fields; only what HeaderResponse holds is read.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetReportResponse extends HeaderResponse {
}
