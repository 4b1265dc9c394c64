/*
 * Shows one person's health records as two swipeable tabs, a public health file and an EMR record
 * list, below a title bar with back and switch buttons. HealthPagerAdapter serves the fragments
 * list held here. HealthPageChangeListener reads and writes the package-visible fields
 * (currentPage, tab widths, labels, load flags) to move the tab underline and load each tab's data
 * on first visit. initJkxData must fill these fields in order, because the listener and adapter
 * read them. setUserInfo replaces the person and reloads the tab that is currently shown.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.app.client.fragment.FragmentNavigator;
import com.app.client.fragment.JkxHealthEMRFragment;
import com.app.client.fragment.JkxPublicHealthFileFragment;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams") public class HealthBrowserView extends BaseJkxFragment implements View.OnClickListener {

	private ViewPager viewPager;
	private FragmentPagerAdapter adapter;
	List<Fragment> fragments;
	private LinearLayout tabPublicHealth;
	private LinearLayout tabEMR;
	TextView tvPublicHealth;
	TextView tvEMR;
	int tabWidth;
	ImageView ivTabLine;
	int currentPage;
	int halfWidth;
	private String title;
	String sfCode;
	String mobile;
	
	/**
	 * These flags are set by the page listener once a tab has loaded, so returning to that tab
	 * does not request its data again.
	 */
	Boolean pubnalloaded = false;
	Boolean Loadrecord = false; 
	public HealthBrowserView(Context paramContext, EventCallback paramJkxEventCallBack) {
		super(paramContext, paramJkxEventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_browser_view, null);
	}
	
	public void setHandler(Handler mHandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mHandler);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initTabLine();
		initViewPager();
		initFragments();
	}
	
	/**
	 * Falls back to the stored member name, code and phone only when no title has been set yet;
	 * when setUserInfo calls it, the values it just stored are kept.
	 */
	public void initTitle(){
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView switchButton = (TextView) mJkxView.findViewById(R.id.jkx_title_right1);
		backButton.setVisibility(View.VISIBLE);
		switchButton.setVisibility(View.VISIBLE);
		switchButton.setText(mContext.getResources().getString(R.string.switchs));
		backButton.setOnClickListener(this);
		switchButton.setOnClickListener(this);
		TextView titleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		if(title == null || "".equals(title)){
			UserInfo sharedPreferencesHelper = JkxApp.getInstance().getHelper();
			title = sharedPreferencesHelper.memberName;
			sfCode = sharedPreferencesHelper.sfCode;
			mobile = sharedPreferencesHelper.phone;
		}
		titleText.setText(title);
	}

	
	private void initTabLine() {
		ivTabLine = (ImageView) mJkxView.findViewById(R.id.id_iv_tabline);
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		// For a 1080-pixel screen, tabWidth is 270 and halfWidth is 540, so the underline is half
		// as wide as each of the two tabs.
		tabWidth = screenWidth / 4;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
		halfWidth = screenWidth / 2;
		lp.width = tabWidth;
		ivTabLine.setLayoutParams(lp);
	}

	public void initViewPager() {
		viewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		tabPublicHealth = (LinearLayout) mJkxView.findViewById(R.id.layout_public_health);
		tabEMR = (LinearLayout) mJkxView.findViewById(R.id.layout_emr);
		tvPublicHealth = (TextView) mJkxView.findViewById(R.id.tv_public_health);
		tvEMR = (TextView) mJkxView.findViewById(R.id.tv_emr);

		tabPublicHealth.setOnClickListener(this);
		tabEMR.setOnClickListener(this);
		
		// ViewPager raises limits below 1 to 1, so the neighbouring tab's fragment is still
		// created.
		viewPager.setOffscreenPageLimit(0);
		tvPublicHealth.setTextColor(mContext.getResources().getColor(R.color.rh_background_menu));
		viewPager.setOnPageChangeListener(new HealthPageChangeListener(this));
	}
	
	/**
	 * The fragments list must be filled before the adapter is set, because HealthPagerAdapter
	 * reads its count and items from this list.
	 */
	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		JkxPublicHealthFileFragment publicFragment = new JkxPublicHealthFileFragment();
		JkxHealthEMRFragment healthClinicalFragment = new JkxHealthEMRFragment();
		fragments.add(publicFragment);
		fragments.add(healthClinicalFragment);
		adapter = new HealthPagerAdapter(this, FragmentNavigator.getFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent(1, null);
			break;
		case R.id.layout_public_health:
			viewPager.setCurrentItem(0);
			break;
		case R.id.layout_emr:
			viewPager.setCurrentItem(1);
			break;
		case R.id.jkx_title_right1:
			// The switch button passes the current person's code to the event 2 receiver under the
			// key "SFCODE".
			Bundle bundle = new Bundle();
			bundle.putString("SFCODE", sfCode);
			mEventCallBack.onEvent(2, bundle);
			break;	
		}
	}
	
	/**
	 * A null argument is ignored. Otherwise the title bar is rebuilt, and only the fragment of the
	 * current tab is asked to load for the new person.
	 */
	public void setUserInfo(Object obj) {
		if(obj != null){
			JkxSignFriendsResponse data3 = (JkxSignFriendsResponse) obj;
			title = data3.getMEMBER_NAME();
			sfCode = data3.getSFCODE();
			mobile = data3.getMOBILE();
			initTitle();
			if(currentPage==0){
				JkxPublicHealthFileFragment publicFragment = (JkxPublicHealthFileFragment) fragments.get(0);
				publicFragment.loadData(sfCode,mobile);
			} else{
				JkxHealthEMRFragment healthClinicalFragment = (JkxHealthEMRFragment) fragments.get(1);
				healthClinicalFragment.loadRecords(sfCode);
			}
		}
	}

	/**
	 * Called by the page listener before it highlights the newly selected tab's label, so only one
	 * label keeps the highlight color.
	 */
	final void resetTabColors() {
		tvPublicHealth.setTextColor(-16777216);
		tvEMR.setTextColor(-16777216);
	}
}
