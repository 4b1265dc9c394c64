/*
 * Bottom-anchored dialog listing bookable appointment times. Callers add entries with addData
 * before the dialog is first shown, because onCreate builds one JkxXhTimerItem row per usable
 * entry only at that point. Tapping a row records its index and dismisses the dialog, after which
 * getCurrentClickItem returns that entry. Entries with status "2" or zero remaining are skipped,
 * and if all are skipped the header shows a no-time message.
 */
package com.talsadex.client.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponse;
import com.bramerel.client.tool.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class JkxHyMenu extends Dialog implements View.OnClickListener
{

	private Context mContext;
	private List<JkxQueryAppointmentTimeResponse> mList;
	/**
	 * -1 means no row has been tapped; SelectTimer sets it to the entry's list index.
	 */
	private int mIndex = -1;

	public JkxHyMenu(Context context)
	{
		super(context, R.style.MyDialogTheme);
		mContext = context;
	}

	public void addData(JkxQueryAppointmentTimeResponse mXfYYResponse)
	{
		if (mList == null)
			mList = new ArrayList<JkxQueryAppointmentTimeResponse>();
		mList.add(mXfYYResponse);
	}

	@Override
	public void onClick(View v)
	{

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_menu, null);
		setContentView(view);
		initWidget(view);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Fixed 300dp height converted to pixels; with full width and bottom gravity, the dialog
		// sits along the bottom edge of the screen.
		lp.height = DateFormatUtil.dpToPx(300.0F, mContext);
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(lp);
		setCanceledOnTouchOutside(true);
		window.setWindowAnimations(R.style.ghTheme);
	}

	private void initWidget(View view)
	{
		// With no data the layout stays as inflated, with no rows and no message.
		if (mList == null || mList.size() < 1)
			return;
		LinearLayout mLayout = (LinearLayout) view.findViewById(R.id.jkx_hy_timer);
		TextView mYyTimer = (TextView) view.findViewById(R.id.jkx_yy_timer);
		int mCount = 0;
		for (int index = 0; index < mList.size(); index++)
		{
			JkxQueryAppointmentTimeResponse mTimer = mList.get(index);
			// Skipped entries count toward mCount; e.g. 3 entries with all 3 skipped show the
			// message, while 3 with 2 skipped show one row.
			if (mTimer.getmDoctorProductIN_STATUS().equals("2") || mTimer.getmDoctorInSurplus().equals("0"))
			{
				mCount += 1;
				continue;
			}
			JkxXhTimerItem mItem = new JkxXhTimerItem(mContext);
			String mDate = mTimer.getmDoctorProductTime();
			String sd = mTimer.getmDoctorProductPeriod().toString().equals("0") ? "上午" : "下午";
			String week = DateFormatUtil.getWeekOfDate(mDate);
			// The list index, not the row position, is passed so getCurrentClickItem maps back
			// correctly after skips; e.g. skipping entry 0 gives the first row index 1.
			mItem.loadData(mDate, sd, week, index);
			mItem.setOnclick(new SelectTimer());
			mLayout.addView(mItem);
		}
		if (mCount == mList.size())
			mYyTimer.setText("无预约时间");
	}

	class SelectTimer implements ItemBack
	{

		@Override
		public void currentIndex(int index)
		{
			mIndex = index;
			dismiss();
		}

	}

	public JkxQueryAppointmentTimeResponse getCurrentClickItem()
	{
		if (mList != null && mList.size() >= 1 && mIndex != -1)
			return mList.get(mIndex);
		return null;
	}

	public interface ItemBack
	{
		void currentIndex(int index);
	}
}
