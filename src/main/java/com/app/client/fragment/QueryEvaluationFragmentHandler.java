/*
 * Feeds user evaluation queries into EvaluationQueryPage using two levels of dispatch. msg.what 1
 * means success, and msg.arg1 says which request answered: 152 for the rating statistics, 153 for
 * the evaluation list. What 2 ends loading, clears the list and toasts the error.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxUserEvaluationDataResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNumberResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.EvaluationQueryPage;

class QueryEvaluationFragmentHandler extends Handler {

	final JkxQueryEvaluationFragment fragment;

	QueryEvaluationFragmentHandler(JkxQueryEvaluationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		//隐藏等待框
		ViewHandlerUtil.dismissLoading();
		
		switch (msg.what) {
		case 1:
			// An arg1 other than 152 or 153 is ignored; only the loading dialog has been
			// dismissed.
			switch (msg.arg1) {
			case 152: //查询用户评价页面提交评论成功
			
				//获取回复对象
				JkxUserEvaluationNumberResponse jp = (JkxUserEvaluationNumberResponse) msg.obj;
				//更新UI
				(((EvaluationQueryPage) fragment.uiFrame)).showStatistics(jp);
				
				break;
				
			case 153:
				//获取回复对象
				JkxUserEvaluationDataResponse jur = (JkxUserEvaluationDataResponse) msg.obj;
				//完成加载
				(((EvaluationQueryPage) fragment.uiFrame)).finishLoading();
				//更新列表
				(((EvaluationQueryPage) fragment.uiFrame)).updateList(jur.getMVALUATION());
				
				break;
			
			}
			break;
	
		case 2: //查询用户评价页面提交评论错误
			//完成加载
			(((EvaluationQueryPage) fragment.uiFrame)).finishLoading();
			//删除视图列表中原有数据
			(((EvaluationQueryPage) fragment.uiFrame)).clearList();
			//提示错误信息
			ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
			
			break;
		}
		}
 }
