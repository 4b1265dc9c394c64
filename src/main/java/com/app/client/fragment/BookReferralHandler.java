/*
 * Handles results for the referral booking fragment. Code 206 fills the ReferApplyPage with the
 * date list from a non-null response, 197 confirms the submit and closes the screen, and 2 shows
 * msg.obj as toast text, with the loading indicator hidden first each time.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxBookDateResponse;
import com.talsadex.client.uiframe.ReferApplyPage;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class BookReferralHandler implements MessageHandlers.MessageListener
{
	final JkxBookReferalFragment fragment;
	
	BookReferralHandler( JkxBookReferalFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg )
	{
		ViewHandlerUtil.dismissLoading();
		switch( msg.what )
		{
			case 206:				
				JkxBookDateResponse response = (JkxBookDateResponse) msg.obj;
				if( response != null )
				{
					((ReferApplyPage) this.fragment.uiFrame).showDateList( response.getmList() );
				}
				break;
				
			case 197:				
				// Code 197 reads nothing from msg.obj, and the 0 duration equals
				// Toast.LENGTH_SHORT. The hospital preferences are cleared before the screen is
				// closed.
				ToastUtil.show(this.fragment.getActivity(), "转诊申请提交成功", 0);
				this.fragment.clearHospitalPrefs();
				((JkxContentActivity)this.fragment.getActivity()).finishIfNoFragment();
				break;	
				
			case 2:// 显示文字
				ToastUtil.show(this.fragment.getActivity(),( String) msg.obj, Toast.LENGTH_SHORT );
				break;	
		}
		
	
	}
}
