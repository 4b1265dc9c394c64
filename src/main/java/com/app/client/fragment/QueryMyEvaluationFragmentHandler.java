/*
 * Manages the user's own evaluations page and recovers from an expired session. Success messages
 * (what 1) are split by arg1 into counts (154), the evaluation list (155) and deletion (156). A
 * failure (2) whose text is the expired-session string submits a login request built by the
 * fragment. The login result (104) stores the new session id and reopens the page, and 9000
 * reopens the page without logging in.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxMyEvaluationDataResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNumberResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MyEvaluationPage;

class QueryMyEvaluationFragmentHandler extends Handler {
	final JkxQueryMyEvaluationFragment fragment;
	
	QueryMyEvaluationFragmentHandler(JkxQueryMyEvaluationFragment fragment) {
		this.fragment = fragment;
		}
	
	@Override
	public void handleMessage(Message msg) {
      
      //隐藏等待框
		ViewHandlerUtil.dismissLoading();
	
		  switch (msg.what) {
		case 1:
			switch (msg.arg1) {
			case 154: 
				//获取回复对象
				JkxUserEvaluationNumberResponse jp = (JkxUserEvaluationNumberResponse) msg.obj;
				//更新UI
				(((MyEvaluationPage) fragment.uiFrame)).showEvaluationCounts(jp);
				
				break;
				
			case 155:
				(((MyEvaluationPage) fragment.uiFrame)).finishRefreshing();
				
				JkxMyEvaluationDataResponse jur = (JkxMyEvaluationDataResponse) msg.obj;
				//更新列表
				(((MyEvaluationPage) fragment.uiFrame)).updateEvaluations(jur.getMVALUATION());
				
				break;
			case 156:
			    //显示删除评论成功， 并完成UI资源的回收工作
                (((MyEvaluationPage) fragment.uiFrame)).deleteSelectedEvaluation();
                // The selected evaluation is removed from the page before the success toast
                // appears.
                ToastUtil.showToast(fragment.getActivity(), "删除评论成功", Toast.LENGTH_SHORT);
				break;		
			}
			break;
		case 2: //用户评价页面初始化获取失败信息
			(((MyEvaluationPage) fragment.uiFrame)).finishRefreshing();
			//获取错误信息
			 String stInfo = (String) msg.obj;
		     // Only that exact server text triggers a silent re-login; any other message is shown
		     // as a toast.
		     if(stInfo.equals("session已过期!")) {
              (((MyEvaluationPage) fragment.uiFrame)).submitEmployee ( fragment.buildLoginRequest());

		     } else {
	        ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

		     }
			

			break;
		case 104: //登录成功
			//保存SessionId
			JkxLoginAppResponse loginInfo = (JkxLoginAppResponse) msg.obj;
			UserInfo 	   info = ((JkxApp) fragment.getActivity().getApplication()).getHelper();
            //清除第一次请求Request
    		NetClient.cachedRequest = null;
            //设置SessionId
            info.sessionId = loginInfo.getmSessionId();
            NetClient.sessionId = info.sessionId;
            // 显示用户评价数据
	 		(((MyEvaluationPage) fragment.uiFrame)).openEvaluationPage();
    		//恢复上次界面
    		((JkxContentActivity) fragment.getActivity()).resumeFragment();
			
			break;
		case 9000:
			//未登录，恢复UI
			//请求查询
			(((MyEvaluationPage) fragment.uiFrame)).openEvaluationPage();
			
			//恢复上次界面
    		((JkxContentActivity) fragment.getActivity()).resumeFragment();
			
			break;
		}
	}
}
