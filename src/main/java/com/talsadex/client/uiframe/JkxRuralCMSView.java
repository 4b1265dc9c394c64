/*
 * Shows a fixed menu screen: a title bar with a back button and three image cards, each forwarding
 * its click to mEventCallBack.onEvent2 with a null payload. initJkxData sets up the title bar
 * first and then binds the cards. onClick maps view ids to event codes: the back button 16,
 * B020011text 17, C020007text 3 and rh_medicalinsurance_record 14. The banner start and stop calls
 * pass through to bannerPager's auto-scroll only while that field is set.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.view.AutoScrollViewPager;

/**
 * Lint's InflateParams warning is silenced for the null-parent inflate in createJkxLayout.
 */
@SuppressLint("InflateParams")
public class JkxRuralCMSView extends JkxBaseView implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private AutoScrollViewPager bannerPager;

    /**
     * 构造函数
     *
     * @param c
     * @param eventCallback
     */
    public JkxRuralCMSView(Context c, EventCallback eventCallback) {
        super(c, eventCallback);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_ruralcms_view, null);
    }

    @Override
    protected void initJkxData() {
        setupTitleBar();
        bindCardClicks();
    }


    /**
     * 初始化标题栏
     */
    public void setupTitleBar() {
        TextView center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        center.setText(R.string.rh_ruralcms_home);
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        // The left title button becomes a back button: made visible, given the back image and
        // routed to onClick.
        leftBtn.setBackgroundResource(R.drawable.bt_back);
        leftBtn.setOnClickListener(this);
    }

    private void bindCardClicks() {
        ImageView imgView_B020011 = (ImageView) mJkxView.findViewById(R.id.B020011text);
        ImageView imgView_C020007 = (ImageView) mJkxView.findViewById(R.id.C020007text);
        imgView_B020011.setOnClickListener(this);
        imgView_C020007.setOnClickListener(this);
        ((ImageView) mJkxView.findViewById(R.id.rh_medicalinsurance_record)).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Ids not bound in bindCardClicks or setupTitleBar fall to default and do nothing.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(16, null);
                break;
            case R.id.B020011text:
                mEventCallBack.onEvent2(17, null);
                break;
            case R.id.C020007text:
                mEventCallBack.onEvent2(3, null);
                break;
            case R.id.rh_medicalinsurance_record:
                mEventCallBack.onEvent2(14, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
    }

    /**
     * Does nothing while bannerPager is null; stopBannerScroll has the same guard.
     */
    public void startBannerScroll() {
        if (bannerPager != null) {
            bannerPager.startAutoScroll();
        }
    }

    public void stopBannerScroll() {
        if (bannerPager != null) {
            bannerPager.stopAutoScroll();
        }
    }
}
