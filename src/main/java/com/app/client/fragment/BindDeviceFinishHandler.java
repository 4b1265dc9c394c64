/*
 * Handler for the bind-device finish fragment that hides the loading indicator on every message
 * and, for code 2, shows msg.obj as a short toast; other codes do nothing more.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ViewHandlerUtil;

class BindDeviceFinishHandler extends Handler
{
	final JkxBindDeviceFinishFragment fragment;	
	
	
	BindDeviceFinishHandler( JkxBindDeviceFinishFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage( Message msg )
	{
		ViewHandlerUtil.dismissLoading();
		switch( msg.what )
		{
			case 2:// 显示文字
				Toast.makeText( this.fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
