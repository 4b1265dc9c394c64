/*
 * Full-width confirmation popup with a message text and cancel and ok buttons. setDisplayText
 * replaces the message. Cancel just dismisses, while ok calls the TransmitDatassQueRen callback
 * with an empty string and then dismisses, so setTransmitData must be called before ok is tapped.
 * It is not made focusable or outside-touchable, so an outside touch or the back key does not
 * close it.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsadex.client.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationFailPopupWindow extends PopupWindow implements OnClickListener, OnItemClickListener
{

	private TextView cancel, ok, text;

	private Context context;
	/**
	 * Receives the ok tap; null until setTransmitData is called.
	 */
	private TransmitDatassQueRen method = null;

	public LocationFailPopupWindow(Context context)
	{
		super(context);
		this.context = context;

		View popupWindowView = LayoutInflater.from(this.context).inflate(R.layout.jkx_location_popup_view, null);

		this.setContentView(popupWindowView);

		initUI(popupWindowView);

		setBackgroundDrawable(new BitmapDrawable());
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
	}

	private void initUI(View popupWindowView)
	{
		cancel = (TextView) popupWindowView.findViewById(R.id.cancel);
		ok = (TextView) popupWindowView.findViewById(R.id.ok);
		text = (TextView) popupWindowView.findViewById(R.id.text);
		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);
		initUIDATA();

	}

	/**
	 * 设置显示文字
	 * 
	 * @param text
	 */
	public void setDisplayText(String text)
	{
		this.text.setText(text);
	}

	public void setYunZhouData(String yun, String zhou)
	{
	}

	private void initUIDATA()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		String mTime = sdf.format(new Date());
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		dismiss();
	}

	public interface TransmitDatassQueRen
	{
		public void TransmitStringDataQueRen(String obj);
	}

	public void setTransmitData(TransmitDatassQueRen method)
	{
		this.method = method;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.cancel:
				dismiss();
				break;
			case R.id.ok:
				// The callback runs before dismiss, so the caller acts while the popup is still
				// showing.
				method.TransmitStringDataQueRen("");
				dismiss();
				break;
		}
	}
}
