/*
 * Shows a connected bracelet's name and MAC address, lets the user disconnect it, and keeps two
 * alarm toggles for calls and messages matched to the AlarmSwitch preferences. initJkxData builds
 * the title bar and the controls. Each checkbox is restored from its stored string before
 * TelephoneSwitchListener or MessageSwitchListener is attached, and those listeners write every
 * later change back. setDeviceInfo fills the text fields once a device response arrives, and both
 * the back button and the disconnect button report event code 1 through the callback.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

public class BraceletDeviceView extends BaseView implements View.OnClickListener {
    private TextView deviceNameText, deviceIdText;
    private CheckBox telephoneCheckBox;
    private CheckBox messageCheckBox;
    private JkxBraceletDeviceResponse deviceInfo = null;

    public BraceletDeviceView(Context context, EventCallback callBack) {
        super(context, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_connect_bracelet_device_success, null);
    }

    /**
     * 初始化ActionBar
     */
    private void initTitleBar() {
        Button backBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title.setText("设备信息");
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        Button closeBtn = (Button) mJkxView.findViewById(R.id.close_connect);
        closeBtn.setOnClickListener(this);
        deviceNameText = (TextView) mJkxView.findViewById(R.id.DeviceName);
        deviceIdText = (TextView) mJkxView.findViewById(R.id.DeviceID);
        telephoneCheckBox = (CheckBox) mJkxView.findViewById(R.id.ifOpentelephone);
        messageCheckBox = (CheckBox) mJkxView.findViewById(R.id.ifOpenmessaeg);

        // Both switches are stored as strings in the private AlarmSwitch preferences; only the
        // exact value "true" checks a box, while a missing key reads back as "" and does not.
        SharedPreferences sha = JkxApp.getAppInstance().getApplicationContext().getSharedPreferences("AlarmSwitch", Context.MODE_PRIVATE);
        String telephoneSwitch = sha.getString("telephoneSwitch", "");
        if (telephoneSwitch.equals("true")) {
            telephoneCheckBox.setChecked(true);
        } else {
            messageCheckBox.setChecked(false);
        }
        // The listener is attached only after the stored state is applied, so restoring the box
        // here does not fire a write back to the preferences.
        telephoneCheckBox.setOnCheckedChangeListener(new TelephoneSwitchListener(this));

        SharedPreferences sha2 = JkxApp.getAppInstance().getApplicationContext().getSharedPreferences("AlarmSwitch", Context.MODE_PRIVATE);
        String messageSwitch = sha2.getString("messageSwitch", "");
        if (messageSwitch.equals("true")) {
            messageCheckBox.setChecked(true);
        } else {
            messageCheckBox.setChecked(false);
        }
        messageCheckBox.setOnCheckedChangeListener(new MessageSwitchListener(this));
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initViews();
    }

    public void bindTitleHandler(Handler handler) {
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    /**
     * Writes into the text views assigned in initViews, so it must run after initJkxData; the
     * response must carry a device key, whose name and MAC fill the two fields.
     */
    public void setDeviceInfo(JkxBraceletDeviceResponse rsp) {
        deviceInfo = rsp;
        deviceNameText.setText(deviceInfo.getDevicekey().getName());
        deviceIdText.setText(deviceInfo.getDevicekey().getMac());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;

            // Disconnects through the app-wide connection object and confirms with a toast before
            // leaving through the same event code 1 that the back button uses.
            case R.id.close_connect:
                JkxApp.getInstance().getSharkeyFunc().conn().disConnect();
                Toast.makeText(mContext, "断开连接成功", Toast.LENGTH_SHORT).show();
                mEventCallBack.onEvent2(1, null);
                break;

            default:
                break;
        }
    }
}
