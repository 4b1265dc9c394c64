/*
 * Wraps a WheelTime date-time wheel in a popup with submit and cancel buttons told apart by their
 * tags. The wheel starts at the current time, and setTime, setRange and setCyclic adjust it before
 * showing. Submit passes WheelTime's time string to an optional OnTimeSelectListener and then
 * dismisses; cancel only dismisses.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.view.pickerview.Constant;
import com.talsadex.client.view.pickerview.WheelTime;

import java.util.Calendar;
import java.util.Date;

public class YunZhouPickerView extends PopupWindow implements OnClickListener{
	
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";

	private OnTimeSelectListener timeSelectListener;
	private View btnSubmit, btnCancel;
	private TextView tvTitle;
	
	WheelTime wheelTime;
	TextView date;
	
	public YunZhouPickerView(Context context,Constant.Type type) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.pickerview_week_time, null);
		this.setContentView(view);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		btnSubmit = view.findViewById(R.id.btnSubmit);
		// Tags, not view ids, are what onClick uses to tell the two buttons apart.
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel = view.findViewById(R.id.btnCancel);
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		date=(TextView)view.findViewById(R.id.time);
		tvTitle=(TextView)view.findViewById(R.id.tvTitle);
		// 时间转轮
		View timepickerview = view.findViewById(R.id.timepicker);
		 wheelTime=new WheelTime(timepickerview, type);
		Calendar c=Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		int year=c.get(Calendar.YEAR);
		// Calendar months are zero-based, so January is passed as 0; WheelTime receives that value
		// unchanged.
		int month=c.get(Calendar.MONTH);
		int day=c.get(Calendar.DATE);
		int hour=c.get(Calendar.HOUR_OF_DAY);
		int minute=c.get(Calendar.MINUTE);
		wheelTime.setPicker(year, month, day, hour, minute);
	}
	/**
	 * Re-seeds the wheel with the current time, using the same steps as the constructor, so a
	 * reused picker can be reset before showing again.
	 */
	public void startThread(){
		Calendar c=Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		int year=c.get(Calendar.YEAR);
		int month=c.get(Calendar.MONTH);
		int day=c.get(Calendar.DATE);
		int hour=c.get(Calendar.HOUR_OF_DAY);
		int minute=c.get(Calendar.MINUTE);
		wheelTime.setPicker(year, month, day, hour, minute);
	}
	/**
	 * 设置可以选择的时间范围
	 * @param start
	 * @param end
	 */
	public void setRange(int start,int end){
		wheelTime.setStartYear(start);
		wheelTime.setEndYear(end);
	}
	/**
	 * 设置选中的时间，为空时使用当前时间
	 * @param date
	 */
	public void setTime(Date date){

		Calendar c=Calendar.getInstance();
		if(date==null){
			c.setTimeInMillis(System.currentTimeMillis());
		}else{
			c.setTime(date);
		}
		
		int year=c.get(Calendar.YEAR);
		int month=c.get(Calendar.MONTH);
		int day=c.get(Calendar.DATE);
		int hour=c.get(Calendar.HOUR_OF_DAY);
		int minute=c.get(Calendar.MINUTE); 
		wheelTime.setPicker(year, month, day, hour, minute);
	}
	
	
	/**
	 * 是否循环滚动
	 * @param cyclic
	 */
	public void setCyclic(boolean cyclic) {
		wheelTime.setCyclic(cyclic);
	}
	public void onClick(View v) {
		String tag = (String) v.getTag();
		// Any view whose tag is not the cancel tag counts as submit, so every view registered here
		// needs a String tag; a null tag would throw on equals.
		if (tag.equals(TAG_CANCEL)) {
			dismiss();
		} else {
			// The listener is optional; without one, submit simply dismisses.
			if (timeSelectListener != null) {
				timeSelectListener.onTimeSelect(wheelTime.getTime());
			}
			dismiss();
		}
	}
	
	/**
	 * Reads the wheel's current string without dismissing or notifying the listener.
	 */
	public String getCurrentTime(){
		return wheelTime.getTime();
	}

	public interface OnTimeSelectListener {
		public void onTimeSelect(String date);
	}
	
	public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
		this.timeSelectListener = timeSelectListener;
	}
	
	/**
	 * tvTitle is bound in the constructor, so this works any time after construction.
	 */
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	
	
}
