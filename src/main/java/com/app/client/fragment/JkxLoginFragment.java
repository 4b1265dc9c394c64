/*
 * Drives the login screen built by frame 2. LoginListener sends the login request, opens page 3 or
 * 4, or steps back, and each network callback is forwarded to handler as a Message keyed by
 * request id or a local code. A conflict flag in the SharedPreferences file xmpp_login_config
 * decides whether the host is cast to JkxLoginRegistActivity or JkxContentActivity, and
 * routeAfterLogin clears it. After login, routeAfterLogin opens the page named in the activity's
 * intent bundle or else in the saved arguments. applyUserInfo copies a profile reply into the
 * app's UserInfo and derives age from the id number.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.JkxLoginRegistActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxUserInfoResponse;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.twodimcode.CaptureActivity;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.LoginView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JkxLoginFragment extends FragmentParent{

	private final int MSG_ERROR = 500;
	private final int MSG_TIP = 100;
	private final int MSG_WARN = 200;
	/**
	 * These match the events LoginListener.onEvent2 switches on: 1 sends login, 2 opens page 4, 3
	 * opens page 3, 4 goes back. The switch itself uses the literals.
	 */
	public final static int MSG_LOGIN = 1;
	public final static int MSG_SUCCESS = 2;
	public final static int MSG_CONFLICT = 3;
	public final static int MSG_LOGOUT = 4;
	private final int MSG_NEXT = 201; 

	/**
	 * Set from getArguments in onActivityCreated; routeAfterLogin reads its Page entry only when
	 * the activity's intent bundle is null.
	 */
	private Bundle pendingArgs = null; //登录前传入的页面参数

	//-------------上下文中Handler的对象
	Handler handler = new LoginHandler(this);

	Runnable delayedTask = new LoginRetryTask(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame()
		.createFrame(2,getActivity(), new LoginListener());
		return uiFrame.getJkxView();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so uiFrame already holds frame 2, which the casts in this class
		// require to be a LoginView.
		super.onActivityCreated(savedInstanceState);
		((LoginView) uiFrame).restoreSavedLogin();
		// 保存传入的页面参数
		pendingArgs = getArguments();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Defaults to false when the key is absent, and the value is passed unchanged to
		// hideLeftButton.
		boolean isConflicted = getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE).getBoolean("conflict", false);
		Boolean notStartActivityLoginRegist = isConflicted ? true : false;
		((LoginView) uiFrame).hideLeftButton(notStartActivityLoginRegist);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Runs on every hide and show, so the cached account is consumed whichever way hidden
		// changed.
		super.onHiddenChanged(hidden);
		// 使用缓存的账号信息填充登录界面
		if(AppSharedCache.loginArgs != null){
			String account = (String) AppSharedCache.loginArgs.get("Account");
			String idCard = (String) AppSharedCache.loginArgs.get("IDCard");
			String password = (String) AppSharedCache.loginArgs.get("Password");
			// Cleared before filling, so the same cached account is applied only once. The three
			// values are cast to String, so loginArgs must hold Strings or nulls under these keys.
			AppSharedCache.loginArgs = null;
			((LoginView) uiFrame).fillAccount(account, idCard, password);
		}
	}

	class LoginListener implements EventCallback{
		@Override
		public void onEvent2(int what, Object msg) {
			BasePacket packet;
			// In each branch below, a set conflict flag casts the host to JkxLoginRegistActivity
			// and a clear flag casts it to JkxContentActivity. A host of the other type throws
			// ClassCastException.
			switch(what){
			case 2:
				boolean isConflicted = getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE).getBoolean("conflict", false);
				if(isConflicted){
					((JkxLoginRegistActivity)getActivity()).showFragment(4, null);
				}else{
					((JkxContentActivity)getActivity()).showFragment(4, null);	
				}
				break;
			case 1:
				// msg must be the Employee holding the credentials; the reply arrives later
				// through the callbacks below.
				Employee user = (Employee)msg;
				packet = NetClient.getInstance(getActivity()).login(getCallback(), user);
				sendNetRequest(packet, false);
				break;
			case 4:
				boolean isConflict = getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE).getBoolean("conflict", false);
				if(isConflict){
					((JkxLoginRegistActivity)getActivity()).goBack();
					
				}else{
					((JkxContentActivity)getActivity()).finishIfNoFragment();
				}
				break;
			case 3:
				boolean isConf = getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE).getBoolean("conflict", false);
				if(isConf){
					((JkxLoginRegistActivity)getActivity()).showFragment(3, null);
					// Only the conflicted path resets the flag here, after page 3 is shown.
					SharedPreferences p = getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE);
					p.edit().putBoolean("conflict", false).commit();
				}else{
					((JkxContentActivity)getActivity()).showFragment(3, null);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Each request method sends a null payload; replies come back through onResult or onResponse
	 * with the request id as what.
	 */
	public void requestUserInfo(){
		sendNetRequest(NetClient.getInstance(getActivity()).getUserInfo(getCallback(), null), true);
	}
	
	public void requestUserProfile(){
		sendNetRequest(NetClient.getInstance(getActivity()).getUserProfile(getCallback(), null), true);
	}

	public void applyUserInfo(JkxUserInfoResponse response){
		// A null reply only shows a toast and leaves UserInfo unchanged.
		if(response==null){
			ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.init_userdata_failed), 0); 
		}else{
			// helper is the object held by the application, so every reader of getHelper sees the
			// values written here.
			UserInfo helper = ((JkxApp)getActivity().getApplication()).getHelper();
			helper.photo = response.getmUserPhoto();
			helper.name = response.getmUserName();
			helper.sex = response.getmUserSex();
			helper.idCard = response.getmUserSfcard();
			helper.phone = response.getmUserPhoneNumber();
			helper.marriage= response.getmUserMarriage();
			helper.education = response.getmUserEducation();
			helper.profession = response.getmUserProfession();
			helper.mail = response.getmUserMail();
			helper.medicalCard = response.getmUserMedicalCard();
			helper.city = response.getmUserCity();
			helper.province = response.getmUserProvince();
			helper.gwAcCode = response.getGW_AC_CODE();
			helper.gwAcName = response.getGW_AC_NAME();
			helper.nhAcCode = response.getNH_AC_CODE();
			helper.nhAcName = response.getNH_AC_NAME();
			helper.nhCode = response.getNH_CODE();
			helper.weight = response.getWEIGHT();
			helper.height= response.getHEIGHT();
			helper.address = response.getmUserAddress();
			// Runs last because it reads helper.idCard, which is set just above.
			saveLocation(helper);
		
		}
			
	}
	/**
	 * Age is the current year minus the birth year in idCard, ignoring month and day. A 15-char
	 * number holds two digits at 6-7 with "19" prefixed, so "85" gives 1985. An 18-char number
	 * holds four digits at 6-9. Other lengths leave age as it was, as does a null idCard.
	 * Non-digits throw NumberFormatException.
	 */
	private void saveLocation(UserInfo helper){
		 // yearNow comes from the device clock, formatted in the default time zone.
		 SimpleDateFormat formatter = new SimpleDateFormat ("yyyy");
		 Date curDate=new Date(System.currentTimeMillis());//获取当前时间   
         String sfzhm=helper.idCard==null?"":helper.idCard;
         String csrq="";
         int yearNow=Integer.parseInt(formatter.format(curDate));
         
		//根据身份证号码计算年龄
		 if(sfzhm.length()==15)
		 {
			 	csrq="19"+sfzhm.substring(6,8);//15位身份证中第六位到第八位是出生年份   
			  	helper.age=""+(yearNow-Integer.parseInt(csrq));
		 }
		 else if(sfzhm.length()==18)
		 {
			 csrq=sfzhm.substring(6,10);//18位身份证中第六位到第十位是出生年份  
			 helper.age=""+(yearNow-Integer.parseInt(csrq));
		 }
	}
	public void requestAccountStatus(){
		sendNetRequest(NetClient.getInstance(getActivity()).getAccountStatus(getCallback(), null), true);
	}

	@SuppressLint("ShowToast")
	final void routeAfterLogin(){
		// The flag is read before the isLoingRunning key is written below, and the branch follows
		// that value.
		boolean isConflicted = getActivity().getSharedPreferences("xmpp_login_config", 
				Context.MODE_PRIVATE).getBoolean("conflict", false);
		// 记住正在登录的状态
		getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE)
				.edit().putBoolean("isLoingRunning", true).commit();

		if(isConflicted){
			((JkxLoginRegistActivity)getActivity()).goToMain();
			// 重置参数
			SharedPreferences p = getActivity().getSharedPreferences("xmpp_login_config", 
					Context.MODE_PRIVATE);
			p.edit().putBoolean("conflict", false).commit();
		}else{
			// 重置参数
			SharedPreferences p = getActivity().getSharedPreferences("xmpp_login_config", 
					Context.MODE_PRIVATE);
			// The flag is cleared before finishIfNoFragment, and the target page is opened after
			// it.
			p.edit().putBoolean("conflict", false).commit();
			((JkxContentActivity)getActivity()).finishIfNoFragment();
			// A page request from the intent bundle takes priority; pendingArgs is used only when
			// that bundle is null. With neither set, no further page opens.
			Bundle bundle = ((JkxContentActivity)getActivity()).getIntentBundle();
			if(bundle == null){
				Bundle lastArgs = pendingArgs;
				if(lastArgs!=null){
					// Pages 67, 76 and 44 open without arguments, and 68 depends on gwAcCode. Page
					// 128 launches CaptureActivity with request code 5, and any other Page opens
					// with the saved arguments themselves. A Bundle without Page yields 0 and
					// takes that last branch.
					if(67 == lastArgs.getInt("Page") || 76 == lastArgs.getInt("Page")
							|| 44 == lastArgs.getInt("Page")){
						((JkxContentActivity)getActivity()).showFragment(lastArgs.getInt("Page"), null);
					}
					else if(68 == lastArgs.getInt("Page")){
						UserInfo userInfo = 
								((JkxApp)getActivity().getApplication()).getHelper();
						Bundle b = new Bundle();
						b.putString("DistrictID", userInfo.gwAcCode);
						// A null gwAcCode does not equal the empty string, so it reaches page 68
						// with a null DistrictID. Only the empty string sets IfHealthDoc to YES
						// and sends the user to page 34.
						if("".equals(userInfo.gwAcCode)){
							SharedPreferences shareP = getActivity().getSharedPreferences("zhuanzhenHospital", 
									Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = shareP.edit();
							editor.putString("IfHealthDoc", "YES");
							editor.commit();
							// Duration 1 is Toast.LENGTH_LONG.
							Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.login_tip1), 1).show();
							((JkxContentActivity)getActivity()).showFragment(34, null);
						}else{
							((JkxContentActivity)getActivity()).showFragment(68, b);
						}
					}//跳转至扫一扫
					else if(128  == lastArgs.getInt("Page")){
						Intent intent =new Intent(getActivity(),
								CaptureActivity.class);
						startActivityForResult(intent, 5);
					}
					else{
					((JkxContentActivity)getActivity()).showFragment(
						lastArgs.getInt("Page"), lastArgs);
					}
				}
			}else{
				// 根据跳转过来的不同分别处理
				if(67 == bundle.getInt("Page") || 76 == bundle.getInt("Page")
						|| 44 == bundle.getInt("Page")){
					((JkxContentActivity)getActivity()).dispatchAction(998,
							bundle.getInt("Page"), null);
				}else if(68 == bundle.getInt("Page") ){
					// Same gwAcCode test as the pendingArgs path. Here the toast text is inline,
					// and pages open through dispatchAction with code 998 instead of showFragment.
					UserInfo userInfo = 
							((JkxApp)getActivity().getApplication()).getHelper();
					Bundle b = new Bundle();
					b.putString("DistrictID", userInfo.gwAcCode);
					if("".equals(userInfo.gwAcCode)){
						SharedPreferences shareP = getActivity().getSharedPreferences("zhuanzhenHospital", 
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = shareP.edit();
						editor.putString("IfHealthDoc", "YES");
						editor.commit();
						Toast.makeText(getActivity(), "请填写公共卫生服务地以获取健康档案记录", 1).show();
						((JkxContentActivity)getActivity()).dispatchAction(998,
								34, null);
					}
					else{
						((JkxContentActivity)getActivity()).dispatchAction(998,
								68, b);
					}
				}
				//跳转至扫一扫
				else if(128  == bundle.getInt("Page")){
					Intent intent =new Intent(getActivity(),
							CaptureActivity.class);
					// Request code 5 marks the scan result when it returns to this fragment's
					// onActivityResult.
					startActivityForResult(intent, 5);
				}
				else{
					((JkxContentActivity)getActivity()).dispatchAction(998,
							bundle.getInt("Page"), bundle);
				}
			}	
			
		}
	}

	void loginChat(String username,String password){
		// The outcome is reported to the ShowUnreadRunnable built with this fragment.
		EMChatManager.getInstance().login(username, password, new ShowUnreadRunnable(this));
	}

	/**
	 * @Title: onError 
	 * @Description: 重写onError 方法
	 */
	@Override
	protected void onError(int what, String error) {
		// handler tells messages apart only by what. Request ids from onResult and onResponse
		// share that space with 500, 100, 200 and 201.
		Message msg=Message.obtain(handler);
		msg.what= MSG_ERROR;
		msg.obj=error;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int arg0) {
	}

	@Override
	protected void onResult(int what, Object result) {
		// Forwards a parsed result under its request id, the same path onResponse uses for
		// response objects.
		Message msg=Message.obtain(handler);
		msg.what=what;
		msg.obj=result;
		msg.sendToTarget();
	}

	/**
	 * @Title: onResponse 
	 * @Description: 重写onResponse 方法
	 */
	@Override
	protected void onResponse(int what, JkxResponseBase results) {
		Message msg=Message.obtain(handler);
		msg.what = what;
		msg.obj = results;
		msg.sendToTarget();
	}

	/**
	 * @Description: 提示Error
	 */
	protected void postError(String errorMsg){
		// postError messages reach handler under MSG_TIP (100) and postTip messages under MSG_WARN
		// (200); handler tells them apart only by these codes.
		Message msg=Message.obtain(handler);
		msg.what= MSG_TIP;
		msg.obj=errorMsg;
		msg.sendToTarget();
	}

	/**
	 * @Description: 提示Warn
	 */
	protected void postTip(String errorMsg){
		Message msg=Message.obtain(handler);
		msg.what= MSG_WARN;
		msg.obj=errorMsg;
		msg.sendToTarget();
	}

}
