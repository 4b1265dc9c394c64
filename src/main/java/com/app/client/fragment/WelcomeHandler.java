/*
 * Drives the welcome fragment's startup steps from messages. Code 0 loads the banner, 117 saves
 * the banner images and only then starts the update check, 103 passes the update response to the
 * fragment, and 500 shows msg.obj as a long toast before going to the main screen.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxInitNavActivity;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.talsadex.client.rsp.obj.JkxUpdateAppResponse;
import com.bramerel.client.tool.ToastUtil;

class WelcomeHandler extends Handler
{
	final JkxWelcomeFragment fragment;
	
	WelcomeHandler( JkxWelcomeFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage( Message msg )
	{
		switch( msg.what )
		{
			case 0: 
				this.fragment.loadBanner();
				break;
			case 103:
				this.fragment.handleUpdateResponse( (JkxUpdateAppResponse) msg.obj);
				break;
			case 117:
				this.fragment.saveBannerImages((JkxQueryNewInfoResponseList)msg.obj);			
				this.fragment.checkUpdate();
				break;
			case 500:
				ToastUtil.show(this.fragment.getActivity(),( String) msg.obj, Toast.LENGTH_LONG );
				((JkxInitNavActivity)this.fragment.getActivity()).goToMain();
				break;
			
		}
	}
}
