/*
 * Bottom bar of five tabs (home, doctor, news, find, more) inflated into this layout. A tap resets
 * every tab to its unselected icon and label colour, highlights the tapped tab, stores its index
 * in mCurrentAction, sets GlobalState.loading, and passes a tab code (5, 87, 9, 190 or 6) to the
 * EventClick listener. setCurrentBtnState takes those same codes to highlight a tab from code
 * without notifying anyone. setMorePoint switches the more icon between its plain and "point"
 * variants, using mCurrentAction to decide whether the selected or unselected form is shown.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;

public class NavigationMenu extends LinearLayout {

    /**
     * Holds the result of inflate with attachToRoot true, which is this layout itself, so every
     * child lookup goes through it.
     */
    public View mNavigation;
    Context mContext;
    /**
     * Index of the last tapped tab: 1 home, 2 doctor, 3 news, 4 more, 5 find; starts at 1. Only
     * the click handler changes it, and setMorePoint reads it.
     */
    public int mCurrentAction;
    /**
     * Chooses the "point" variant of the more icon; clearCurrentView and the click handler both
     * read it.
     */
    public boolean mPointShow;
    /**
     * Receives the tapped tab's code; it must be set before any tab is tapped, because the click
     * handler calls it with no null check.
     */
    EventClick mEventListen;

    public interface EventClick {
        public abstract void onEventClick(int behavior);
    }

    public NavigationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mNavigation = LayoutInflater.from(context).inflate(R.layout.jkx_view_navigation, this, true);
        ((RelativeLayout) mNavigation.findViewById(R.id.jkx_home)).setOnClickListener(mOnClick);
        ((RelativeLayout) mNavigation.findViewById(R.id.jkx_doctor)).setOnClickListener(mOnClick);
        ((RelativeLayout) mNavigation.findViewById(R.id.jkx_news)).setOnClickListener(mOnClick);
        ((RelativeLayout) mNavigation.findViewById(R.id.jkx_find)).setOnClickListener(mOnClick);
        ((RelativeLayout) mNavigation.findViewById(R.id.jkx_more)).setOnClickListener(mOnClick);
        mCurrentAction = 1;
    }

    public void setEventListen(EventClick service) {
        mEventListen = service;
    }

    /**
     * Stores the flag for later redraws and swaps the more icon at once: while the more tab is
     * current (4), it gets the selected icon; otherwise it gets the unselected one, in the point
     * variant when point_show is true.
     */
    public void setMorePoint(boolean point_show) {
        ImageView more = (ImageView) mNavigation.findViewById(R.id.ic_jkx_more);
        mPointShow = point_show;
        switch (mCurrentAction) {
            case 4:
                more.setImageResource(point_show ? R.drawable.ic_more_select : R.drawable.rh_myspace01_main);
                break;
            default:
                more.setImageResource(point_show ? R.drawable.ic_more_un_select : R.drawable.rh_myspace02_main);
        }
    }

    /**
     * Highlights a tab from code without calling the listener or changing mCurrentAction. It takes
     * the codes the click handler sends (5 home, 87 doctor, 9 news, 6 more, 190 find); any other
     * code leaves every tab unselected.
     */
    public void setCurrentBtnState(int behavior) {
        clearCurrentView();
        switch (behavior) {
            case 5:
                ((ImageView) mNavigation.findViewById(R.id.ic_jkx_home)).setImageResource(R.drawable.rh_medicalcare01_main);
                ((TextView) mNavigation.findViewById(R.id.tv_jkx_home)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                break;
            case 87:
                ((ImageView) mNavigation.findViewById(R.id.ic_jkx_doctor)).setImageResource(R.drawable.rh_ruraldoctor01_main);
                break;
            case 9:
                ((ImageView) mNavigation.findViewById(R.id.ic_jkx_news)).setImageResource(R.drawable.rh_ruralcms01_main);
                ((TextView) mNavigation.findViewById(R.id.tv_jkx_news)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                break;
            case 6:
                ((ImageView) mNavigation.findViewById(R.id.ic_jkx_more)).setImageResource(R.drawable.rh_myspace01_main);
                ((TextView) mNavigation.findViewById(R.id.tv_jkx_more)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                break;
            case 190:
                ((ImageView) mNavigation.findViewById(R.id.ic_jkx_find)).setImageResource(R.drawable.icon_03_faxian);
                ((TextView) mNavigation.findViewById(R.id.tv_jkx_find)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                break;
        }
    }


    /**
     * Puts all five tabs into their unselected look; callers then highlight at most one tab, so
     * calling this first ensures only one tab appears selected.
     */
    public void clearCurrentView() {
        ((ImageView) mNavigation.findViewById(R.id.ic_jkx_home)).setImageResource(R.drawable.rh_medicalcare02_main);
        ((TextView) mNavigation.findViewById(R.id.tv_jkx_home)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu_no));

        ((ImageView) mNavigation.findViewById(R.id.ic_jkx_doctor)).setImageResource(R.drawable.rh_ruraldoctor02_main);
        ((TextView) mNavigation.findViewById(R.id.tv_jkx_doctor)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu_no));

        ((ImageView) mNavigation.findViewById(R.id.ic_jkx_news)).setImageResource(R.drawable.rh_ruralcms02_main);
        ((TextView) mNavigation.findViewById(R.id.tv_jkx_news)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu_no));


        ((ImageView) mNavigation.findViewById(R.id.ic_jkx_find)).setImageResource(R.drawable.icon_04_faxian);
        ((TextView) mNavigation.findViewById(R.id.tv_jkx_find)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu_no));

        ImageView more = (ImageView) mNavigation.findViewById(R.id.ic_jkx_more);
        ((TextView) mNavigation.findViewById(R.id.tv_jkx_more)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu_no));
        // The unselected more icon keeps its point variant while mPointShow is set.
        if (mPointShow) {
            more.setImageResource(R.drawable.ic_more_un_select);
        } else {
            more.setImageResource(R.drawable.rh_myspace02_main);
        }


    }


    /**
     * Shared by all five tabs. Each tap clears every tab, highlights the tapped one, records it in
     * mCurrentAction, sets GlobalState.loading, then passes the tab's code to mEventListen.
     * Tapping the tab that is already selected runs the same steps again.
     */
    OnClickListener mOnClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            clearCurrentView();
            switch (v.getId()) {
                case R.id.jkx_home:
                    mCurrentAction = 1;
                    ((ImageView) mNavigation.findViewById(R.id.ic_jkx_home)).setImageResource(R.drawable.rh_medicalcare01_main);
                    ((TextView) mNavigation.findViewById(R.id.tv_jkx_home)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                    GlobalState.loading = true;
                    mEventListen.onEventClick(5);
                    break;

                case R.id.jkx_doctor:
                    mCurrentAction = 2;
                    ((ImageView) mNavigation.findViewById(R.id.ic_jkx_doctor)).setImageResource(R.drawable.rh_ruraldoctor01_main);
                    ((TextView) mNavigation.findViewById(R.id.tv_jkx_doctor)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                    GlobalState.loading = true;
                    mEventListen.onEventClick(87);
                    break;

                case R.id.jkx_news:
                    GlobalState.loading = true;
                    mCurrentAction = 3;
                    ((ImageView) mNavigation.findViewById(R.id.ic_jkx_news)).setImageResource(R.drawable.rh_ruralcms01_main);
                    ((TextView) mNavigation.findViewById(R.id.tv_jkx_news)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                    mEventListen.onEventClick(9);
                    break;
                case R.id.jkx_find:
                    GlobalState.loading = true;
                    mCurrentAction = 5;
                    ((ImageView) mNavigation.findViewById(R.id.ic_jkx_find)).setImageResource(R.drawable.icon_03_faxian);
                    ((TextView) mNavigation.findViewById(R.id.tv_jkx_find)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                    mEventListen.onEventClick(190);
                    break;
                // The selected more icon also follows mPointShow, the same way setMorePoint does
                // for state 4.
                case R.id.jkx_more:
                    mCurrentAction = 4;
                    GlobalState.loading = true;
                    ImageView more = (ImageView) mNavigation.findViewById(R.id.ic_jkx_more);
                    ((TextView) mNavigation.findViewById(R.id.tv_jkx_more)).setTextColor(mContext.getResources().getColor(R.color.rh_text_menu));
                    if (mPointShow) {
                        more.setImageResource(R.drawable.ic_more_select);
                    } else {
                        more.setImageResource(R.drawable.rh_myspace01_main);
                    }
                    mEventListen.onEventClick(6);
                    break;
            }

        }
    };


}
