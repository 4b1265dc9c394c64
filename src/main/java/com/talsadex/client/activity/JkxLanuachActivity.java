/*
 * Launch entry that finishes at once without showing a layout. It scans the running tasks for the
 * first one whose top activity is in this package and is not this class. If one is found and the
 * flag isLoingRunning in xmpp_login_config is true, that activity is brought forward with a
 * launcher intent in a new task; otherwise JkxInitNavActivity starts.
 */
package com.talsadex.client.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.List;

public class JkxLanuachActivity extends FragmentActivity{

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		routeToEntry();
	}

	private void routeToEntry(){
		ComponentName cn;
		Context appContext = this.getApplicationContext();
		ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		// The number of running app processes is used as the maximum number of tasks requested.
		List<ActivityManager.RunningTaskInfo> appTasks = am.getRunningTasks(am.getRunningAppProcesses().size()); 
		String thisPackage = appContext.getPackageName();
		String className = null;
		if (appTasks != null){
			for (int i = 0; i < appTasks.size(); i++){
				cn = appTasks.get(i).topActivity;
				// The first task whose top activity belongs to this package, other than this
				// launcher, decides the target class.
				if(cn.getPackageName().equals(thisPackage)
						&& !cn.getClassName().equals(JkxLanuachActivity.class.getName())){
					className = cn.getClassName();
					break;
				}
			}
		}

		SharedPreferences workSpace = getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE);
		boolean isLoginRunning = workSpace.getBoolean("isLoingRunning", false);
		
		// Both conditions are required: a found activity alone, without the stored flag, still
		// goes through JkxInitNavActivity.
		if (className != null && isLoginRunning){
			Intent newActiveLaunch = new Intent(Intent.ACTION_MAIN);
			newActiveLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
			cn = new ComponentName(thisPackage, className);
			newActiveLaunch.setComponent(cn);
			newActiveLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK 
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			startActivity(newActiveLaunch);
		}
		else{
			Intent newActiveLaunch = new Intent(
					this, JkxInitNavActivity.class);
			startActivity(newActiveLaunch);
		}
		// Finished in both branches, so this activity is not left behind the one it starts.
		this.finish();
	}
}
