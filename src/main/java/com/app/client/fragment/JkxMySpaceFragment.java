package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.request.obj.RecordLink;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSecondAccountResponse;
import com.talsadex.client.rsp.obj.JkxTwoDimenResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MySpacePage;

/**
 * Fragment for the user's own space page. Its view comes from ui frame type 6, and page events
 * reach MySpaceActionListener. Every network callback below is posted to handler as a Message
 * instead of being handled inline.
 */
public class JkxMySpaceFragment extends FragmentParent {

	/**
	 * Action codes the page passes to onEvent2; each one maps to one switch case below. ACTION_11
	 * has no case, so it falls to default and does nothing.
	 */
	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2;
	public static final int ACTION_3 = 3;
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5;
	public static final int ACTION_6 = 6;
	public static final int ACTION_7 = 7;
	public static final int ACTION_8 = 8;
	public static final int ACTION_9 = 9;
	public static final int ACTION_10 = 10;
	public static final int ACTION_11 = 11; // 目前没做
	public static final int ACTION_12 = 12;
	public static final int ACTION_13 = 13;
	public static final int ACTION_14 = 14;
	public static final int ACTION_15 = 15;
	public static final int ACTION_16 = 16;
	public static final int ACTION_17 = 17;
	public static final int ACTION_18 = 18;
	public static final int ACTION_19 = 19;
	public static final int ACTION_20 = 20;
	
	private final int FIRST_ID = 1;
	private final int SECOND_ID = 2;
	
	Handler handler = new MySpaceHandler(this);
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		JkxApp app = (JkxApp) this.getActivity().getApplication();
		// uiFrame is created here, so every later cast of uiFrame to MySpacePage relies on
		// create(6, ...) returning a MySpacePage.
		this.uiFrame = app.getUiFrame().create(6, this.getActivity(), new MySpaceActionListener());
		
		return this.uiFrame.getJkxView();
	}
	

	/**
	 * The index is passed straight through and shown as the message count.
	 */
	public void setTemplateIndex(int index){
		((MySpacePage)this.uiFrame).updateMessageAlert(index);  //更新消息数
		
	}
	
	public void refreshUnreadCount(){
		// This cast requires the fragment to be hosted by JkxMainActivity; any other host throws
		// ClassCastException.
		int count = ((JkxMainActivity)this.getActivity()).getMessageCount();
		((MySpacePage)this.uiFrame).updateMessageAlert(count);  //更新消息数
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Arguments are optional; without them no dynamic menu is built. If the bundle lacks
		// "home_template", getSerializable returns null and buildDynamicMenu receives null.
		Bundle bundle = this.getArguments();
		if (bundle != null){
			JkxHomeTemplateResponse templateResponse = (JkxHomeTemplateResponse)bundle.getSerializable("home_template");
			((MySpacePage)this.uiFrame).buildDynamicMenu(templateResponse);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a login or logout done on another page shows up when the user
		// comes back.
		this.refreshUnreadCount();
		if (this.isLoginRunning()) {
			// The user fields go into a Bundle under SFCODE, NAME, MOBILE and PHOTO; these keys
			// must stay in step with what updateUserInfo reads.
			UserInfo userInfo = ((JkxApp)this.getActivity().getApplication()).getHelper();
			Bundle params = new Bundle();
			params.putString("SFCODE", userInfo.sfCode);
			params.putString("NAME", userInfo.name);
			params.putString("MOBILE", userInfo.phone);
			params.putString("PHOTO", userInfo.photo);
			((MySpacePage) this.uiFrame).updateUserInfo(true, params);
			((MySpacePage) this.uiFrame).setExitLoginVisible(true);
		} else {
			((MySpacePage) this.uiFrame).updateUserInfo(false, null);
			((MySpacePage) this.uiFrame).setExitLoginVisible(false);
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Show and hide between tabs does not trigger onResume, so the count is refreshed here as
		// well.
		if (hidden == false){  //显示当前页面。需要更新消息数
			this.refreshUnreadCount();
			if (GlobalState.loading) {
				// GlobalState.loading is one-shot: it is cleared right after request "5" goes out,
				// so the request is sent once per time the flag is set.
				this.sendRequest("5");
				GlobalState.loading = false;
			}
		}
	}
	
	/**
	 * Most cases follow one rule: when logged in, open page N with handleFragmentAction(998, N);
	 * otherwise open page 2 and pass the target page under "Page".
	 */
	class MySpaceActionListener implements EventCallback {

		@Override
		public void onEvent2(int action, Object object) {
			switch(action) {
				// The card is cleared and the exit button hidden at once, without waiting for the
				// next onResume.
				case JkxMySpaceFragment.ACTION_1: {
					((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).clearLoginState();
					((MySpacePage) JkxMySpaceFragment.this.uiFrame).updateUserInfo(false, null);
					((MySpacePage) JkxMySpaceFragment.this.uiFrame).setExitLoginVisible(false);
					break;
				}
				case JkxMySpaceFragment.ACTION_2: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 33, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 33);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_3: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 34, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 34);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_4: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 45, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 45);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_5: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 199, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 199);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_6: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 44, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 44);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				// Pages 36, 63 (ACTION_8) and 198 (ACTION_17) open without a login check.
				case JkxMySpaceFragment.ACTION_7:
					((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 36, null);
					break;
				case JkxMySpaceFragment.ACTION_8:
					((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 63, null);
					break;
				case JkxMySpaceFragment.ACTION_9: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 202, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 202);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_10: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 141, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 81);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_12: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 62, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 62);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_13: {
					Bundle bundle = new Bundle();
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 188, null);
					} else {
						bundle.putInt("Page", 188);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_14: {
					// ACTION_14 only acts when logged out; when logged in it does nothing.
					if (!JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, null);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_15: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 155, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 155);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_16: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						// For ACTION_16 the event object must be a RecordLink, or the cast throws.
						RecordLink recordLink = (RecordLink)object;
						BasePacket packet = NetClient.getInstance(JkxMySpaceFragment.this.getActivity()).requestRecordLink(JkxMySpaceFragment.this.getCallback(), recordLink);
						JkxMySpaceFragment.this.sendNetRequest(packet, false);
					} else {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, null);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_17:
					((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 198, null);
					break;
				case JkxMySpaceFragment.ACTION_18: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 211, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 211);
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, bundle);
					}
					break;
				}		
				
				case JkxMySpaceFragment.ACTION_19: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						((MySpacePage) JkxMySpaceFragment.this.uiFrame).showPopupWithCountdown();
						AccountRequest accountRequest = (AccountRequest)object;
						BasePacket packet = NetClient.getInstance(JkxMySpaceFragment.this.getActivity()).requestTwoDimen(JkxMySpaceFragment.this.getCallback(), accountRequest);
						JkxMySpaceFragment.this.setTargetClass(JkxTwoDimenResponse.class);
						JkxMySpaceFragment.this.sendNetRequest(packet, false);
					} else {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, null);
					}
					break;
				}
				case JkxMySpaceFragment.ACTION_20: {
					if (JkxMySpaceFragment.this.isLoginRunning()) {
						// This request is built with a null request object.
						BasePacket packet = NetClient.getInstance(JkxMySpaceFragment.this.getActivity()).requestSecondAccount(JkxMySpaceFragment.this.getCallback(), null);
						JkxMySpaceFragment.this.setTargetClass(JkxSecondAccountResponse.class);
						JkxMySpaceFragment.this.sendNetRequest(packet, false);
					} else {
						((JkxMainActivity)JkxMySpaceFragment.this.getActivity()).handleFragmentAction(998, 2, null);
					}
					break;
				}
				default:
					break;
			}
		}
	}
	
	@Override
	protected void onResponse(int id, JkxResponseBase object) {
		// Message.obtain(handler) takes a pooled Message with handler as its target, so
		// sendToTarget delivers it there.
		Message message = Message.obtain(this.handler);
		message.what = id;
		message.obj = object;
		message.sendToTarget();
	}

	@Override
	protected void onStatus(int id) {
	}

	@Override
	protected void onError(int id, String object) {
		Message message = Message.obtain(this.handler);
		// Errors are always posted with what 2, whatever the request id, and obj holds the error
		// text.
		message.what = 2;
		message.obj = object;
		message.sendToTarget();
	}

	@Override
	protected void onResult(int id, Object object) {
		Message message = Message.obtain(this.handler);
		message.what = id;
		message.obj = object;
		message.sendToTarget();
	}
}
