/*
 * Handler that loads family members into the fragment's FamilyMemberFragment frame. Code 9000
 * starts loadMembers, code 1 passes the response list to onMembersLoaded and then ends the
 * refresh, and code 2 shows msg.obj as toast text; the loading indicator is hidden before any code
 * is checked.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxFamilyMemberListResponse;
import com.talsadex.client.uiframe.FamilyMemberFragment;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignDoctorListHandler3 extends Handler
{
	final JkxBookSignDoctorListFragment fragment;
	
	SignDoctorListHandler3( JkxBookSignDoctorListFragment fragment )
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
				JkxFamilyMemberListResponse response3 = (JkxFamilyMemberListResponse) msg.obj;
				((FamilyMemberFragment) this.fragment.uiFrame).onMembersLoaded( response3.getmList() );
				((FamilyMemberFragment) this.fragment.uiFrame).finishRefresh();
				break;
				
			case 2:// 显示文字
				ToastUtil.show(this.fragment.getActivity(),( String) msg.obj, Toast.LENGTH_SHORT );
				break;
				
			case 9000:											
				((FamilyMemberFragment) this.fragment.uiFrame).loadMembers();
				break;
		}	
	}
}
