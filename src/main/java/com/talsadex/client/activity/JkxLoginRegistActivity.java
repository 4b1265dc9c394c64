/*
 * Hosts the login and registration fragments under FragmentNavigator key 1, starting on fragment
 * 2. goToMain sets isLoingRunning to true in xmpp_login_config before the main screen opens. An
 * intent with conflict=true clears that flag, stores conflict=true, marks the chat session logged
 * out and shows a toast. Back cancels a running load, otherwise pops a fragment, and on fragment 2
 * finishes so that onDestroy kills the process.
 */
package com.talsadex.client.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.talsadex.client.R;
import com.talsadex.client.chat.ChatSessionManager;
import com.talsadex.client.net.NetTaskManager;
import com.app.client.fragment.FragmentNavigator;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

public class JkxLoginRegistActivity extends FragmentActivity {
	
	private FragmentNavigator fragmentHelper;
	/**
	 * Set only by a back press on fragment 2; onDestroy then kills the process.
	 */
	private boolean exitFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jkx_public_no_bottom);
		fragmentHelper = FragmentNavigator.fromContext(this);
		// Key 1 is initialised and popAllFragments(1) runs before fragment 2 is shown, and
		// onResume initialises it again.
		fragmentHelper.initialize(
				1, getSupportFragmentManager());
		fragmentHelper.popAllFragments(1);
		fragmentHelper.showFragment(R.id.jkx_fragment_contain, 2);
	}
	
	public void showFragment(
			int aFragmentAction, Bundle aIntentBundle){
		fragmentHelper.replaceFragment(
				R.id.jkx_fragment_contain, aFragmentAction,
				aIntentBundle);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences workSpace = getSharedPreferences(
				"xmpp_login_config", Context.MODE_PRIVATE);
		boolean conflict = getIntent().getBooleanExtra("conflict", false);

		if (conflict){
			ChatSessionManager.getInstance().updateLoginState(false, null);
			workSpace.edit()
					.putBoolean("conflict", true).commit();
			workSpace.edit()
					.putBoolean("isLoingRunning", false).commit();
			ToastUtil.show
					(this.getApplicationContext(),
							this.getApplicationContext().getResources()
									.getString(R.string.connect_conflict), Toast.LENGTH_LONG);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (exitFlag){
			android.os.Process.killProcess(
					android.os.Process.myPid());
			System.exit(0);
		}
	}
	
	/**
	 * commit writes isLoingRunning synchronously before JkxMainActivity starts, so the launch
	 * activity's later check sees true.
	 */
	public void goToMain(){
		SharedPreferences workSpace = getSharedPreferences(
				"xmpp_login_config", Context.MODE_PRIVATE);
		workSpace.edit()
				.putBoolean("isLoingRunning", true).commit();
		Intent appEntryIntent = new Intent(
				this, JkxMainActivity.class);
		startActivity(appEntryIntent);
		finish();
	}
	
	/**
	 * 账号冲突后登录页的返回按钮：只关闭本页，不结束进程。
	 */
	public void goBack(){
		finish();
	}
	
	public void removeFragment(){
		// The result of popBackStack is ignored, so an empty stack does not finish the activity
		// here.
		fragmentHelper.popBackStack(1, R.id.jkx_fragment_contain);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		fragmentHelper.initialize(
				1, getSupportFragmentManager());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ViewHandlerUtil.isLoading()){
				NetTaskManager.getInstance(this)
						.cancelAll();
			} else{
				// Fragment 2 is the first screen onCreate shows; back there exits instead of
				// popping.
				if (fragmentHelper.getActiveFragmentId()
						== 2){
					exitFlag = true;
					finish();
				}
				else removeFragment();
			}
		}
		return false;
	}
}
