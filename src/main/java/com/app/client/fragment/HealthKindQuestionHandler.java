/*
 * Handles the reply to a question-answer commit for the health-kind question fragment. A
 * JkxSignResultResponse under code 1 picks a failure or success toast, and on success starts the
 * test in HealthKindQuestionView. Code 2 carries a plain error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.uiframe.HealthKindQuestionView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class HealthKindQuestionHandler extends Handler {
	
	final JkxSignHealthKindQuestionFragment fragment;
	
	HealthKindQuestionHandler(JkxSignHealthKindQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 1:
			{
				JkxSignResultResponse res = (JkxSignResultResponse) msg.obj;
				// A null reply and RESULT "0" are both treated as a failed commit. Other RESULT
				// values fall through with no toast and no view change.
				if(res==null){
					ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.commit_fail), Toast.LENGTH_SHORT);
				}
				else if("0".equals(res.getRESULT())){
					ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.commit_fail), Toast.LENGTH_SHORT);
				}else if("1".equals(res.getRESULT())){
					// startTest is only reached after a RESULT of exactly "1", once the success
					// toast has been shown.
					ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.commit_success), Toast.LENGTH_SHORT);
					((HealthKindQuestionView)(fragment.uiFrame)).startTest();
				}
			}
			break;
		case 2:
			{
				String info = (String) msg.obj;
				ToastUtil.showToast(fragment.getActivity(), info, Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}
	}
}
