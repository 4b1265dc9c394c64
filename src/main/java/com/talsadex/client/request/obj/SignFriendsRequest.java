package com.talsadex.client.request.obj;

/**
 * 177 签约成员.
 */
public class SignFriendsRequest extends AccountRequest {
}
