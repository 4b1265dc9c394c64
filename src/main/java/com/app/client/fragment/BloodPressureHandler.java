/*
 * Feeds blood pressure statistics to the fragment's BloodPressureStatisticView: code 9000 starts
 * the request and code 207 draws the result, and the loading indicator is hidden first for every
 * message.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxBloodPressureStatisticResponse;
import com.talsadex.client.uiframe.BloodPressureStatisticView;
import com.bramerel.client.tool.ViewHandlerUtil;

class BloodPressureHandler implements MessageHandlers.MessageListener {
	final JkxBloodPressureStatisticFragment fragment;
	
	BloodPressureHandler( JkxBloodPressureStatisticFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg )
	{
		ViewHandlerUtil.dismissLoading();
		
		switch( msg.what )
		{
			// 9000 asks the view to request the statistics.
			case 9000:
				((BloodPressureStatisticView) this.fragment.uiFrame).requestStatistics();
				break;
				
			case 207:
				
				JkxBloodPressureStatisticResponse response = (JkxBloodPressureStatisticResponse) msg.obj;
				// A null response leaves the view as it was; otherwise the chart gets the SBP and
				// DBP lists before the full response is shown as statistics.
				if( response != null )
				{
					((BloodPressureStatisticView) this.fragment.uiFrame).showChart( response.getSBPList(), response.getDBPList() );
					((BloodPressureStatisticView) this.fragment.uiFrame).showStatistic( response );
				}
				break;
				
		}
	
	}
}
