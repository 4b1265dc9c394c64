/*
 * One tappable row in JkxHyMenu showing a date, a half-day label and a weekday. It inflates its
 * layout into itself and, when clicked, reports the list index given to loadData to the
 * SelectTimer set through setOnclick.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;

public class JkxXhTimerItem extends RelativeLayout implements View.OnClickListener{
    private TextView mDate;
    private TextView mSd;
    private TextView mWeek;
    private int mIndex;
    private JkxHyMenu.SelectTimer mLinsten;
	public JkxXhTimerItem(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.jkx_view_hy_timer, this,true);
		mDate = (TextView)view.findViewById(R.id.hy_date);
		mSd = (TextView)view.findViewById(R.id.hy_sd);
		mWeek = (TextView)view.findViewById(R.id.hy_week);
		setOnClickListener(this);
	}
	
	public void loadData(String date,String sd,String week,int index){
		mDate.setText(date);
		mSd.setText(sd);
		mWeek.setText(week);
		mIndex = index;
	}
	
	public void setOnclick(JkxHyMenu.SelectTimer mLinsten){
		this.mLinsten = mLinsten;
	}
	@Override
	public void onClick(View v) {
		// With no listener set, clicks are ignored.
		if(mLinsten != null)mLinsten.currentIndex(mIndex);
	}

}
