/*
 * Displays the screen shown while bracelet devices are being searched for, with its own title and
 * a back button. The only click it handles is back, reported to the EventCallback as event 1 with
 * no data. Any other click id falls to the default branch and is ignored.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

public class BraceletSearchingView extends BaseView implements View.OnClickListener {

	@Override
	protected void createJkxLayout() {
		// Must run before initJkxData, because initTitleBar looks up its views in mJkxView.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_searching_bracelet_device, null);
	}

	public BraceletSearchingView(Context context, EventCallback callback) {
		super(context, callback);
	}

	private void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("选择设备");
	}

	public void showBabyInfo(JkxBabyInfoResponse response) {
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

	public void bindTitleHandler(Handler handler) {
		// Hands the title view and the given Handler to ViewHandlerUtil.attachHandler.
		ViewHandlerUtil.attachHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
	}

}
