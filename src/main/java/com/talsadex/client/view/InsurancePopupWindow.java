/*
 * Full-width popup from jkx_insurance_view that offers open and close images and reports the
 * user's choice as a string through TransmitData. Tapping open sends "open" and leaves the popup
 * showing; tapping close dismisses it. Any dismissal, including an outside touch or the back key,
 * sends "close" through the dismiss listener, so setTransmitData must be called before the popup
 * can be dismissed.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talsadex.client.R;

public class InsurancePopupWindow extends PopupWindow implements OnClickListener, OnItemClickListener
{

	private Context context;
	TransmitData method = null;

	private ImageView open, close;

	public InsurancePopupWindow(Context context)
	{
		super(context);
		this.context = context;
		View popupWindowView = LayoutInflater.from(this.context).inflate(R.layout.jkx_insurance_view, null);
		open = (ImageView) popupWindowView.findViewById(R.id.open);
		close = (ImageView) popupWindowView.findViewById(R.id.close);
		open.setOnClickListener(this);
		close.setOnClickListener(this);
		// all_screen is registered as a click target, but onClick has no case for its id, so its
		// clicks produce no action.
		popupWindowView.findViewById(R.id.all_screen).setOnClickListener(this);
		this.setContentView(popupWindowView);
		initUI(popupWindowView);
		setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Runs on every dismiss path, so a tap on close yields exactly one "close" callback, from
		// here rather than from onClick.
		this.setOnDismissListener(new OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				method.TransmitStringData("close");
			}
		});
	}

	private String zanwu(String result)
	{
		if (result == null || "".equals(result))
		{
			return "暂无";
		}
		return result;

	}

	private void initUI(View popupWindowView)
	{

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		dismiss();
	}

	public interface TransmitData
	{
		public void TransmitStringData(String obj);
	}

	public void setTransmitData(TransmitData method)
	{
		this.method = method;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.popupwindowClose:
				dismiss();
				break;
			case R.id.close:
				dismiss();
				break;
			// Only notifies the callback; the popup stays open.
			case R.id.open:
				method.TransmitStringData("open");
				break;
		}
	}
}
