/*
 * Routes the device-info lookup for the empty bind screen after hiding the loading indicator for
 * every message. On code 1, a non-null response with STATUS "0" opens fragment 193 with the
 * fragment's deviceId and deviceType. Any other status copies the response into a
 * JkxQueryBindResponse and opens fragment 195 with it, and code 2 shows msg.obj as toast text.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxGetBindDeviceInfoResponse;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

class WiseBindEmptyHandler extends Handler {
	final JkxWiseBindEmptyFragment fragment;
	
	WiseBindEmptyHandler( JkxWiseBindEmptyFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage( Message msg )
	{
		ViewHandlerUtil.dismissLoading();
		switch( msg.what )
		{
			case 1:
				JkxGetBindDeviceInfoResponse response = (JkxGetBindDeviceInfoResponse) msg.obj;
				if( response != null )
				{
					if(response.getSTATUS().equals("0"))// 没有绑定
					{
						Bundle arg = new Bundle();
						arg.putString("DEVICE_ID",fragment.deviceId);
						arg.putString("TYPE", fragment.deviceType);
						((JkxContentActivity)fragment.getActivity()).showFragment( 
								193, arg );
					}else {
						// Fields are copied one by one because fragment 195 is given a
						// JkxQueryBindResponse under BindDeviceDetail; RECEIVE_NAME takes the
						// SALUATION_NAME value, the one field whose names differ.
						JkxQueryBindResponse bindInfo=new JkxQueryBindResponse();
						bindInfo.setID(response.getID());
						bindInfo.setNAME(response.getNAME());
						bindInfo.setSEX(response.getSEX());
						bindInfo.setAGE(response.getAGE());
						bindInfo.setURL(response.getURL());
						bindInfo.setSFCODE(response.getSFCODE());
						bindInfo.setDEVICE_ID(response.getDEVICE_ID());
						bindInfo.setMOBILE(response.getMOBILE());
						bindInfo.setTIME(response.getTIME());
						bindInfo.setRECEIVE_NAME(response.getSALUATION_NAME());						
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
	
		}
	
	}
}
