/*
 * Builds the record list for JkxRURALQueryFragment's FarmersInQueryView from a friends-info reply.
 * Each friend is mapped to a JkxC020007Response with its NH code, name and the current-year date
 * range. The whole list is handed to the view in one call, and then the refresh ends. What 9000
 * asks the view to query again.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FarmersInQueryView;

import java.util.ArrayList;
import java.util.Calendar;

class RuralQueryHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作


	final JkxRURALQueryFragment fragment;
	RuralQueryHandler(JkxRURALQueryFragment fragment){
		this.fragment = fragment;
		
	}
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1://请求成功
			// The range comes from the device's current year as year-01-01 to year-12-31. It is
			// stored on the fragment and then copied onto every record.
			Calendar cNow = Calendar.getInstance();
			int year = cNow.get(Calendar.YEAR);
			// The range is kept in requestAction and requestValue, so these fields are overwritten
			// on every successful reply.
			fragment.requestAction = year+"-01-01";
			fragment.requestValue = year+"-12-31";
			ArrayList<JkxC020007Response> targets = new ArrayList<JkxC020007Response>();
			
			JkxFriendsInfoResponseList results2 = (JkxFriendsInfoResponseList) msg.obj;
			// msg.obj must be a non-null list reply; an empty list gives an empty target list and
			// still ends the refresh.
			for(int i=0;i<results2.getmList().size();i++){
				JkxC020007Response single = new JkxC020007Response();
				single.setD504_02(results2.getmList().get(i).getmNH_CODE());//农合证
				single.setD504_03(results2.getmList().get(i).getmFriendName());//朋友姓名
				single.setStartDate(fragment.requestAction);
				single.setEndDate(fragment.requestValue);
				targets.add(single);
			}
			((FarmersInQueryView) fragment.uiFrame).showRecords(targets);

			((FarmersInQueryView) fragment.uiFrame).finishRefresh();
			break;
		case 9000: // 重新登录成功之后
			((FarmersInQueryView) fragment.uiFrame).queryRecords();
			break;
		}
	}

}
