/*
 * Turns messages posted to the news list fragment into calls on its NewsView, after first
 * dismissing the loading dialog. Code 9000 reloads the current tab, 1 carries a news list response
 * whose list is passed to the view, and 2 carries an error string that is shown as a short toast.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.NewsView;

/**
 * 新闻资讯界面控制类
 */
class NewsFragmentHandler extends Handler {

	final JkxNewsFragment fragment;

	NewsFragmentHandler(JkxNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		
		//隐藏等待框
		ViewHandlerUtil.dismissLoading();
		
		//根据消息类型，处理消息
		switch (msg.what) {
		case 9000://恢复窗口
			//刷新资讯
			((NewsView) fragment.uiFrame).reloadCurrentTab();
			
			break;
		case 1://查询新闻信息成功
			//获取回复对象
			JkxQueryNewInfoResponseList resp = (JkxQueryNewInfoResponseList) msg.obj;
			//更新列表
			((NewsView) fragment.uiFrame).updateList(resp.getmList());
			//列表完成加载
			((NewsView) fragment.uiFrame).finishLoading();
			
			break;
		case 2://查询新闻信息失败
			//列表完成加载
			((NewsView) fragment.uiFrame).finishLoading();
			//提示错误信息
			ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
			
			break;
		}
	}

}
