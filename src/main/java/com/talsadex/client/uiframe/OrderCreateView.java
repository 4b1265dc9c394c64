/*
 * Fills an order-created screen from three objects read out of GlobalState.cache: the chosen
 * schedule entry, the order confirmation and the patient record. setSelectMode has to run before
 * fillOrderInfo, because it picks which cache key holds the schedule entry. Fields are written
 * only when all three objects are present, and the view then sends code 2 to the callback; the
 * finish button sends code 1.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordFull;
import com.talsadex.client.rsp.obj.JkxHyResponse;
import com.talsadex.client.rsp.obj.JkxOrderConfirmResponse;

/**
 * 【订单创建成功】界面
 */
public class OrderCreateView extends BaseJkxFragment implements View.OnClickListener {
    /**
     * 0 reads the schedule entry from "hy_select", and any other value reads it from
     * "hy_select_time".
     */
    private int selectMode;
    private JkxHyResponse hyInfo;

    public OrderCreateView(Context context, EventCallback callback) {
        super(context, callback);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_order_create, null);
    }

    @Override
    protected void initJkxData() {
        bindTitle();
        bindButtons();
    }

    private void bindButtons() {
        ((Button) mJkxView.findViewById(R.id.btn_finish)).setOnClickListener(this);
    }

    private void bindTitle() {
        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.jkx_order_create);
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void fillOrderInfo() {
        if (selectMode == 0) {
            hyInfo = (JkxHyResponse) GlobalState.cache.get("hy_select");
        } else {
            hyInfo = (JkxHyResponse) GlobalState.cache.get("hy_select_time");
        }

        JkxOrderConfirmResponse detail = (JkxOrderConfirmResponse) GlobalState.cache.get("order_create");

        RecordFull recordFull = (RecordFull) GlobalState.cache.get("receive");
        // If any of the three cached objects is missing, nothing is shown and no event is sent.
        if (hyInfo != null && detail != null && recordFull != null) {
            // 就诊医院
            ((TextView) mJkxView.findViewById(R.id.text_hospital)).setText("就诊医院：" + detail.getSHOP_NAME());
            // 所属科室
            ((TextView) mJkxView.findViewById(R.id.text_department)).setText("所属科室：" + detail.getPCATE_NAME());
            // 就诊医生
            ((TextView) mJkxView.findViewById(R.id.text_doctor)).setText("就诊医生：" + detail.getPRODUCT_NAME());
            // 取号时间
            TextView timeView = (TextView) mJkxView.findViewById(R.id.text_time);
            String inStime = detail.getIN_STIME();
            String inEtime = detail.getIN_ETIME();
            String registDate = hyInfo.getPRODUCT_TIME();
            String timeStr = registDate;
            // When both times are longer than ten characters, the characters at indexes 11 to 15
            // of each are appended to the schedule date as a start-end range; otherwise only the
            // date is shown.
            if (inStime.length() > 10 && inEtime.length() > 10) {
                timeStr = registDate + " " + inStime.substring(11, 16) + "-" + inEtime.substring(11, 16);
            }
            // Html.fromHtml renders the value inside a colored font tag, so the label stays plain
            // and only the value is colored.
            timeView.setText(Html.fromHtml("取号时间：<font color='#00A7D2'>" + timeStr + "</font>"));
            // 诊号
            TextView piNumberView = (TextView) mJkxView.findViewById(R.id.text_piNumber);
            String piNumber = detail.getPI_NUM();
            piNumberView.setText(Html.fromHtml("诊号：<font color='#00A7D2'>" + piNumber + "</font>"));
            // The number is hidden when it is null, empty or "0"; the text is set first either
            // way.
            if (piNumber == null || piNumber.equals("") || piNumber.equals("0")) {
                piNumberView.setVisibility(View.GONE);
            }
            // 挂号费
            ((TextView) mJkxView.findViewById(R.id.text_cost)).setText(Html.fromHtml("挂号费：<font color='#00A7D2'>￥" + hyInfo.getPRODUCT_PRICE()
                    + "</font>元"));
            // 就诊人
            ((TextView) mJkxView.findViewById(R.id.text_name)).setText(Html.fromHtml("就诊人：<font color='#00A7D2'>" + recordFull.getName()
                    + "</font>"));

            // 身份证
            ((TextView) mJkxView.findViewById(R.id.text_idNumber)).setText("身份证：" + recordFull.getIdNumber());
            // 联系电话
            ((TextView) mJkxView.findViewById(R.id.text_tell)).setText(Html.fromHtml("联系手机：<font color='#00A7D2'>" + recordFull.getPhone()
                    + "</font>"));
            // Sent only after every field has been filled.
            mEventCallBack.onEvent2(2, null);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 完成
            case R.id.btn_finish:
                mEventCallBack.onEvent2(1, null);
                break;
        }
    }
}
