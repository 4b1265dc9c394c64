/*
 * Shows the system message list in UI frame 44 and serves its events. These are paged queries and
 * refreshes, fetching one message's data, and querying message status. Open events show screens
 * 11, 23, 157, 203 and 217, each with the Bundle the frame supplies. Network replies are posted to
 * handler, which the frame is bound to, under a code chosen in onResponse; errors are posted under
 * code 2.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordMeta;
import com.talsadex.client.request.obj.SystemMessageRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SystemMessagePage;

@SuppressLint("HandlerLeak")
public class JkxSystemMessageFragment extends FragmentParent {
	
	public static final int ACTION_BACK = 1; 
    public static final int ACTION_QUERY = 2; 
    public static final int ACTION_REFRESH = 3;
    public static final int ACTION_READ = 4;
    public static final int ACTION_OPEN_A = 5;
    /**
     * Event 6 has no case in onEvent2, so the default branch ignores it.
     */
    public static final int ACTION_UNUSED = 6;
    public static final int ACTION_STATUS = 7;
    public static final int ACTION_OPEN_B = 8;
    public static final int ACTION_OPEN_C = 9;
    public static final int ACTION_OPEN_D = 10;
    public static final int ACTION_OPEN_E = 11;
    /**
     * Created with the fragment, so it exists when onActivityCreated binds it to the frame.
     */
    Handler handler=new SystemMessageHandler(this);
	/**
	 * Code 1 is shared by every reply except types 104 and 113, and code 2 by every error.
	 */
	private final int defaultWhat = 1;
	private final int errorWhat = 2;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(44, getActivity(), 
                		new SystemMessageActionHandler());
        return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((SystemMessagePage)uiFrame).bindHandler(handler);
		
	}
	
	@Override
	protected void onStatus(int rspStatus) {

	}
	
	@Override
	protected void onResult(int requestCode, Object returnObj) {
		
	}
	
	@Override
	protected void onResponse(int requestType, JkxResponseBase data) {
		// Only request types 104 and 113 keep their own number as msg.what; any other type is
		// folded into defaultWhat. For example, a reply for type 57 reaches handler with what 1.
		Message msg =Message.obtain(handler);
		
		switch (requestType) {
		
		case 104:
			msg.what =104;
			msg.obj = data;
			msg.sendToTarget();
			break;
			
		case 113:
			msg.what =113;
			msg.obj = data;
			msg.sendToTarget();
			break;
		default:
			
			msg.what =defaultWhat;
			msg.obj = data;
			msg.sendToTarget();
			break;
		}
	}
	
	@Override
	protected void onError(int requestType, String error) {

		// Every error arrives with what 2 and the error text as obj.
		Message msg = Message.obtain(handler);
		msg.what = errorWhat;
		msg.obj = error;
		msg.sendToTarget();
		
	}
	
	class SystemMessageActionHandler implements EventCallback {

		/**
		 * 处理消息页面按钮的点击事件
		 */
		@Override
		public void onEvent2(int event, Object obj) {
			
			
			switch (event) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_QUERY:
//				加载更多系统消息列表
				SystemMessageRequest smRequest=(SystemMessageRequest)obj;
				NetClient netClient = NetClient.getInstance(getActivity());
				BasePacket netRequest = netClient
						.querySystemMessages(getCallback(), smRequest);
				// The flag passed to sendNetRequest follows the request: true when
				// ismRefreshOrLoadMore() is set, false otherwise.
				boolean refresh1=false;
				if(smRequest.ismRefreshOrLoadMore()){
					refresh1 = true;
				}
				sendNetRequest(netRequest, refresh1);
				break;
			case ACTION_REFRESH:
//				刷新系统消息列表
				SystemMessageRequest smRequest1=(SystemMessageRequest)obj;
				NetClient netClient1 = NetClient.getInstance(getActivity());
				BasePacket netRequest1 = netClient1
						.querySystemMessages(getCallback(), smRequest1);
				// A refresh event always passes true, unlike the query case above, where the flag
				// depends on the request.
				boolean refresh2=true;
			
				sendNetRequest(netRequest1, refresh2);
				
				break;
			case ACTION_READ://系统消息数据
				// obj must be an Employee; its reply comes back through onResponse under code 1,
				// because its type is neither 104 nor 113.
				Employee etRequest=(Employee)obj;
				NetClient netClient3 = NetClient.getInstance(getActivity());
				BasePacket netRequest3 = netClient3
						.requestSystemMessageData(getCallback(), etRequest);
				sendNetRequest(netRequest3, false);
				break;
				
			case ACTION_OPEN_A:
				
				// Each open event forwards the frame's Bundle unchanged as the arguments of a
				// fixed screen number.
				Bundle data=(Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(11, data);
				
				break;
			case ACTION_OPEN_B:
				
				Bundle reData=(Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(23, reData);
				
				break;
			case ACTION_OPEN_C:
				
				Bundle messData=(Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(157, messData);
				
				break;
				
			case ACTION_OPEN_D:
				
				Bundle spData=(Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(203, spData);
				
				break;
			case ACTION_STATUS://系统消息状态
				// obj must be a RecordMeta; the status query does not ask for a refresh.
				RecordMeta meta=(RecordMeta)obj;
				NetClient netClient5 = NetClient.getInstance(getActivity());
				BasePacket netRequest5 = netClient5
						.querySystemMessageStatus(getCallback(), meta);
				sendNetRequest(netRequest5, false);
				
				break;
				
				case ACTION_OPEN_E:
					
					// This case comes after ACTION_STATUS, but order among the cases does not
					// matter, since every case here ends with break.
					Bundle spWeb=(Bundle)obj;
					((JkxContentActivity) getActivity()).showFragment(217, spWeb);
					
					break;
			default:
				break;
			}

		}
		
	}
}
