/*
 * Shows fragment 42 in jkx_fragment_contain on every resume, using a FragmentNavigator under key
 * 0, and offers that fragment ways onward: the login screen, the main screen, a download service
 * or a full process exit. It finishes itself at once when XGPushManager returns an intent for this
 * start. Back always goes through exitAndKill, after which onDestroy kills the process; any other
 * destroy removes the key 0 fragments instead.
 */
package com.talsadex.client.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.app.client.fragment.FragmentNavigator;
import com.talsadex.client.service.DownloadService;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

public class JkxInitNavActivity extends FragmentActivity{
	
	private FragmentNavigator fragmentHelper;
	/**
	 * Set only by exitAndKill; onDestroy reads it to decide whether to kill the process.
	 */
	private boolean exitApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkPushStart();
		setContentView(R.layout.jkx_public_no_bottom);
		fragmentHelper = FragmentNavigator.fromContext(this);
		exitApp = false;
	}

	/**
	 * A non-null intent from XGPushManager.onActivityStarted finishes this activity, yet onCreate
	 * still goes on to set the layout after finish() is requested.
	 */
	private void checkPushStart(){
		Intent tPushIntent = XGPushManager.onActivityStarted(this);
		if(tPushIntent != null)
			finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);		
	}
	
	public void showFragment(
			int aFragmentAction, Bundle aIntentBundle){
		fragmentHelper.replaceFragment(
				R.id.jkx_fragment_contain, aFragmentAction, aIntentBundle);
	}
	
	public void goToLogin(){
		Intent loginIntent = new Intent(
				this, JkxLoginRegistActivity.class);
		startActivity(loginIntent);
		finish();
	}

	/**
	 * The slide transition is set after finish(), so it applies to this switch to JkxMainActivity.
	 */
	public void goToMain(){
		Intent loginIntent = new Intent(
				this, JkxMainActivity.class);
		startActivity(loginIntent);
		finish();
		this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	public void startDownload(int downloadType, String URL){
		// A null or blank URL starts nothing; otherwise the type and Url extras are handed to
		// DownloadService.
		if(URL == null || URL.trim().length() < 1) return;
		Intent downLoadServiceIntent = new Intent(this, DownloadService.class);
		downLoadServiceIntent.putExtra("type", downloadType);
		downLoadServiceIntent.putExtra("Url", URL);
		startService(downLoadServiceIntent);
	}

	public boolean isDownloadServiceRunning(){
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 30 running services are compared, by fully qualified class name; true
		// when DownloadService is among them.
		List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(30);
		for (int i = 0; i < serviceList.size(); i++) {
			if ((serviceList.get(i).service.getClassName().toString()).equals("com.talsadex.client.service.DownloadService")) {
				return true;
			}
		}
		return false;

	}

	public void exitAndKill(){
		exitApp = true; 
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Key 0 is initialised and JkxApp.checkLoginRunning runs before fragment 42 is shown, on
		// every resume, not only the first.
		fragmentHelper.initialize(
				0, getSupportFragmentManager());
		((JkxApp)getApplicationContext()).checkLoginRunning();
		fragmentHelper.showFragment(
				R.id.jkx_fragment_contain, 42);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The process kill and System.exit happen only after exitAndKill; clearTabs runs first.
		if (exitApp){
			fragmentHelper.clearTabs();
			android.os.Process.killProcess(
					android.os.Process.myPid());
			System.exit(0);
		}
		else
			fragmentHelper.removeAllFragments(
					0);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitAndKill();
		}
		return false;
	}
}
