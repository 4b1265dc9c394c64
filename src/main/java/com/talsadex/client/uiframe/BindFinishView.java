/*
 * Shows the result of a finished binding: a title bar with back and done actions, and five labels
 * filled through showBindInfo. initJkxData sets up the title bar and then looks up the labels, so
 * showBindInfo works only after that. The back action sends event 1 and the done action sends
 * event 2 to the callback.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.bramerel.client.tool.ViewHandlerUtil;

public class BindFinishView extends BaseJkxFragment implements View.OnClickListener{

    TextView sfCodeView;
    TextView telephoneView;
    TextView receiveManView;
    TextView deviceCodeView;
    TextView bindTimeView;

    public BindFinishView(Context ctx, EventCallback cb) {
        super(ctx, cb);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated with no parent; the base class keeps it in mJkxView.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_bind_device_finish,null);
    }

    @Override
    protected void initJkxData() {
        // Looks up the title bar before the content labels. Both must run before showBindInfo,
        // whose label fields stay null until then.
        initTitleBar();
        findViews();
    }

    public void bindTitleHandler(Handler handler) {
        ViewHandlerUtil.attachHandler(mJkxView.findViewById(com.talsadex.client.R.id.jkx_title_center),handler);
    }

    public void findViews(){
        sfCodeView = (TextView)mJkxView.findViewById(R.id.SFcode);
        telephoneView = (TextView)mJkxView.findViewById(R.id.telephone);
        receiveManView = (TextView)mJkxView.findViewById(R.id.ReceiveMan);
        deviceCodeView = (TextView)mJkxView.findViewById(R.id.DeviceCode);
        bindTimeView = (TextView)mJkxView.findViewById(R.id.BindTime);
    }

    public void initTitleBar(){
        Button leftBtn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        TextView centerTitle = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
        // The title and the right-hand label are literal strings, not string resources, so they
        // are not localized.
        centerTitle.setText("绑定设备");

        TextView rightTitle = (TextView)mJkxView.findViewById(R.id.jkx_title_right);
        rightTitle.setText("完成");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(this);
    }

    /**
     * Writes each argument straight into its label in the given order, with no formatting or null
     * handling.
     */
    public void showBindInfo(String sfCode,String telephone,String receiveMan,String deviceCode,String bindTime){
        sfCodeView.setText(sfCode);
        telephoneView.setText(telephone);
        receiveManView.setText(receiveMan);
        deviceCodeView.setText(deviceCode);
        bindTimeView.setText(bindTime);
    }

    @Override
    public void onClick(View v) {
        // Event code 1 goes back and 2 finishes, the same codes BindDeviceView uses for back and
        // confirm.
        switch (v.getId()){
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            case R.id.jkx_title_right:
                mEventCallBack.onEvent2(2,null);
                break;
        }
    }
}
