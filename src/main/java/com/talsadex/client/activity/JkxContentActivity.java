/*
 * Hosts a stack of fragments in the jkx_fragment_contain container and manages it through a
 * FragmentNavigator. The first fragment comes from the integer extra EXTRA_FRAGMENT_ACTION.
 * Fragments call back through dispatchAction, handleAction and showFragment to open screens, pick
 * a contact, or start the camera, route searches, QR scanning or the album. onActivityResult
 * stores the outcome in phoneNumber or capturedIntent, or hands it to the top fragment. The back
 * key and onResult choose what to do by the navigator's active fragment id and cast the top
 * fragment to the class paired with that id, so each id and its fragment class must stay matched.
 * The public static flags are shared by every instance of this activity.
 */
package com.talsadex.client.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.talsadex.client.AppSharedCache;
import com.talsadex.client.R;
import com.talsadex.client.chat.ChatActivity;
import com.talsadex.client.net.NetTaskManager;
import com.talsadex.client.webchrome.ActivityIntents;
import com.app.client.fragment.FragmentNavigator;
import com.app.client.fragment.FragmentParent;
import com.app.client.fragment.JkxHealthBrowserFragment;
import com.app.client.fragment.JkxHealthCertificateListFragment;
import com.app.client.fragment.JkxHeartCustodyRecordFragment;
import com.app.client.fragment.JkxPersonDocumentFragment;
import com.app.client.fragment.JkxSignAddFriendsFragment;
import com.app.client.fragment.JkxSignBloodPressureResultFragment;
import com.app.client.fragment.JkxSignDoctorDetailsFragment;
import com.app.client.fragment.JkxSignFragment;
import com.app.client.fragment.JkxSignHealthKindDistinguishResultFragment;
import com.app.client.fragment.JkxSignHealthRecordsFragment;
import com.app.client.fragment.JkxWebChromeFragment;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 健康行Activity
 *
 */

public class JkxContentActivity extends JkxParentActivity implements JkxSignAddFriendsFragment.ResultCallback{
	/**
	 * Obtained in onCreate; every navigator call here that takes a key passes 3, so all stack
	 * operations in this activity act on that same key.
	 */
	private FragmentNavigator fragmentNavigator;
	private final String conflictAction = "android.com.account.conflict";
	/**
	 * Created with the activity, but it only receives broadcasts after registerConflictReceiver
	 * subscribes it to conflictAction.
	 */
	private BroadcastReceiver conflictReceiver = new ContentAccountConflictReceiver(this);
	/**
	 * Codes 1 to 9 are what handleAction and onActivityResult switch on; 1 and 3 are also the
	 * literal request codes handleAction passes to startActivityForResult, so the results come
	 * back under the same constants.
	 */
	public final static int ACTION_PICK_CONTACT = 1; //挑选通讯录
	public final static int ACTION_QUERY_ROUTE = 2; //查询医院路线
	public final static int ACTION_CAPTURE_IMAGE = 3; //拍照
	public final static int ACTION_PHARMACY_ROUTE = 4; //导航到药店
	public final static int ACTION_SCAN_CODE = 5; //扫码
	/**
	 * These two codes are handled only in onActivityResult, where RESULT_CANCELED pops the key 3
	 * back stack or finishes the activity.
	 */
	public final static int ACTION_CONFIRM_EXIT = 6;
	public final static int ACTION_RETURN_CHECK = 7;
	public final static int ACTION_REQUEST_QR = 8; //请求二维码扫描
	public final static int ACTION_REQUEST_ALBUM = 9; //请求相册
	/**
	 * Request codes for the scanner and album results, kept apart from 8 and 9, which are the
	 * handleAction codes that start them.
	 */
	public final static int REQUEST_CODE_QR_RESULT = 10; //请求二维码扫码结果
	public final static int REQUEST_CODE_ALBUM_RESULT = 11; //请求时候相册的结果
	/**
	 * Extra keys written by dispatchAction when it starts another activity and read back by
	 * getFragmentAction and getIntentBundle.
	 */
	public final static String EXTRA_FRAGMENT_ACTION = "FragmentActionKey"; 
	public final static String EXTRA_INTENT_BUNDLE = "intent_bundle"; 
	/**
	 * Static, so shared by every instance; onKeyDown resets it to false on each back press.
	 */
	public static boolean backKeyPressed = false;
	/**
	 * Set together with capturedIntent when the camera request (code 3) returns RESULT_OK.
	 */
	public boolean imageCaptured = false;
	public static boolean isActive = true;
	public static int resultState = 0;
	public static boolean isFragmentLocked = false;
	/**
	 * Checked by onKeyDown after its back handling; when true, all key 3 fragments are removed,
	 * the flag is reset to false and the activity finishes.
	 */
	public static boolean finishOnExit = false;
	public static boolean isQrScanning = false;
	/**
	 * Set to true by the first back press that gets past the loading and overlay checks; being
	 * static, it then stays true for every instance.
	 */
	public static boolean hasExited = false;
	/**
	 * Null until a picked contact that has a phone number returns; a later pick without a number
	 * keeps the previous value.
	 */
	public String phoneNumber;
	public Intent capturedIntent;
	Activity activity;

	/**
	 * The layout must be set before the navigator shows a fragment into jkx_fragment_contain. Key
	 * 3 is initialised and popAllFragments(3) runs before the first fragment is shown; the
	 * fragment action is 0 when the intent has no extra.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jkx_public_no_bottom);
		fragmentNavigator = FragmentNavigator.fromContext(this);
		fragmentNavigator.initialize(
				3, getSupportFragmentManager());
		fragmentNavigator.popAllFragments(3);
		fragmentNavigator.showFragment(R.id.jkx_fragment_contain, getFragmentAction());
		this.activity = this;
	}

	/**
	 * Replaces the container's fragment with the one for aFragmentAction; the bundle may be null,
	 * as onActivityResult passes for fragments 84 and 148.
	 */
	public void showFragment(
			int aFragmentAction, Bundle aIntentBundle){
		fragmentNavigator.replaceFragment(
				R.id.jkx_fragment_contain, aFragmentAction, aIntentBundle);
	}

	/**
	 * activityAction picks the route: 998 starts a new JkxContentActivity and 997 a ChatActivity,
	 * each carrying fragmentAction and bundle in the same two extras this class reads back; 999
	 * replaces the fragment in place. Any other value does nothing.
	 */
	public void dispatchAction(int activityAction, int fragmentAction,
							   Bundle bundle){
		Intent nextIntent;
		switch(activityAction){
			case 998:
				nextIntent = new Intent(this, JkxContentActivity.class);
				nextIntent.putExtra(EXTRA_FRAGMENT_ACTION, fragmentAction);
				nextIntent.putExtra(EXTRA_INTENT_BUNDLE, bundle);

				startActivity(nextIntent);

				break;
			case 997:
				nextIntent = new Intent(this, ChatActivity.class);
				nextIntent.putExtra(EXTRA_FRAGMENT_ACTION, fragmentAction);
				nextIntent.putExtra(EXTRA_INTENT_BUNDLE, bundle);

				startActivity(nextIntent);
				break;

			case 999:
				fragmentNavigator.replaceFragment(
						R.id.jkx_fragment_contain, fragmentAction, bundle);
				break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		fragmentNavigator.initialize(
				3, getSupportFragmentManager());
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * conflictReceiver gets broadcasts only once this has been called.
	 */
	public void registerConflictReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(conflictAction);
		registerReceiver(conflictReceiver, intentFilter);
	}

	/**
	 * Returns 0 when the launching intent has no EXTRA_FRAGMENT_ACTION.
	 */
	public int getFragmentAction(){
		return getIntent().getIntExtra(EXTRA_FRAGMENT_ACTION, 0);
	}

	/**
	 * Null when the intent carries no bundle under EXTRA_INTENT_BUNDLE.
	 */
	public Bundle getIntentBundle(){
		return getIntent().getBundleExtra(EXTRA_INTENT_BUNDLE);
	}

	public String getPhoneNumber(){
		return this.phoneNumber;
	}

	public Intent getCapturedIntent(){
		return capturedIntent;
	}

	/**
	 * Contact pick and camera capture expect a result and use request codes 1 and 3; the hospital
	 * and pharmacy route screens start without a result and get the bundle whole under the extra
	 * "loc". Unknown codes are ignored.
	 */
	public void handleAction(int actionCode, Bundle bundle){
		switch(actionCode){
			case ACTION_PICK_CONTACT: {
				Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(pickContactIntent, 1);
				break;
			}
			case ACTION_QUERY_ROUTE:
				Intent searchHospital = new Intent(this, JkxQueryRouteActivity.class);
				searchHospital.putExtra("loc", bundle);
				startActivity(searchHospital);
				break;

			case ACTION_CAPTURE_IMAGE: {
				Intent captureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(captureIntent, 3);
				break;
			}

			case ACTION_PHARMACY_ROUTE:
				Intent searchDrugstore = new Intent(
						this, JkxPharmacyRouteActivity.class);
				searchDrugstore.putExtra("loc", bundle);
				startActivity(searchDrugstore);
				break;

			// The scanner's result returns under REQUEST_CODE_QR_RESULT, not under
			// ACTION_REQUEST_QR.
			case ACTION_REQUEST_QR:
				Intent scanIntent = ActivityIntents.getQrScanIntent();
				startActivityForResult(scanIntent, REQUEST_CODE_QR_RESULT);
				break;
			case ACTION_REQUEST_ALBUM:
				Intent photoPickIntent = ActivityIntents.getAlbumIntent();
				startActivityForResult(photoPickIntent, REQUEST_CODE_ALBUM_RESULT);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			// Two queries: the picked contact row gives HAS_PHONE_NUMBER and _ID, then the phone
			// table is queried by CONTACT_ID and only the first number found is kept in
			// phoneNumber.
			case ACTION_PICK_CONTACT: // 获取通讯录
				if (resultCode == RESULT_OK) {
					Uri contactsUri = data.getData();
					ContentResolver resolver = getContentResolver();
					// 获得ContentResolver对象
					Cursor cursor = resolver.query(contactsUri, null,
							null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						String hasPhone = cursor
								.getString(cursor
										.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
						String contactID = cursor
								.getString(cursor
										.getColumnIndex(ContactsContract.Contacts._ID));
						// HAS_PHONE_NUMBER is read as a string, so "1" means the contact has at
						// least one number.
						if (hasPhone.equalsIgnoreCase("1")) {
							Cursor phones = getContentResolver()
									.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
											null,
											ContactsContract.CommonDataKinds.Phone.CONTACT_ID
													+ " = ?", new String[] { contactID }, null);
							if (phones.moveToNext()) {
								String phoneNumber = phones
										.getString(phones
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
								this.phoneNumber = phoneNumber;
							}
							phones.close();
						}
						cursor.close();
					}
				}
				break;

			case ACTION_CAPTURE_IMAGE:
				if (resultCode == RESULT_OK) {
					// The whole result intent is kept for callers of getCapturedIntent, and
					// imageCaptured tells them it has been filled.
					capturedIntent = data;
					imageCaptured = true;
				}
				break;

			// The scanned text under "result" is saved as Twodimcode_doctorID in the preferences
			// file zhuanzhenHospital; commit writes it synchronously, so it is stored before
			// fragment 84 is shown.
			case ACTION_SCAN_CODE:
				if (resultCode != RESULT_OK) {
					break;
				}
				String result = data.getStringExtra("result");
				SharedPreferences preferences = getApplicationContext().
						getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("Twodimcode_doctorID", result);
				editor.commit();
				showFragment(84, null);

				break;

			// RESULT_OK shows fragment 148 and RESULT_CANCELED pops the stack or finishes; any
			// other result code is ignored.
			case ACTION_CONFIRM_EXIT:
				if (resultCode == RESULT_OK){
					showFragment(148, null);
				}
				else if (resultCode == RESULT_CANCELED){
						finishIfNoFragment();
				}
				break;

			case ACTION_RETURN_CHECK:
				if (resultCode == RESULT_CANCELED)
					finishIfNoFragment();
				break;

			// Only a top fragment whose active id is 213 takes this result, loading the URL from
			// ActivityIntents.getQrScanResult(); the result intent itself is not read, and with
			// any other id the result is dropped.
			case REQUEST_CODE_QR_RESULT:
				int activityFragmentKey = this.fragmentNavigator.getActiveFragmentId();
				Fragment resultReceiver = fragmentNavigator.getTopFragment(3);
				if (activityFragmentKey == 213) {
					((JkxWebChromeFragment) resultReceiver).loadUrl(ActivityIntents.getQrScanResult());
				}
				break;

			case REQUEST_CODE_ALBUM_RESULT:
				// As with the QR result, only active id 213 receives the album intent, passed
				// as-is through setIntent.
				activityFragmentKey = this.fragmentNavigator.getActiveFragmentId();
				resultReceiver = fragmentNavigator.getTopFragment(3);
				if (activityFragmentKey == 213)
					((JkxWebChromeFragment) resultReceiver).setIntent(data);

				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the static AppSharedCache.cache whenever any instance is destroyed, including one
		// of several instances stacked by dispatchAction 998.
		super.onDestroy();
		AppSharedCache.cache.clear();
	}

	/**
	 * Despite its name, this calls removeAllFragments on key 3, the same call onKeyDown makes
	 * before finishing when finishOnExit is set.
	 */
	public void popFragment(){
		fragmentNavigator.removeAllFragments(3);
	}

	public void resumeFragment(){
		fragmentNavigator.clearBelowTop(3);
	}

	public void hideFragment(){
		fragmentNavigator.removeMiddleFragments(3);
	}

	/**
	 * 根据参数设置指定fragment
	 * @param fragmentType 指定fragment类型
	 */
	public void setFragmentMode(int fragmentType){
		fragmentNavigator.popToFragment(
				3, fragmentType);
	}
	/**
	 * When popBackStack reports that nothing was popped, the activity finishes instead.
	 */
	public void finishIfNoFragment(){
		boolean fromFragment = fragmentNavigator.popBackStack(3, R.id.jkx_fragment_contain);
		if (!fromFragment){
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			backKeyPressed = false;

			if (ViewHandlerUtil.isLoading()) {
				NetTaskManager.getInstance(this)
						.cancelAll();
			}
			else {
				ViewGroup rootViewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
				View bindCardView = rootViewGroup.findViewById(R.id.outmost_container);
				if (bindCardView != null){
					rootViewGroup.removeView(bindCardView);
				} else {
					int activeFragmentId = this.fragmentNavigator.getActiveFragmentId();
					Fragment resultReceiver = fragmentNavigator.getTopFragment(3);
					// Fragments 170 and 180 stay on screen and are reloaded or refreshed instead
					// of popped; the casts require the top fragment to match those classes.
					if (activeFragmentId == 170) {

						((JkxHeartCustodyRecordFragment) resultReceiver).reload();
					}else if (activeFragmentId == 180){
						((FragmentParent)resultReceiver).refresh();
					}
					else if (activeFragmentId == 199) {
						// With sign_apply stored as "apply" the fragments are removed and the
						// activity ends outright; otherwise it pops exactly like the final branch.
						SharedPreferences sharedPrefer = getApplicationContext().getSharedPreferences("insurance_request", Context.MODE_PRIVATE);
						String signType = sharedPrefer.getString("sign_apply","");
						if ("apply".equals(signType)) {
							popFragment();
							finish();
						}else {
							boolean fromFragment = fragmentNavigator.popBackStack(
									3, R.id.jkx_fragment_contain);
							if (!fromFragment){
								finish();
							}
						}
					} else{
						boolean fromFragment = fragmentNavigator.popBackStack(
								3, R.id.jkx_fragment_contain);
						if (!fromFragment){
							finish();
						}
					}

					// Runs after the popping above even if finish() was already called;
					// finishOnExit then also removes all key 3 fragments and finishes once more.
					if (!hasExited)
						hasExited = true;
					if (finishOnExit) {
						fragmentNavigator.removeAllFragments(3);
						finishOnExit = false;
						finish();
					}
				}
			}

		}
		return false;
	}
	@Override
	public void onResult(Object response, String action) {
		int activeFragmentId = this.fragmentNavigator.getActiveFragmentId();
		Fragment resultReceiver = fragmentNavigator.getTopFragment(3);

		switch(activeFragmentId){
			case 84:
				((JkxSignDoctorDetailsFragment)resultReceiver).updateDoctor(response, action);
				break;
			case 88:
				((JkxSignFragment) resultReceiver).updateFriends(response, action);
				break;
			case 95:
				((JkxSignHealthRecordsFragment) resultReceiver).showFriends(response, action);
				break;

			case 98:
				((JkxSignBloodPressureResultFragment) resultReceiver).forwardResult(response, action);
				break;

			case 124:
				((JkxSignHealthKindDistinguishResultFragment) resultReceiver).updateResult(response, action);
				break;

			case 177:
				JkxPersonDocumentFragment f = (JkxPersonDocumentFragment) resultReceiver;
				f.handleEvent(response, action);
				break;
			case 211:
				JkxHealthCertificateListFragment fragment = (JkxHealthCertificateListFragment)resultReceiver;
				fragment.bindData(response,action);
				break;
			case 68:
				JkxHealthBrowserFragment h = (JkxHealthBrowserFragment) resultReceiver;
				h.bindData(response, action);
				break;
			default:
				break;

		}
	}
}
