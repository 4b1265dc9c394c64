/*
 * Inflates the insurance layout and turns taps on it into callback events: the title back button
 * sends event 1 and the close image event 4, both with no payload. bindBackHandler links a Handler
 * to the same back button.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talsadex.client.R;
import com.bramerel.client.tool.ViewHandlerUtil;

public class InsuranceView extends BaseView implements View.OnClickListener {
	public InsuranceView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_insurance_view, null);
	}

	@Override
	protected void initJkxData() {
		loadData();
		bindCloseButtons();
	}

	public void setInsuranceInfo(String description, String remark, String pdfUrl) {
	}

	/**
	 * Needs mJkxView to be inflated already, since the button is looked up there.
	 */
	public void bindBackHandler(Handler handler){
		View backButton = mJkxView.findViewById(R.id.jkx_title_left_btn);
		ViewHandlerUtil.attachHandler(backButton, handler);
	}

	@Override
	public void onClick(View view) {
		// The open image is registered in bindCloseButtons too but has no case here, so its taps
		// fall to default and send nothing.
		switch (view.getId()) {
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1, null);
				break;

			case R.id.close:
				mEventCallBack.onEvent2(4, null);
				break;

			default:
				break;
		}
	}
	public void bindCloseButtons(){
		ImageView close = (ImageView)mJkxView.findViewById(R.id.close);
		ImageView open = (ImageView)mJkxView.findViewById(R.id.open);
		close.setOnClickListener(this);
		open.setOnClickListener(this);
	}

	public void loadData(){
	}
}
