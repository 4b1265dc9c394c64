/*
 * Lists the bracelet devices found by a search, lets the user pick one and pairs with it through
 * the Sharkey SDK. updateDeviceList fills the list that DeviceAdapter reads, and
 * DeviceItemClickListener records a tap in selectedDevice and the IFSELECTED flags. Pressing
 * connect starts PairingTask on a new thread, which posts a success or failure message through
 * connectHelper to ConnectResultCallback. That callback then reports event 2 or 3, with the chosen
 * device, to the EventCallback. adapter and selectedDevice are package-private because those
 * helper classes read and write them.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ListViewForScrollView;
import com.watchdata.sharkey.sdk.Sharkey;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 手环选择Presenter
 * */
public class SearchBraceletSuccessPresenter extends BaseView implements View.OnClickListener {

	/**
	 * Built in the constructor around connectCallback; PairingTask posts its result messages here.
	 */
	MessageHandlers.ListenerHandler connectHelper;
	
	private ListViewForScrollView deviceListView;
	
    private Button connectButton;
    
	/**
	 * 连接成功返回码
	 * */
	private static final int CONNECT_SUCCESS = 0x01;
	
	/**
	 * 连接失败返回码
	 * */
	private static final int CONNECT_FAILURE = 0x02;

	/**
	 * Stays null until the first updateDeviceList, and DeviceAdapter treats null as an empty list.
	 */
	private List<JkxBraceletDeviceResponse> deviceList;
	DeviceAdapter adapter;
    
    /**
     * Stays null until a row is tapped; pressing connect while it is null only shows a toast.
     */
    JkxBraceletDeviceResponse selectedDevice = null;
    
    /**
     * Stays empty unless setPairingCode is called; PairingTask replaces a null or empty code with
     * a fixed default.
     */
    private String pairingCode = "";
    
    /**
     * Field initializers run before the constructor body, so connectCallback already exists when
     * connectHelper is created from it.
     */
    MessageHandlers.MessageListener connectCallback = new ConnectResultCallback(this);
    
    public SearchBraceletSuccessPresenter(Context context, EventCallback callback) {
        super(context, callback);
        connectHelper = MessageHandlers.createWithListener(this, connectCallback);
    }

    @Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_search_bracelet_device_success, null);
	}
	
	/**
	 * TitleBar
	 * */
	private void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);		
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("手环设备管理");
	}
	
	public void setPairingCode(String code) {
		pairingCode = code;
	}
	
	/**
	 * 设备列表
	 * */
	private void initDeviceList() {
	    connectButton = (Button) mJkxView.findViewById(R.id.connect_device);
	    connectButton.setOnClickListener(this);
	    deviceListView = (ListViewForScrollView) mJkxView.findViewById(R.id.rh_bracelet_device_list);
	    adapter = new DeviceAdapter();
	    // The adapter must be set before updateDeviceList runs, since that method calls
	    // adapter.notifyDataSetChanged.
	    deviceListView.setAdapter(adapter);
	    deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
	}
	
	public void updateDeviceList(JkxBraceletDeviceResponseList responseList) {
	    // The list is created on first use and then reused. Each update clears and refills it, so
	    // results from an earlier search never remain.
	    if (deviceList == null) {
	        deviceList = new ArrayList<JkxBraceletDeviceResponse>();
	    }
	    deviceList.clear();
	    deviceList.addAll(responseList.getmList());
	    adapter.notifyDataSetChanged();
	}
    
	
	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            //选择某个设备之后连接
            case R.id.connect_device:
                connectSelectedDevice();
                break;
        }
    }

    private void connectSelectedDevice() {
        ISharkeyConnApi connFunc = JkxApp.getInstance().getSharkeyFunc().conn();
        // A new ConnStatusListener is registered on every connect press, even when no device is
        // selected.
        connFunc.setConnStatusListener(new ConnStatusListener(this, connFunc));

        if (selectedDevice != null) {
            ViewHandlerUtil.showLoading(mContext);
            // Pairing runs on a separate thread. The loading indicator shown just before is hidden
            // in ConnectResultCallback when a result message arrives.
            new Thread(new PairingTask(selectedDevice.getDevicekey(), pairingCode, connFunc, connectHelper)).start();
        } else {
            Toast.makeText(mContext, "请选择设备之后连接", Toast.LENGTH_SHORT).show();
        }
    }

    public void bindHandler(Handler handler) {
        ViewHandlerUtil.attachHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initDeviceList();
    }
    
    
    
    class DeviceAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            // Returns 0 before the first update, so the list renders empty instead of failing.
            return deviceList == null ? 0 : deviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return deviceList == null ? null : deviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_bracelet_device_item, null);
                viewHolder = new ViewHolder();
                viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.ifSelected);
                viewHolder.macText = (TextView) convertView.findViewById(R.id.DeviceID);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.DeviceName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            JkxBraceletDeviceResponse item = deviceList.get(position);

            viewHolder.macText.setText(item.getDevicekey().getMac());
            viewHolder.nameText.setText(item.getDevicekey().getName());
            // IFSELECTED holds the strings "true" or "false" set by DeviceItemClickListener. A
            // device never tapped must still carry a non-null value, or equals throws.
            if (item.getIFSELECTED().equals("true")) {
            	viewHolder.selectedIcon.setBackgroundResource(R.drawable.icon_xzl);
            } else {
            	viewHolder.selectedIcon.setBackgroundResource(R.drawable.icon_wxzl);
            }

            return convertView;
        }
        
        
        class ViewHolder
        {
            ImageView selectedIcon;
            TextView macText;
            TextView nameText;
        }
    }
    
    
    /**
     * It is static and holds no reference to the presenter; everything it needs is passed in. It
     * runs handshake, pair and, for pair type 0, pairConfirm in that order, and stops at the first
     * non-zero return code with a CONNECT_FAILURE message.
     */
    static class PairingTask implements Runnable {
        
        private Sharkey sharkey;
        
        private ISharkeyConnApi connApi;
        
        private MessageHandlers.ListenerHandler resultHandler;
        
        private String pairCode;
        
        public PairingTask(Sharkey sharkey, String pairingCode, ISharkeyConnApi connApi, MessageHandlers.ListenerHandler resultHandler) {
            this.sharkey = sharkey;
            this.connApi = connApi;
            this.resultHandler = resultHandler;
            this.pairCode = pairingCode;
        }

        @Override
        public void run() {
            try {
                int i = connApi.handShake(sharkey);
                if(i != 0){
                    Log.e("connFuncDemo", "Handshake fail!Code is:" + i);
                    {
                        Message msg = new Message();
                        msg.what = CONNECT_FAILURE;
                        resultHandler.sendMessage(msg);
                    }
                    return;
                }
                Log.i("connFuncDemo", "Handshake succ!");
                i = connApi.pair();
                if( i != 0){
                    Log.e("connFuncDemo", "pair fail!");
                    {
                        Message msg = new Message();
                        msg.what = CONNECT_FAILURE;
                        resultHandler.sendMessage(msg);
                    }
                    return;
                }
                Log.i("connFuncDemo", "pair succ!");
                
                // Only pair type 0 needs a confirmation with a pairing code; other pair types go
                // straight to the success message.
                if (sharkey.getPairType() == 0){
                    // 使用设置的配对码确认配对，未设置时使用固定的配对码
                    i = connApi.pairConfirm(pairCode == null || pairCode.length() == 0 ? "5050" : pairCode);// 输入的 pincode 为字符串
                    if( i != 0){
                        Log.e("connFuncDemo", "pairConfirm fail!");
                        Message msg = new Message();
                        msg.what = CONNECT_FAILURE;
                        resultHandler.sendMessage(msg);
                        return ;
                    }
                    Log.i("connFuncDemo", "pairConfirm succ!");
                }
                {
                    // Reached only after every required step returned 0.
                    Message msg = new Message();
                    msg.what = CONNECT_SUCCESS;
                    resultHandler.sendMessage(msg);
                }
                
            } catch (Throwable t) {
                // A thrown exception is only logged. No result message is posted, so
                // ConnectResultCallback is not invoked in this case.
                Log.e("scanFuncDemo", "auth error", t);
            }
        }
        
    }
}
