package com.talsadex.client.request.obj;

/**
 * 213 团队医生.
 */
public class TimeSlot extends AgencyDoctorRequest {
}
