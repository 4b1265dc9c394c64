/*
 * The layout is inflated first, then initJkxData fills the title from a string resource and the
 * version line from the package manager's entry for this app's own package name. Nothing is
 * requested or refreshed after that.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;

/**
 * Shows the app's name and its versionName under a title bar. The back button is the only control
 * and sends event 1 with null, as the other pages do.
 */
public class VersionInfoPage extends BaseView implements View.OnClickListener {

	public VersionInfoPage(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_version_info, null);
	}

	@Override
	protected void initJkxData() {
		initViews();
	}

	public void initViews() {
		Button leftButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.jkx_version_info);

		TextView version = (TextView) mJkxView.findViewById(R.id.version_name);
		// R.string.version_current is used as a format string with versionName as its argument. If
		// the package is not found, the exception is printed and the view keeps the text from the
		// layout.
		try {
			version.setText(mContext.getString(R.string.version_current, mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;

		default:
			break;
		}
	}
}
