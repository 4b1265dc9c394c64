/*
 * Handles the bound-device list screen after hiding the loading indicator for every message. Code
 * 9000 asks the WiseBindListPage for its first page, 249 fills the list and ends loading, 250
 * routes a device lookup to fragment 193 or fragment 195, and 2 shows msg.obj as toast text.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxGetBindDeviceInfoResponse;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.talsadex.client.rsp.obj.JkxQueryBindResponseList;
import com.talsadex.client.uiframe.WiseBindListPage;
import com.bramerel.client.tool.ViewHandlerUtil;

class WiseBindListHandler extends Handler {
	final JkxWiseBindListFragment fragment;
	
	WiseBindListHandler( JkxWiseBindListFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg )
	{
		ViewHandlerUtil.dismissLoading();
		switch( msg.what )
		{
			case 249:
				JkxQueryBindResponseList response = (JkxQueryBindResponseList) msg.obj;
				// A null list response skips finishLoading as well as onDataLoaded, so the page's
				// loading state is left as it was.
				if( response != null )
				{
					((WiseBindListPage) this.fragment.uiFrame).onDataLoaded( response.getmList() );
					((WiseBindListPage) this.fragment.uiFrame).finishLoading();
				}
				break;	
			case 250:
				JkxGetBindDeviceInfoResponse response1 = (JkxGetBindDeviceInfoResponse) msg.obj;
				if( response1 != null )
				{
					
					// STATUS "0" opens fragment 193, passing type "1" alongside DEVICE_ID and
					// TYPE, which the empty-screen handler does not add.
					if(response1.getSTATUS().equals("0"))// 没有绑定
					{
						Bundle arg = new Bundle();
						arg.putString("DEVICE_ID",fragment.deviceId);
						arg.putString("TYPE", fragment.deviceType);
						arg.putString("type", "1");
						((JkxContentActivity)fragment.getActivity()).showFragment( 
								193, arg );
					}else {
						// Any other status copies the lookup fields into a JkxQueryBindResponse,
						// with RECEIVE_NAME taken from SALUATION_NAME, and sends it to fragment
						// 195 as the serializable BindDeviceDetail.
						JkxQueryBindResponse bindInfo=new JkxQueryBindResponse();
						bindInfo.setID(response1.getID());
						bindInfo.setNAME(response1.getNAME());
						bindInfo.setSEX(response1.getSEX());
						bindInfo.setAGE(response1.getAGE());
						bindInfo.setURL(response1.getURL());
						bindInfo.setSFCODE(response1.getSFCODE());
						bindInfo.setDEVICE_ID(response1.getDEVICE_ID());
						bindInfo.setMOBILE(response1.getMOBILE());
						bindInfo.setTIME(response1.getTIME());
						bindInfo.setRECEIVE_NAME(response1.getSALUATION_NAME());						
						Bundle arg = new Bundle();
				 		arg.putSerializable( "BindDeviceDetail", bindInfo );
					((JkxContentActivity)fragment.getActivity()).showFragment( 
							195, arg);
					}
				}
				break;		
				
			case 2:
				android.widget.Toast.makeText( fragment.getActivity(), (String) msg.obj,  Toast.LENGTH_SHORT).show();
				break;	
				
			case 9000:					
				((WiseBindListPage) this.fragment.uiFrame).requestFirstPage();
				break;
		}
	
	}
}
