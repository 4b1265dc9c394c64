/*
 * Static help screen. It inflates its layout, shows the app name in the title, and renders an HTML
 * string resource into a text view. The only click it reports is the back button, which sends
 * event 1 through the inherited callback. Every lookup reads mJkxView, so the setup depends on
 * createJkxLayout having run first.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;

@SuppressLint("InflateParams")
public class NotReceiveCodeView extends BaseJkxFragment implements OnClickListener
{
	public NotReceiveCodeView(final Context context,
			final EventCallback eventCallback)
	{
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_not_receive_security_code, null);
	}

	@Override
	protected void initJkxData()
	{
		setupViews();
	}

	/**
	 * Public, but it finds its views in mJkxView, so calling it before createJkxLayout fails;
	 * initJkxData is where it normally runs.
	 */
	public void setupViews()
	{
		final Button leftImageBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		final TextView centerMap = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center_map);
		final TextView titleCenter = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		final TextView tvCodeDesc = (TextView) mJkxView
				.findViewById(R.id.tv_code_desc);

		leftImageBtn.setVisibility(View.VISIBLE);
		titleCenter.setVisibility(View.VISIBLE);

		leftImageBtn.setOnClickListener(this);
		titleCenter.setOnClickListener(this);
		titleCenter.setText(mContext.getResources()
				.getString(R.string.app_name));

		// Html.fromHtml lets the string resource carry markup, which is turned into styled text
		// instead of being shown literally.
		tvCodeDesc.setText(Html.fromHtml(mContext.getResources().getString(
				R.string.verification_not_received_detail)));

	}

	@Override
	public void onClick(View view)
	{
		// Only the back button has a case here; clicks from any other registered view fall through
		// without an event.
		switch (view.getId())
		{
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1, null);
				break;
		}
	}

}
