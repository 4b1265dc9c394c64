/*
 * Handles the device-binding submit result for the bind-device fragment. On code 252, a non-null
 * response whose RESULT is "1" collects the fragment's sfCode, mobile and typeArg, the device
 * request's id, and the receiver name and current date from the BindDeviceView into a Bundle, then
 * opens fragment 194 with it. A null response or any other result shows the bind failure toast,
 * and code 2 shows msg.obj as toast text.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSubmitBindDeviceResponse;
import com.talsadex.client.uiframe.BindDeviceView;
import com.bramerel.client.tool.ViewHandlerUtil;

class BindDeviceHandler implements MessageHandlers.MessageListener
{
	final JkxBindDeviceFragment fragment;
	
	BindDeviceHandler( JkxBindDeviceFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg )
	{
		ViewHandlerUtil.dismissLoading();
		switch( msg.what )
		{
			case 252:
				JkxSubmitBindDeviceResponse res = (JkxSubmitBindDeviceResponse) msg.obj;
				if( res != null && "1".equals(res.getRESULT())  )
				{
					// These Bundle keys are what fragment 194 receives, so renaming one changes
					// what that fragment gets.
					Bundle arg = new Bundle();
					arg.putString( "SFCODE", this.fragment.sfCode );
					arg.putString( "MOBILE", this.fragment.mobile );
					arg.putString( "RECEIVER", ((BindDeviceView) this.fragment.uiFrame).getRelationName() );
					arg.putString( "DEVICE_ID", this.fragment.deviceRequest.getDeviceId() );
					arg.putString("CREATE_TIME", ((BindDeviceView) this.fragment.uiFrame).getCurrentDate());
					arg.putString("type", this.fragment.typeArg);
					((JkxContentActivity)this.fragment.getActivity()).showFragment( 
							194, arg );
				}
				else
				{
					android.widget.Toast.makeText( this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.bind_device_fail) , 
							Toast.LENGTH_SHORT).show();
				}
				
				break;
			case 2:// 显示文字
				Toast.makeText( this.fragment.getActivity(),(String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
