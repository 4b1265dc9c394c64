package com.talsadex.client.request.obj;

/**
 * 215 宝宝信息.
 */
public class BabyInfoRequest extends ProfileEditRequest {
}
