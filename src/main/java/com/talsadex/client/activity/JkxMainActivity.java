/*
 * The app's main tabbed screen: a bottom NavigationMenu picks tabs, and a FragmentNavigator shows
 * fragments from stack 2 inside the jkx_fragment_contain container. The home fragment id comes
 * from the "template_home" preference: "1", "2" and "3" map to 214, 216 and 215, and anything else
 * maps to 5. applyHomeTemplate writes that preference and sets which bottom buttons are visible.
 * While the screen is resumed it listens for message broadcasts, refreshes the unread badge,
 * pushes the count to the active home fragment and acts on one-shot jump flags. From onCreate to
 * onDestroy it also listens for account-conflict broadcasts.
 */
package com.talsadex.client.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.chat.ChatManager;
import com.app.client.fragment.FragmentNavigator;
import com.app.client.fragment.JkxFamilyDoctorHomeFragment;
import com.app.client.fragment.JkxMedicalCareConsultationFragment;
import com.app.client.fragment.JkxMedicalCareCustomizationFragment;
import com.app.client.fragment.JkxMedicalCareFragment;
import com.app.client.fragment.JkxMySpaceFragment;
import com.talsadex.client.net.NetTaskManager;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.storage.MessageInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.TemplateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CustomAlertDialog;
import com.talsadex.client.view.NavigationMenu;

public class JkxMainActivity extends JkxParentActivity {

	/**
	 * Home fragment id used when templates are disabled, when the stored template code is
	 * unrecognised, and always by rebuildLayout.
	 */
	public static final int defaultFragmentId = 5;
	/**
	 * The navigation listener, the receivers and the find-tab listener each get this activity, so
	 * they can call back into it.
	 */
	NavigationMenu.EventClick menuEventListener = new NavigationEventListener(this);
	FragmentNavigator fragmentSwitcher;
	NavigationMenu bottomMenu;  //底部按钮
	private final String messageAction="com.jkx.message";
	private BroadcastReceiver messageReceiver = new MessageReceiver(this);
	View.OnClickListener listener = new FindTabClickListener(this);
	ImageView findsImage;
	JkxHomeTemplateResponse homeTemplate;
	private ImageView logoImage;
	
	private final String accountConflictAction = "android.com.account.conflict";
	private BroadcastReceiver conflictReceiver = new MainAccountConflictReceiver(this);
	Activity hostActivity;
	/**
	 * Set by applyHomeTemplate to 214/216/215, or reset to the default 5 when the template is not
	 * deployed.
	 */
	int homeFragmentId = defaultFragmentId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jkx_public_have_bottom);
		bottomMenu = (NavigationMenu) findViewById(R.id.jkx_bottom_menu);
		bottomMenu.setEventListen(menuEventListener);
		logoImage = (ImageView)findViewById(R.id.yidong_logo);
		findsImage=(ImageView) findViewById(R.id.ic_jkx_finds);
		findsImage.setOnClickListener(listener);
		fragmentSwitcher = FragmentNavigator.fromContext(this);
		// Stack 2 is emptied right after initialising, so the home fragment shown next sits alone
		// at the bottom of the stack.
		fragmentSwitcher.initialize(2, getSupportFragmentManager());
		fragmentSwitcher.popAllFragments(2);
		hostActivity = this;
		registerConflictReceiver();
		// For example, a stored "2" shows fragment 216, while an empty or unknown value falls back
		// to 5. The value is written by applyHomeTemplate.
		if(TemplateUtil.isTemplateEnabled(this)){
			SharedPreferences preferences = getApplicationContext().getSharedPreferences("template_code",0);
			String templateHome = preferences.getString("template_home", "");
			if("1".equals(templateHome)){
				fragmentSwitcher.showFragment(R.id.jkx_fragment_contain, 214);
			}else if("2".equals(templateHome)){
				fragmentSwitcher.showFragment(R.id.jkx_fragment_contain, 216);
			}else if("3".equals(templateHome)){
				fragmentSwitcher.showFragment(R.id.jkx_fragment_contain, 215);
			}else {
				fragmentSwitcher.showFragment(R.id.jkx_fragment_contain, defaultFragmentId);
			}
		}else {
			fragmentSwitcher.showFragment(R.id.jkx_fragment_contain, defaultFragmentId);
		}
		
	}
	
    /**
     * Inflates the layout again and resets the navigator the same way onCreate does, but ignores
     * the template and always shows fragment 5.
     */
    public void rebuildLayout(){
    	setContentView(R.layout.jkx_public_have_bottom);
		bottomMenu = (NavigationMenu) findViewById(R.id.jkx_bottom_menu);
		bottomMenu.setEventListen(menuEventListener);
		fragmentSwitcher = FragmentNavigator.fromContext(this);
		fragmentSwitcher.initialize(2, getSupportFragmentManager());
		fragmentSwitcher.popAllFragments(2);
		fragmentSwitcher.showFragment(R.id.jkx_fragment_contain, defaultFragmentId);
    }
    
    public void setLogoVisible(boolean visible)
	{
		if(visible)
		{
			logoImage.setVisibility(View.VISIBLE);
		}else
		{
			logoImage.setVisibility(View.GONE);
		}
	}
    
    /**
     * Reads the message count and open flag, toggles the "more" badge, then passes both to the
     * fragment on top of stack 2. The cast must match the active id: 5, 6, 214, 216 or 215. Any
     * other id, such as 190, only updates the badge.
     */
    final void refreshMessageBadge() {
        int messageCount = getMessageCount();
        String isOpen = getMessageText();
        
        if (messageCount > 0) {
            setMoreBadge(true);
        } else {
            setMoreBadge(false);
        }
        
        int fragmentId = fragmentSwitcher.getActiveFragmentId();
        switch (fragmentId) {
            case 5:
                JkxMedicalCareFragment medicalCareFragment = (JkxMedicalCareFragment)fragmentSwitcher
                        .getTopFragment(2);
                medicalCareFragment.updateStatus(messageCount, isOpen);
                break;
            case 6:
                JkxMySpaceFragment mySpaceFragment = (JkxMySpaceFragment)fragmentSwitcher
                        .getTopFragment(2);
                mySpaceFragment.setTemplateIndex(messageCount);
                break;
            case 214:
            	JkxMedicalCareConsultationFragment consultationFragment = (JkxMedicalCareConsultationFragment)fragmentSwitcher
                 .getTopFragment(2);
            	consultationFragment.sendViewMessage(messageCount,isOpen);
            	break;
            case 216:
            	JkxFamilyDoctorHomeFragment familyDoctorHomeFragment = (JkxFamilyDoctorHomeFragment)fragmentSwitcher
                .getTopFragment(2);
            	familyDoctorHomeFragment.setPageStatus(messageCount,isOpen);
            	break;
            case 215:
            	JkxMedicalCareCustomizationFragment medicalCareCustomizationFragment = (JkxMedicalCareCustomizationFragment)fragmentSwitcher
            	.getTopFragment(2);
            	medicalCareCustomizationFragment.pushStatus(messageCount,isOpen);
            	break;
        }
    }

    /**
     * Both getters load the "key_message" entry from PrefsCache on their own, so
     * refreshMessageBadge loads it twice.
     */
    public int getMessageCount()
    {
    	MessageInfo messageInfo=(MessageInfo) PrefsCache.getInstance(this).load("key_message");
        return messageInfo.getSize();
    }
    public String getMessageText()
    {
    	MessageInfo messageInfo=(MessageInfo) PrefsCache.getInstance(this).load("key_message");
    	return messageInfo.getIsOpen();
    }

	private void registerConflictReceiver() {
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction(accountConflictAction);
		registerReceiver(conflictReceiver, intentFilter);
    }

	/**
	 * Highlights the bottom button whose id equals the active fragment id.
	 */
	public void syncBottomMenuState(){
		int fragmentId = fragmentSwitcher.getActiveFragmentId();
		bottomMenu.setCurrentBtnState(fragmentId);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// The navigator is re-initialised with the current fragment manager on every resume, not
		// only in onCreate.
		fragmentSwitcher.initialize(2, getSupportFragmentManager());
		
		// 用于消息提醒 添加广播接收器
		IntentFilter intentFilter=new IntentFilter(messageAction);
		registerReceiver(messageReceiver, intentFilter);
		// Runs on every resume, so the badge catches up on messages that arrived while the
		// receiver was unregistered.
		refreshMessageBadge();
		
		// "insurance_look" set to "insurance" is a one-shot request: it switches to fragment 190
		// with the find icons selected. The flag is then cleared so the next resume does not jump
		// again.
		SharedPreferences insurancePrefs= getApplicationContext().getSharedPreferences("insurance_request",0);
		String insuranceLook=insurancePrefs.getString("insurance_look","");
		if("insurance".equals(insuranceLook))
		{
			bottomMenu.clearCurrentView();
			bottomMenu.mCurrentAction = 5;
			((ImageView) bottomMenu.findViewById(R.id.ic_jkx_find)).setImageResource(R.drawable.icon_03_faxian);
			menuEventListener.onEventClick(190);
			findsImage.setImageResource(R.drawable.icon_01_faxian);
		 SharedPreferences.Editor editor = insurancePrefs.edit();
		 editor.putString("insurance_look", "");
		 editor.commit();
		}
		
		// "sign_apply" set to "apply" switches to fragment 6, picks the "more" icon by whether its
		// badge point is showing, and then clears the flag.
		String applyCode=insurancePrefs.getString("sign_apply","");
		if("apply".equals(applyCode))
		{
			bottomMenu.clearCurrentView();
			bottomMenu.mCurrentAction = 4;
			ImageView moreImage=(ImageView) bottomMenu.findViewById(R.id.ic_jkx_more);
			if(bottomMenu.mPointShow){
				moreImage.setImageResource(R.drawable.ic_more_select);
			}else {
				moreImage.setImageResource(R.drawable.rh_myspace01_main);
			}
			menuEventListener.onEventClick(6);
		 SharedPreferences.Editor editor = insurancePrefs.edit();
		 editor.putString("sign_apply", "");
		 editor.commit();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		// Pairs with the registration in onResume, so message broadcasts are only handled while
		// the screen is resumed.
		unregisterReceiver(messageReceiver);
	}
	
	public void setMoreBadge(boolean showPoint){
		bottomMenu.setMorePoint(showPoint);
		
	}
	

	/**
	 * Drops every fragment below the top one on stack 2.
	 */
	public void resetFragment() {
		fragmentSwitcher.clearBelowTop(2);
	}

	@Override
	protected void onStop() {
		super.onStop();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerConflictReceiver in onCreate.
		unregisterReceiver(conflictReceiver);
		ChatManager.getInstance().setLoginState(false, null);
		cleanupSession();
	}
	/**
	 * Same as clearLoginState, except that it also clears the navigator's tabs. It runs only from
	 * onDestroy.
	 */
	private void cleanupSession(){
		fragmentSwitcher.clearTabs();
		((JkxApp)getApplication()).clearHelper();
		SharedPreferences preferences = getSharedPreferences("xmpp_login_config", MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("isLoingRunning", false);
		edit.commit();
	}

	public void clearLoginState(){
		((JkxApp)getApplication()).clearHelper();
		SharedPreferences preferences = getSharedPreferences("xmpp_login_config", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("isLoingRunning", false);
        edit.commit();
	}
	
	/**
	 * Type 998 opens JkxContentActivity with the fragment id in "FragmentActionKey" and the bundle
	 * in "intent_bundle". Type 999 replaces the fragment in this activity's container. Any other
	 * type is ignored.
	 */
	public void handleFragmentAction(int type, int id, Bundle extraBundle) {
		switch (type) {
		case 998: {

			Intent intent = new Intent(this, JkxContentActivity.class);
			intent.putExtra("FragmentActionKey", id);
			intent.putExtra("intent_bundle", extraBundle);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
			break;
		}
		case 999:
			fragmentSwitcher.replaceFragment(R.id.jkx_fragment_contain, id, extraBundle);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 5 stores the returned "result" string as Twodimcode_doctorID in
		// "zhuanzhenHospital"; a cancelled scan returns no data and stores nothing.
		case 5:{
			// Checked before reading data, so a non-OK result never touches the Intent.
			if (resultCode != RESULT_OK) {
				break;
			}
			String result = data.getStringExtra("result");
	        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("zhuanzhenHospital",0);
	        SharedPreferences.Editor editor =sharedPreferences.edit();
	        editor.putString("Twodimcode_doctorID", result);
	        editor.commit();
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while a load is running cancels all network tasks and does not navigate. On the
		// home fragments 5, 214, 216 and 215, Back asks to exit. Otherwise it pops stack 2 and
		// re-syncs the bottom menu.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ViewHandlerUtil.isLoading()) {
				NetTaskManager.getInstance(this).cancelAll();
			} else {
				int fragmentId = fragmentSwitcher.getActiveFragmentId();
				if(fragmentId == 5){
					showExitDialog();
				}else if(fragmentId == 214){
					showExitDialog();
				}
				else if(fragmentId == 216){
					showExitDialog();
				}else if(fragmentId == 215){
					showExitDialog();
				}else{
					// Leaving fragment 190 switches the find icon to its unselected image before
					// the pop.
					if(fragmentSwitcher.getActiveFragmentId()==190){
						findsImage.setImageResource(R.drawable.icon_02_faxian);
					}
					fragmentSwitcher.popBackStack(2, R.id.jkx_fragment_contain);
					bottomMenu.setCurrentBtnState(fragmentSwitcher.getActiveFragmentId());
					// 返回到发现界面时恢复发现图标
					if(fragmentSwitcher.getActiveFragmentId()==190){
						findsImage.setImageResource(R.drawable.icon_01_faxian);
					}
				}
			}
		}
		// Every path returns false, including those that already handled Back.
		return false;
	}

	/**
	 * The two buttons are confirm and cancel, and ExitConfirmCallback receives the choice.
	 */
	public void showExitDialog() {
    	String[] items = {"确定","取消"};
        CustomAlertDialog.show(this,1,
        		"是否确定退出程序?","系统提示",items,new ExitConfirmCallback(this));
    }
	
	/**
	 * Scans every template entry whose MENU_CODE is "1", stores its TEMPLATE_CODE as
	 * "template_home", and maps "1"/"2"/"3" to 214/216/215, so a later match overrides an earlier
	 * one. For example, codes "3" then "1" leave 214. A non-deployed template then undoes this.
	 */
	public void applyHomeTemplate(JkxHomeTemplateResponse template){
		this.homeTemplate = template;
		SharedPreferences preferences = getSharedPreferences("template_code", 0);
		for (int i = 0; i < template.getTEMPLATE().size(); i++) {
			if("1".equals(template.getTEMPLATE().get(i).getMENU_CODE())){
				preferences.edit().putString("template_home", template.getTEMPLATE().get(i).getTEMPLATE_CODE()).commit();
				if("1".equals(template.getTEMPLATE().get(i).getTEMPLATE_CODE())){
					homeFragmentId = 214;
				}else if("2".equals(template.getTEMPLATE().get(i).getTEMPLATE_CODE())){
					homeFragmentId = 216;
				}else if("3".equals(template.getTEMPLATE().get(i).getTEMPLATE_CODE())){
					homeFragmentId = 215;
				}
			}
		}
		RelativeLayout doctorButton = (RelativeLayout)bottomMenu.findViewById(R.id.jkx_doctor);
		RelativeLayout findButton= (RelativeLayout)bottomMenu.findViewById(R.id.jkx_find);
		// The doctor button is hidden first and shown again only in the non-deployed branch.
		doctorButton.setVisibility(View.GONE);
		// When IS_DEPLOY is "1", the find button replaces the doctor button and the floating find
		// image. Otherwise the defaults return and "template_home" is cleared, so the next
		// onCreate shows fragment 5.
		if("1".equals(template.getIS_DEPLOY())){
			bottomMenu.setCurrentBtnState(5);
			doctorButton.setVisibility(View.GONE);
			findsImage.setVisibility(View.GONE);
			findButton.setVisibility(View.VISIBLE);
	    }else {
	    	doctorButton.setVisibility(View.VISIBLE);
	    	homeFragmentId = defaultFragmentId;
	    	preferences.edit().putString("template_home", "").commit();
	    	findsImage.setVisibility(View.VISIBLE);
	    	findButton.setVisibility(View.INVISIBLE);
	    }
	}
}
