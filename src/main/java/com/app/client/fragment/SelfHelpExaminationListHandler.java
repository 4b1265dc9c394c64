/*
 * Receives Messages forwarded through FragmentHandler.FragmentListener for
 * JkxSelfHelpExaminationListFragment and drives its uiFrame, cast to SelfHelpRecordFragment. The
 * loading indicator is dismissed first for every message. Message 1 carries the record page, 9000
 * reloads the records, and 2 carries an error string that is shown as a toast.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSelfHelpDetailResponselist;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.SelfHelpRecordFragment;

class SelfHelpExaminationListHandler implements FragmentHandler.FragmentListener {

	final JkxSelfHelpExaminationListFragment fragment;

	SelfHelpExaminationListHandler(JkxSelfHelpExaminationListFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 1: {// 请求成功
			JkxSelfHelpDetailResponselist response = (JkxSelfHelpDetailResponselist) msg.obj;
			// A null response shows the no_selfhelp_examination_record string and returns, so
			// finishLoading is not called on that path.
			if (response == null) {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.no_selfhelp_examination_record), 0);
				return;
			}
			((SelfHelpRecordFragment)this.fragment.uiFrame).setRecords(response.getPAGE());
			((SelfHelpRecordFragment)fragment.uiFrame).finishLoading();
			break;
		}
		case 9000:
			((SelfHelpRecordFragment)this.fragment.uiFrame).loadRecords("", false);
			break;
		case 2:

			// 获取错误信息
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error, 0);
			break;
		}
	}

}
