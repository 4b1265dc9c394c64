package com.talsadex.client.request.obj;

/**
 * 126/127 亲友信息 (C020007).
 */
public class MemberInfo extends PatientProfile {
}
