/*
 * Feeds blood sugar statistics to the fragment's BloodSugarStatisticView: code 9000 starts the
 * request and code 205 renders the result, after the loading indicator is hidden for every
 * message.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.talsadex.client.uiframe.BloodSugarStatisticView;
import com.bramerel.client.tool.ViewHandlerUtil;

class BloodSugarHandler implements MessageHandlers.MessageListener {
	final JkxBloodSugarStatisticFragment fragment;
	
	BloodSugarHandler( JkxBloodSugarStatisticFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg )
	{
		ViewHandlerUtil.dismissLoading();
		switch( msg.what )
		{
			case 9000:
				((BloodSugarStatisticView) this.fragment.uiFrame).requestStatistics();
				break;
			
			case 205:	
				
				JkxBloodSugarStatisticResponse bRes = (JkxBloodSugarStatisticResponse) msg.obj;
				// A null response is ignored; otherwise the pie list, then the before and after
				// line lists, then the whole response are passed to the view in that order.
				if( bRes != null )
				{
					((BloodSugarStatisticView) this.fragment.uiFrame).showPieData( bRes.getPIEList());
					((BloodSugarStatisticView) this.fragment.uiFrame).showLineData( bRes.getBEFOREList(), bRes.getAFTERList() );
					((BloodSugarStatisticView) this.fragment.uiFrame).showStatistic( bRes );
				}
				break;
		}
	
	}
}
