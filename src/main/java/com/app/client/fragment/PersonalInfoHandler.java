package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ViewHandlerUtil;

class PersonalInfoHandler implements MessageDispatcher.MessageListener {

	final JkxBraceletPersoalInfoFragment fragment;

	PersonalInfoHandler(JkxBraceletPersoalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 2:
			Toast.makeText(fragment.getActivity(), (String) message.obj,
					 Toast.LENGTH_SHORT).show();
			break;
		// On success, the saved height and weight are copied into the application's UserInfo
		// before the screen closes.
		case 3:
			// getActivity() must be non-null here; a detached fragment would throw on
			// getApplication().
			JkxApp app = (JkxApp) fragment.getActivity().getApplication();
			UserInfo user = app.getHelper();
			// A null request1 leaves the user untouched, but success is still shown.
			if (null != fragment.request1) {
				user.height = fragment.request1.getHeight();
				user.weight = fragment.request1.getWeight();
			}
			Toast.makeText(fragment.getActivity(),
					fragment.getActivity().getResources().getString(R.string.alter_personal_info_success), Toast.LENGTH_SHORT).show();
			//退到上一级
			((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
			break;
		}
	}

}
