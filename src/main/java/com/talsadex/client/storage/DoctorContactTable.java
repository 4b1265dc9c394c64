/*
 * Names the SQLite table and columns for doctor contacts and forwards each save, list and delete
 * to the single DoctorContactDao. Every method fetches the DAO again, so after a reset the next
 * call reaches the newly built one.
 */
package com.talsadex.client.storage;

import android.content.Context;

import com.talsadex.client.rsp.obj.JkxDoctorContact;

import java.util.List;
import java.util.Map;

/**
 * 用户聊天联系人
 */
public class DoctorContactTable {
	/**
	 * These names must match exactly the table and columns in UserDbHelper's CREATE statement, or
	 * the DAO's queries and writes fail.
	 */
	public static final String tableName = "uers";
	public static final String columnId = "id";
	public static final String columnName = "name";
	public static final String columnMobile = "mobile";
	public static final String columnAvatar = "avatar";
	public static final String columnLabel = "label";
	public static final String columnCode = "code";
	public static final String columnAttention = "attention";

	/**
	 * The context is ignored, and instances hold no state.
	 */
	public DoctorContactTable(Context context) {
	}

	/**
	 * Save all doctor contacts.
	 *
	 * @param contacts
	 *            doctor contacts list
	 */
	public void saveAll(List<JkxDoctorContact> contacts) {
		DoctorContactDao dao = DoctorContactDao.getInstance();
		dao.replaceAll(contacts);
	}
	
	/**
	 * Get all doctor contacts.
	 */
	public Map<String, JkxDoctorContact> getAll() {
		DoctorContactDao dao = DoctorContactDao.getInstance();
		return dao.getAll();
	}
	
	/**
	 * Delete doctor contact
	 * @param contactName doctor id
	 */
	public void deleteById(String contactName){
		DoctorContactDao dao = DoctorContactDao.getInstance();
		dao.deleteById(contactName);
	}
	
	/**
	 * 保存医生
	 * @param contact
	 */
	public void save(JkxDoctorContact contact){
		DoctorContactDao dao = DoctorContactDao.getInstance();
		dao.save(contact);
	}

}
