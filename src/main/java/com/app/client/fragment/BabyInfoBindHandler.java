/*
 * Finishes the baby-info binding flow. On code 215, a non-null bind response has its child name
 * and age saved to the private BabyInfoBind preferences, then a fixed toast is shown and the
 * content activity is asked to close the fragment. Code 2 shows msg.obj as toast text, and the
 * loading indicator is hidden first for every message.
 */
package com.app.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxBabyBindResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

class BabyInfoBindHandler implements MessageHandlers.MessageListener {
	
final JkxBabyInfoBindFragment fragment;
	
	BabyInfoBindHandler( JkxBabyInfoBindFragment fragment )
	{
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch(msg.what)
		{
		case 215:
			JkxBabyBindResponse response = (JkxBabyBindResponse) msg.obj;
			if( response != null )
			{
				//保存宝宝姓名和年龄
				Context context = this.fragment.getActivity().getApplicationContext();
				SharedPreferences sPreferences = context.getSharedPreferences("BabyInfoBind", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sPreferences.edit();			
				editor.putString("name", response.getCHILD_NAME());
				editor.putString("age", response.getCHILD_AGE());
				// commit writes synchronously, so the saved name and age are stored before the
				// screen is closed.
				editor.commit();
				Toast.makeText(this.fragment.getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
				
				((JkxContentActivity)this.fragment.getActivity()).finishIfNoFragment();
				
			}
			break;
			case 2:// 显示文字
				Toast.makeText(this.fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}
	
}
