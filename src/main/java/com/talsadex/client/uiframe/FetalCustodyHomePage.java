/*
 * Shows the fetal monitoring home screen, lists nearby Bluetooth devices and hands user choices to
 * the event callback supplied by its host. initViews must run before scanning, recording or
 * connecting, since it creates the monitor, the list adapter and the discovery receiver. A scan
 * pulls devices from two sources at once, the monitor library's scanner through ScanResultListener
 * and classic discovery broadcasts through DiscoveryReceiver, and both feed DeviceListAdapter. The
 * scan ends after sixty seconds through ScanTimeoutTask, or earlier when a device is tapped. The
 * helper classes reach back into the package-visible fields deviceAdapter and memberId and the
 * inherited mContext and mEventCallBack.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class FetalCustodyHomePage extends BaseView implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Singleton from the fetal monitor library, fetched in initViews; setMode switches it to 1
     * before recording and to 2 before scanning.
     */
    private com.daltalix.fetal.HeartMonitor bleManager;
    private ListViewForScrollView deviceListView;
    DeviceListAdapter deviceAdapter;
    String memberId;
    private DiscoveryReceiver discoveryReceiver;
    /**
     * Default adapter captured at construction and used by startScan and stopScan;
     * startBluetoothScan looks it up again into a local of the same name for its checks.
     */
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private static final int MSG_SCAN_START = 1;
    private static final int MSG_SCAN_STOP = -1;
    /**
     * Main-looper handler with this page as its callback; it carries the scan start and stop
     * messages and the delayed stopScanTask.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    com.daltalix.fetal.ConnectionListener connectCallback = new ConnectStateListener(this);
    Runnable stopScanTask = new ScanTimeoutTask(this);

    public FetalCustodyHomePage(Context mContext, EventCallback mEventCallBack) {
        super(mContext, mEventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_heart_custody_home_page_view, null);
    }

    public void bindTitleHandler(Handler handler) {
        View v = mJkxView.findViewById(R.id.jkx_title_center);
        ViewHandlerUtil.bindHandler(v, handler);
    }

    @Override
    protected void initJkxData() {
        initTitle();
        initViews();
    }

    public void initTitle() {
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        TextView titleTv = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        titleTv.setText(mContext.getResources().getString(R.string.fetal_check));
    }

    public void initViews() {
        // Must run before registerConnectCallback, onRecordClick or any scan, all of which
        // dereference bleManager or deviceAdapter.
        bleManager = com.daltalix.fetal.HeartMonitor.getInstance(mContext);
        deviceAdapter = new DeviceListAdapter(mContext);
        deviceListView = (ListViewForScrollView) mJkxView.findViewById(R.id.lvBlueToothDevice);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(this);

        // Stays registered on mContext until releaseDevices unregisters it.
        discoveryReceiver = new DiscoveryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        mContext.registerReceiver(discoveryReceiver, intentFilter);
        
        // onClick routes R.id.button to onRecordClick and R.id.button2 to startBluetoothScan.
        TextView scan_btn = (TextView) mJkxView.findViewById(R.id.button);
        TextView record_btn = (TextView) mJkxView.findViewById(R.id.button2);
        scan_btn.setOnClickListener(this);
        record_btn.setOnClickListener(this);

    }

    /**
     * Sets monitor mode 1, then goes on only when HeadsetState reports a plugged headset: it fires
     * event 3 with the member id, the same event ConnectStateListener fires on readiness;
     * otherwise it shows a prompt toast.
     */
    public void onRecordClick() {
        bleManager.setMode(1);
        if (com.daltalix.fetal.audio.HeadsetState.isPlugged(mContext)) {
            Bundle data = new Bundle();
            data.putString("member_id", memberId);
            mEventCallBack.onEvent2(3, data);
        } else{
	    	Toast.makeText(mContext, mContext.getResources().getString(R.string.link_device_after_charu), Toast.LENGTH_SHORT).show();
        }
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Three outcomes: no adapter shows a toast; a disabled adapter asks the user to enable
     * Bluetooth with request code 7 and starts no scan in this call; an enabled adapter clears the
     * old list, sets mode 2 and scans.
     */
    public void startBluetoothScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_find_bluetooth), Toast.LENGTH_SHORT).show();
            return;
        } else if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) mContext).startActivityForResult(enableBtIntent, 7);
        } else {
            deviceAdapter.clearDevices();
            bleManager.setMode(2);
            startScan();
            return;
        }
    }

   

    /**
     * Starts both discovery paths together, posts MSG_SCAN_START, then arms the timeout; results
     * arrive through ScanResultListener and DiscoveryReceiver into deviceAdapter.
     */
    private void startScan() {
        bleManager.scanForDevices(new ScanResultListener(this));
        bluetoothAdapter.startDiscovery();
        handler.sendEmptyMessage(MSG_SCAN_START);
        scheduleScanTimeout();
    }

    /**
     * The delay is 60 * 1000 = 60000 ms; stopScan removes this same Runnable, so an early stop
     * also cancels the pending timeout.
     */
    protected void scheduleScanTimeout() {
        handler.postDelayed(stopScanTask, 60 * 1000);
    }

    @Override
    public void onClick(View v) {
        // The left title button fires event 1 with no data.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn: {
                mEventCallBack.onEvent2(1, null);
                break;
            }
            case R.id.button: {
                onRecordClick();
                break;
            }
            case R.id.button2: {
                startBluetoothScan();
                break;
            }
        	
        }
    }

    /**
     * Counterpart of submitBrChildRequest: a null response only shows a wait toast, a non-null one
     * does nothing here.
     */
    public void showPleaseWait(JkxQueryBrChildResponse pregnant) {
        if (pregnant == null) {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT);

        }
    }

    /**
     * Maps the response's service id and type into a new PatientRecord, adds a fixed nation code
     * and sends it as event 2; a null response sends nothing.
     */
    public void submitBrChildRequest(JkxQueryBrChildResponse pregnant) {
        if (pregnant != null) {
            PatientRecord request = new PatientRecord();
            request.setRecordAddress(pregnant.getSERVICE_ID());
            request.setRecordCity(pregnant.getType());
            request.setRecordNation("131100");
            mEventCallBack.onEvent2(2, request);
        }
    }

    /**
     * Called by the timeout task and by onItemClick; removing stopScanTask keeps an early stop
     * from being followed by a second stop when the minute runs out.
     */
    protected void stopScan() {
        bluetoothAdapter.cancelDiscovery();
        handler.sendEmptyMessage(MSG_SCAN_STOP);
        handler.removeCallbacks(stopScanTask);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        stopScan();
        BluetoothDevice connectingDevice = (BluetoothDevice) parent.getItemAtPosition(position);
        bleManager.selectDevice(connectingDevice);
    }

    /**
     * Holds discovered devices in arrival order; a row's position is its index into devices and
     * also its item id.
     */
    class DeviceListAdapter extends BaseAdapter {

        private List<BluetoothDevice> devices;

        private LayoutInflater inflater;

        public DeviceListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            devices = new ArrayList<BluetoothDevice>();
        }

        /**
         * The contains check relies on BluetoothDevice equality, which compares addresses, so a
         * device reported repeatedly or by both scan paths is listed once; the list is redrawn
         * only when something is added.
         */
        public void addDevice(BluetoothDevice device) {
            if (!devices.contains(device)) {
                devices.add(device);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the holder stored as the view's tag; the label reads "[name]
         * address", and a device with no name shows "[null]".
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeviceViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_fhrdevice_layout, parent, false);
                viewHolder = new DeviceViewHolder();
                viewHolder.deviceName = (TextView) convertView.findViewById(R.id.tvBlueDeviceName);
                viewHolder.connectState = (ImageView) convertView.findViewById(R.id.ivBlueConnecteState);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DeviceViewHolder) convertView.getTag();
            }
            if (position < devices.size()) {
                viewHolder.deviceName.setText("[" + devices.get(position).getName() + "] " + devices.get(position).getAddress());
            }
            return convertView;
        }

        /**
         * Private, but reachable from the outer page, which calls it before each new scan.
         */
        private void clearDevices() {
            devices.clear();
            notifyDataSetChanged();
        }

        private class DeviceViewHolder {
            TextView deviceName;
            ImageView connectState;
        }
    }

    /**
     * Handles the classic discovery broadcasts registered in initViews; each ACTION_FOUND device
     * goes into the same adapter the library scanner fills.
     */
    private class DiscoveryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice discoverDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d("Quinn", "device -->[" + discoverDevice.getName() + "] " + discoverDevice.getAddress());
                FetalCustodyHomePage.this.deviceAdapter.addDevice(discoverDevice);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void releaseResources() {
    }

    /**
     * Requires initViews first, since bleManager is set there.
     */
    public void registerConnectCallback() {
        bleManager.setConnectionListener(connectCallback);
    }

    /**
     * The null check and reset make repeated calls harmless, since unregistering a receiver that
     * is no longer registered throws.
     */
    public void releaseDevices() {
        if (discoveryReceiver != null) {
            mContext.unregisterReceiver(discoveryReceiver);
            discoveryReceiver = null;
        }
    }
}
