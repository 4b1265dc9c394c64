/*
 * Opens the app's SQLite database that holds the doctor contact table, creating the table on first
 * open. One helper is shared through getInstance and built from the application context.
 * releaseInstance closes its database and clears it, so the next getInstance opens a new helper.
 */
package com.talsadex.client.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDbHelper extends SQLiteOpenHelper {

  
    /**
     * Schema version given to SQLiteOpenHelper; raising it makes existing databases go through
     * onUpgrade on their next open.
     */
    private static final int version = 1;

    private static UserDbHelper instance;

    /**
     * Init database
     */
    private static final String createTableSql = "CREATE TABLE uers (attention TEXT,code TEXT,label TEXT,avatar TEXT, mobile TEXT, name TEXT, id TEXT PRIMARY KEY);";


    private UserDbHelper(Context context) {
    	super(context, getDbName(), null, version);
	}
    
    public static UserDbHelper getInstance(Context context){
    	 if (instance == null) {
    		 instance = new UserDbHelper(context.getApplicationContext());
    	 }
    	 
	   return instance;
    }
    
    private static String getDbName() {
        return "talsadex_user.db";
    }
   
    /**
     * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so schema changes don't reach
        // databases already created.
        db.execSQL(createTableSql);
        
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void releaseInstance() {
        if (instance != null) {
            SQLiteDatabase db = null;
            try {
                db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

}
