/*
 * Lets callers holding a Context save, list and delete doctor contacts. Each call builds a new
 * DoctorContactTable, which forwards to the single DoctorContactDao, so this class holds no
 * contact data itself.
 */
package com.talsadex.client.storage;

import android.content.Context;

import com.talsadex.client.rsp.obj.JkxDoctorContact;

import java.util.List;
import java.util.Map;

public class DoctorContactManager {
	DoctorContactTable table = null;
	protected Context context = null;

	public DoctorContactManager(Context ctx) {
		context = ctx;
	}

	/**
	 * Save contacts list into db.
	 * 
	 * @param contactList
	 * @return always true
	 */
	public boolean saveAll(List<JkxDoctorContact> contactList) {
		// The result does not depend on the write: it is true even when the database wasn't open
		// and nothing was stored.
		new DoctorContactTable(context).saveAll(contactList);
		return true;
	}

	public Map<String, JkxDoctorContact> getAll() {
		DoctorContactTable db = new DoctorContactTable(context);
		return db.getAll();
	}
	
	/**
	 * 保存医生
	 * @param contact
	 */
	public void save(JkxDoctorContact contact){
		 new DoctorContactTable(context).save(contact);
	}
	
	/**
	 * delete doctor contact
	 * @param id
	 */
	public void deleteById(String id){
		new DoctorContactTable(context).deleteById(id);
	}

}
