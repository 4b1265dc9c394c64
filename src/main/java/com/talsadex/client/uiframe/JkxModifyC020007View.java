/*
 * Builds a two-page form inside a pager: page 0 is inflated from the adult layout and page 1 from
 * the children layout, and a radio button is checked for whichever page is selected. initJkxData
 * must run first, because it calls initViews, which assigns the pager, the adapter, the radio
 * buttons and the page list. bindResponse and buildRequest both use those fields. bindResponse
 * then stores a response, sets up the title bar and refreshes the pager. The save button calls
 * buildRequest, which copies two fields from the stored response. Tapping the birthday field on
 * the children page opens a date picker, and the chosen date is written back into that field.
 */
package com.talsadex.client.uiframe;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class JkxModifyC020007View extends BaseJkxFragment implements
        ViewPager.OnPageChangeListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the pages in a fixed order, adult at index 0 and children at index 1. The cases in
     * onPageSelected depend on these indices.
     */
    private List<View> pageViews;
    private ViewPagerAdapter pagerAdapter;
    private RadioButton adultRadio;
    private RadioButton childRadio;
    private CustomViewPager viewPager;
    /**
     * Stays null until bindResponse runs; in that case buildRequest sets both copied fields to
     * null.
     */
    private JkxC020007Response response;

    public JkxModifyC020007View(Context context,
                                EventCallback callBack) {
        super(context, callBack);
    }

    @Override
    protected void createJkxLayout() {
    }

    @Override
    protected void initJkxData() {
        // Assigns viewPager and pagerAdapter, so it must come before bindResponse or buildRequest,
        // which both use them.
        initViews();
    }

    /**
     * Stores the response, shows the back and save buttons with their listeners and title texts,
     * and enables pager scrolling.
     */
    public void bindResponse(JkxC020007Response response) {
        this.response = response;
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setBackgroundResource(R.drawable.bt_back);
        leftBtn.setOnClickListener(this);
        Button rightBtn = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        rightBtn.setOnClickListener(this);
        TextView titleTv = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("保存");
        titleTv.setText("编辑查询条件");
        viewPager.setScanScroll(true);
        // Makes the pager call getCount again, which now returns 2 because initViews filled
        // pageViews after setAdapter.
        pagerAdapter.notifyDataSetChanged();
    }

    private void bindView(View contentView) {
    }

    /**
     * Builds a new object rather than changing the stored one. Only the two D504 fields come from
     * the bound response, and both dates are set to empty strings.
     */
    public JkxC020007Response buildRequest() {
        JkxC020007Response jkxRequest = new JkxC020007Response();
        if (response == null) {
            jkxRequest.setD504_02(null);
            jkxRequest.setD504_03(null);
        } else {
            jkxRequest.setD504_02(response.getD504_02());
            jkxRequest.setD504_03(response.getD504_03());
        }
        View view = pageViews.get(viewPager.getCurrentItem());
        String beginTime = "";
        String endTime = "";
        jkxRequest.setStartDate(beginTime);
        jkxRequest.setEndDate(endTime);
        return jkxRequest;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                // Hands the back press to the host callback as event 3, with no data.
                mEventCallBack.onEvent(3, null);
                break;
            case R.id.add_birthday: {
                // Time.month is zero-based, as DatePickerDialog expects, so year, month and day
                // are passed to the dialog unchanged to open it on today.
                Time t = new Time();
                t.setToNow();
                int year = t.year;
                int month = t.month;
                int day = t.monthDay;
                BirthdayDateSetListener listener = new BirthdayDateSetListener();
                new DatePickerDialog(mContext, listener, year, month, day).show();
                break;
            }
            case R.id.jkx_title_right_btn:
                JkxC020007Response request = buildRequest();
                if (request == null) {
                    return;
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist. The isClickable check keeps swiping from checking a radio
        // button that has been made unclickable.
        switch (position) {
            case 0:
                if (adultRadio.isClickable()) {
                    adultRadio.setChecked(true);
                }
                break;
            case 1:
                if (childRadio.isClickable()) {
                    childRadio.setChecked(true);
                }
                break;
        }
    }

    /**
     * Serves the prebuilt views from pageViews instead of inflating them. The key for each page is
     * the View itself, so isViewFromObject compares by identity.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returns 0 while pageViews is null, so the pager has no pages until the list exists.
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object key) {
            return v == key;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (pageViews == null) {
                return null;
            }
            // The same View instances are reused, so destroyItem must detach them; otherwise
            // adding one again would fail because it already has a parent.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (pageViews != null) {
                container.removeView(pageViews.get(position));
            }
        }
    }

    public void initViews() {
        RadioGroup radioGroup = (RadioGroup) mJkxView
                .findViewById(R.id.add_friend_group);
        radioGroup.setOnCheckedChangeListener(this);
        adultRadio = (RadioButton) mJkxView
                .findViewById(R.id.add_friend_adult);
        childRadio = (RadioButton) mJkxView
                .findViewById(R.id.add_friend_children);
        viewPager = (CustomViewPager) mJkxView
                .findViewById(R.id.add_friend_viewpager);
        // This listener drives onPageSelected, which keeps the radio buttons in step with swipes.
        viewPager.setOnPageChangeListener(this);
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        View friend_adult = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_add_friend_adult_item, null);
        View friend_children = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_add_friend_children_item, null);
        TextView birthdayTv = (TextView) friend_children
                .findViewById(R.id.add_birthday);
        birthdayTv.setOnClickListener(this);
        // The list is created after setAdapter. The adapter reads the field when it is called, so
        // the new pages appear at the next notifyDataSetChanged.
        pageViews = new ArrayList<View>();
        pageViews.add(friend_adult);
        pageViews.add(friend_children);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    /**
     * Turns the picked date into yyyy-MM-dd text for the birthday field.
     */
    public class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // Adds 1 because the picker's months are zero-based, and pads the month and day to two
            // digits. For example, year 2015, monthOfYear 2 and dayOfMonth 7 give realMonth 3 and
            // the text "2015-03-07".
            int realMonth = monthOfYear + 1;
            String tt = year + "-";
            if (realMonth > 9) {
                tt += realMonth;
            } else {
                tt += "0" + realMonth;
            }
            tt += "-";
            if (dayOfMonth > 9) {
                tt += dayOfMonth;
            } else {
                tt += "0" + dayOfMonth;
            }
            // Looks the field up from the root view, which finds it only while the children page
            // is attached inside the pager.
            TextView birthdayTv = (TextView) mJkxView
                    .findViewById(R.id.add_birthday);
            birthdayTv.setText(tt);
        }
    }
}
