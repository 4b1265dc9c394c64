/*
 * Reads and writes doctor contacts in the SQLite table named by DoctorContactTable, through the
 * shared UserDbHelper. One instance is created when the class loads and is handed out by
 * getInstance, and every public method is synchronized on it, so calls through it run one at a
 * time. Rows are keyed by doctor id, the table's primary key, so writes use replace to overwrite
 * any row with the same id. reset closes the helper's database and clears the instance, so the
 * next getInstance call builds a new DAO bound to a new helper.
 */
package com.talsadex.client.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talsadex.client.JkxApp;
import com.talsadex.client.rsp.obj.JkxDoctorContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户聊天联系人
 */
public class DoctorContactDao {
    /**
     * Taken once in the constructor from the application context, so every method of this instance
     * works on the same helper.
     */
    private UserDbHelper dbHelper;
    
    /**
     * Built when the class loads; reset sets it back to null, which is why getInstance checks for
     * null before returning it.
     */
    private static DoctorContactDao instance = new DoctorContactDao();

    private DoctorContactDao(){
    	dbHelper = UserDbHelper.getInstance(JkxApp.getAppInstance()
                .getApplicationContext());
    }
    
    public synchronized static DoctorContactDao getInstance(){
    	if (instance == null) {
    		instance = new DoctorContactDao();
  	    }
    	return instance;
    }
    
    /**
     * Save all doctor contacts.
     *
     * @param contacts doctor contacts list
     */
    public synchronized void replaceAll(List<JkxDoctorContact> contacts) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // When the database isn't open the call does nothing and the old rows stay. An empty list
        // clears the table and inserts nothing.
        if (db.isOpen()) {
            //先删除之前保存的医生信息
            db.delete(DoctorContactTable.tableName, null, null);

            //把医生信息重新存入
            for (JkxDoctorContact contact : contacts) {
                // Null fields are left out of the values, so their columns hold NULL in the new
                // row; the id is put unconditionally.
                ContentValues values = new ContentValues();
                values.put(DoctorContactTable.columnId, contact.getDoctorId());

                if (contact.getDoctorName() != null) {
                    values.put(DoctorContactTable.columnName, contact.getDoctorName());
                }

                if (contact.getDoctorMobile() != null) {
                    values.put(DoctorContactTable.columnMobile, contact.getDoctorMobile());
                }

                if (contact.getDoctorImg() != null) {
                    values.put(DoctorContactTable.columnAvatar, contact.getDoctorImg());
                }

                if (contact.getDoctorLabelImg() != null) {
                    values.put(DoctorContactTable.columnLabel, contact.getDoctorLabelImg());
                }

                if (contact.getSFcode() != null) {
                    values.put(DoctorContactTable.columnCode, contact.getSFcode());
                }

                // Because the table was just emptied, replace only collides when the list holds
                // the same id twice, and then the later contact wins. Example: ids ["7", "7"]
                // leave one row with the second contact's fields.
                db.replace(DoctorContactTable.tableName, null, values);
            }
        }
    }
    
    /**
     * Get all doctor contacts.
     */
    public synchronized Map<String, JkxDoctorContact> getAll() {
        // Returns an empty map, never null, when the database isn't open or the table has no rows.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, JkxDoctorContact> contacts = new HashMap<String, JkxDoctorContact>();
        if (db.isOpen()) {
        	  String rawQuerySql = "select * from " + DoctorContactTable.tableName;
              Cursor query = db.rawQuery(rawQuerySql, null);
              while (query.moveToNext()) {
            	  // Columns are looked up by name, so their order in the CREATE statement doesn't
            	  // matter; columns stored as NULL come back as null fields.
            	  String id = query.getString(query.getColumnIndex(DoctorContactTable.columnId));
                  String name = query.getString(query.getColumnIndex(DoctorContactTable.columnName));
                  String mobile = query.getString(query.getColumnIndex(DoctorContactTable.columnMobile));
                  String avatar = query.getString(query.getColumnIndex(DoctorContactTable.columnAvatar));
                  String label = query.getString(query.getColumnIndex(DoctorContactTable.columnLabel));
                  String code = query.getString(query.getColumnIndex(DoctorContactTable.columnCode));

                  JkxDoctorContact contact = new JkxDoctorContact();

                  contact.setDoctorId(id);
                  contact.setDoctorName(name);
                  contact.setDoctorMobile(mobile);
                  contact.setDoctorImg(avatar);
                  contact.setDoctorLabelImg(label);
                  contact.setSFcode(code);

                  // Keyed by id; since id is the primary key, each row gets its own entry.
                  contacts.put(id, contact);
              }
              // Closed after the loop so the cursor is released before the map is returned.
              query.close();
        }
        return contacts;
    }
    
    /**
     * Delete doctor contacts.
     */
    public synchronized void deleteById(String doctorIds) {
        // The argument is a single id, matched exactly; an id with no row deletes nothing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.delete(DoctorContactTable.tableName, DoctorContactTable.columnId + " = ?",
                    new String[]{doctorIds});
        }

    }
    
    /**
     * Get doctor contact by id.
     */
    public synchronized JkxDoctorContact getById(String doctorIds) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Starts as a fresh contact with no setters called and is returned as is when no row
        // matches or the database isn't open, so callers get a non-null object either way.
        JkxDoctorContact ss = new JkxDoctorContact();
        if (db.isOpen()) {
            String rawQuerySql = "select * from " + DoctorContactTable.tableName + " where " + DoctorContactTable.columnId + "= ?";
            Cursor query = db.rawQuery(rawQuerySql, new String[]{doctorIds});
            
            // The primary key allows at most one matching row, so this loop runs zero or one time.
            while (query.moveToNext()) {
         	  String id = query.getString(query.getColumnIndex(DoctorContactTable.columnId));
               String name = query.getString(query.getColumnIndex(DoctorContactTable.columnName));
               String mobile = query.getString(query.getColumnIndex(DoctorContactTable.columnMobile));
               String avatar = query.getString(query.getColumnIndex(DoctorContactTable.columnAvatar));
               String label = query.getString(query.getColumnIndex(DoctorContactTable.columnLabel));
               String code = query.getString(query.getColumnIndex(DoctorContactTable.columnCode));

              
               ss.setDoctorId(id);
               ss.setDoctorName(name);
               ss.setDoctorMobile(mobile);
               ss.setDoctorImg(avatar);
               ss.setDoctorLabelImg(label);
               ss.setSFcode(code);
           }
           query.close();
        }
      return ss;
    }
    
    /**
     * Save doctor
     * @param contact
     */
   
    public synchronized void save(JkxDoctorContact contact){
    	// Inserts or overwrites the row for the contact's id. Replace removes an existing row with
    	// that id before inserting, so a null field here clears that column instead of keeping the
    	// stored value. Example: a stored mobile of "123" becomes NULL if the contact passed in
    	// has a null mobile.
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DoctorContactTable.columnId, contact.getDoctorId());

        if (contact.getDoctorName() != null) {
            values.put(DoctorContactTable.columnName, contact.getDoctorName());
        }

        if (contact.getDoctorMobile() != null) {
            values.put(DoctorContactTable.columnMobile, contact.getDoctorMobile());
        }

        if (contact.getDoctorImg() != null) {
            values.put(DoctorContactTable.columnAvatar, contact.getDoctorImg());
        }

        if (contact.getDoctorLabelImg() != null) {
            values.put(DoctorContactTable.columnLabel, contact.getDoctorLabelImg());
        }

        if (contact.getSFcode() != null) {
            values.put(DoctorContactTable.columnCode, contact.getSFcode());
        }
        
		  if (db.isOpen()) {
			  db.replace(DoctorContactTable.tableName, null, values);
		  }
    }
    
    
    /**
     * close db and reset instance
     */
    public synchronized void reset() {
        // Releasing the helper closes its database and clears UserDbHelper's own singleton.
        // Clearing instance here makes the next getInstance build a DAO bound to a new helper.
        if (dbHelper != null) {
            dbHelper.releaseInstance();
        }
        instance = null;
    }
}
