/*
 * Shows the settings and help menu and turns each tap into an event number for the host: 1 for
 * back, then 2 to 6 for the password, upgrade-check, feedback, user-manual and logout entries. All
 * lookups go through mJkxView, which createJkxLayout fills, so that method must run before
 * initJkxData.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;

public class SettingsHelpPage  extends BaseJkxFragment
implements View.OnClickListener {


    public SettingsHelpPage(Context context, EventCallback callback) {
        super(context, callback);
    }

	@Override
	protected void createJkxLayout() {
		//获得所需的布局文件		
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_myspace_sethelp, null);
		
	}
 
	@Override
	protected void initJkxData() {
		//初始化title
		initTitleBar();
		// Binds this page as the click listener of all five menu entries, so onClick must handle
		// every id bound here.
		bindClickListeners();

	}

	private void bindClickListeners() {
		// 修改密码设置按钮
		LinearLayout pwSet = (LinearLayout) mJkxView
				.findViewById(R.id.rh_myspace_text5);
		pwSet.setOnClickListener(this);

		// 检查升级设置按钮
		LinearLayout vSet = (LinearLayout) mJkxView
				.findViewById(R.id.rh_myspace_text6);
		vSet.setOnClickListener(this);
		// 反馈留言设置按钮
		LinearLayout suggSet = (LinearLayout) mJkxView
				.findViewById(R.id.rh_myspace_text8);
		suggSet.setOnClickListener(this);
		
		//使用说明设置按钮
		LinearLayout helpSet = (LinearLayout) mJkxView
				.findViewById(R.id.ll_help_manual);
		helpSet.setOnClickListener(this);
		
		//退出登录按钮
		LinearLayout regSet = (LinearLayout) mJkxView
				.findViewById(R.id.rh_myspace_text7);
		regSet.setOnClickListener(this);
	}

	private void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		final TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(mContext.getResources().getString(R.string.settings_and_help));
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
	}

	/**
	 * Every event is sent with a null payload, so the host tells the actions apart only by their
	 * number. Clicks on ids not listed here are ignored.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack
					.onEvent2(1, null);
			break;
		case R.id.rh_myspace_text5:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.rh_myspace_text6:
			mEventCallBack.onEvent2(3,null);
			break;

		case R.id.rh_myspace_text8:
			mEventCallBack.onEvent2(4,null);
			break;
		case R.id.ll_help_manual:
            mEventCallBack.onEvent2(5,null);
            break;
		case R.id.rh_myspace_text7:
			mEventCallBack.onEvent2(6,null);
			break;
		default:
			break;
		}
	}

}
