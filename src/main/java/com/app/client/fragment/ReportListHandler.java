/*
 * Handler for the JkxB020011 fragment's PreSettlementPage that hides the loading indicator on
 * every message. Code 9000 starts the settlement request, and code 1 shows the bill list from the
 * response.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxB020011ResponseList;
import com.talsadex.client.uiframe.PreSettlementPage;
import com.bramerel.client.tool.ViewHandlerUtil;

class ReportListHandler extends Handler
{
	final JkxB020011Fragment fragment;
	
	ReportListHandler( JkxB020011Fragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage( Message msg )
	{		
		ViewHandlerUtil.dismissLoading();
		switch(msg.what)
		{
			case 9000:
				((PreSettlementPage) this.fragment.uiFrame).requestSettlement();
				break;
				
			case 1:
				JkxB020011ResponseList response = (JkxB020011ResponseList) msg.obj;
				((PreSettlementPage) this.fragment.uiFrame).showBills( response.getmList() );
				
				((PreSettlementPage) this.fragment.uiFrame).clearData();
				break;
		}	
	}
}
