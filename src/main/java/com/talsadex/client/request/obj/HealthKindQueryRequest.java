package com.talsadex.client.request.obj;

/**
 * 198 体质辨识.
 */
public class HealthKindQueryRequest extends DeviceNoticeRequest {
}
