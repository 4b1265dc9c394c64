/*
 * Lets the user request cancelling a signing with a doctor. bindDoctorInfo looks up the form views
 * and fills the doctor card, setReasons loads the cancel reasons into a picker with the first one
 * preselected, and submitCancel sends the request. bindDoctorInfo has to run before setReasons or
 * a submit, because findViews is what assigns reasonInput, descriptionInput and the submit
 * button's listener. The two picker listener classes read and write this view's package-visible
 * reasonPicker, reasons, reasonInput and selectedReasonId fields.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RequestHeader;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponse;
import com.talsadex.client.rsp.obj.JkxSignRecordResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.pickerview.Constant;
import com.talsadex.client.view.pickerview.MesureTimePickerView;

import java.util.ArrayList;

public class CancelSignView extends BaseView implements View.OnClickListener {
    EditText reasonInput;
    private EditText descriptionInput;
    private TextView doctorName;
    private TextView doctorTitle;
    private TextView teamName;
    private TextView communityName;
    private CircleImageView doctorImage;
    private JkxSignRecordResponse signRecord;
    /**
     * Reused for each submit: code carries the signing ID, label the chosen reason ID and note the
     * description text.
     */
    private RequestHeader cancelRequest = new RequestHeader();
    MesureTimePickerView<JkxCancelSignReasonResponse> reasonPicker;
    ArrayList<JkxCancelSignReasonResponse> reasons;
    /**
     * ID of the reason shown in reasonInput; initReasonPicker sets it to the first reason and
     * ReasonSelectListener replaces it on each pick.
     */
    String selectedReasonId;

    public CancelSignView(Context pcContext, EventCallback pcEventCallBack) {
        super(pcContext, pcEventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_sign_cancel, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submitCancel();
                break;
            case R.id.rl_doctor_detail:
                // Tapping the doctor card passes the whole sign record as event 7.
                mEventCallBack.onEvent2(7, signRecord);
                break;
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
    }

    public void setHandler(Handler pcHandler) {
        View mBack = mJkxView.findViewById(R.id.jkx_title_center);
        ViewHandlerUtil.bindHandler(mBack, pcHandler);
    }

    public void bindDoctorInfo(JkxSignRecordResponse record) {
        findViews();
        this.signRecord = record;
        // The default doctor drawable is shown both while the image loads and when the image URI
        // is empty.
        com.nostra13.universalimageloader.core.DisplayImageOptions imgOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_doctor_default)
                .showImageForEmptyUri(R.drawable.ic_doctor_default)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(record.getDOCTOR_IMG(), doctorImage, imgOptions);
        doctorName.setText(record.getDOCTOR_NAME());
        doctorTitle.setText(record.getDOCTOR_TITLE());
        teamName.setText(record.getTEAM_NAME());
        communityName.setText(record.getBASEAGENCY_NAME());
    }

    public void submitCancel() {
        cancelRequest.setCode(signRecord.getSIGNED_ID());
        cancelRequest.setLabel(selectedReasonId);
        // 选择“其他”原因时必须填写解约说明
        if (!TextUtils.isEmpty(reasonInput.getText().toString()) && "其他".equals(reasonInput.getText().toString())
                && TextUtils.isEmpty(descriptionInput.getText().toString())) {
            ToastUtil.showToast(mContext, "解约说明不能为空！", Toast.LENGTH_SHORT);
        } else {
            // Any reason other than "其他", or "其他" with a description, sends the request as event 6
            // with the description as note, which may be empty for the other reasons.
            cancelRequest.setNote(descriptionInput.getText().toString());
            mEventCallBack.onEvent2(6, cancelRequest);
        }
    }

    private void initTitleBar() {
        Button mBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        mBack.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);

        TextView tvTitile = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);

        tvTitile.setText("解约申请");

        //点击医生详情跳转页面
        RelativeLayout rlDoctor = (RelativeLayout) mJkxView.findViewById(R.id.rl_doctor_detail);
        rlDoctor.setOnClickListener(this);
    }

    public void onBack() {
        mEventCallBack.onEvent2(5, null);
    }


    private void findViews() {
        reasonInput = (EditText) mJkxView.findViewById(R.id.et_reason);
        doctorImage = (CircleImageView) mJkxView
                .findViewById(R.id.doctor_img);
        doctorName = (TextView) mJkxView.findViewById(R.id.name);
        doctorTitle = (TextView) mJkxView.findViewById(R.id.zhiye);
        teamName = (TextView) mJkxView.findViewById(R.id.tuandui);
        communityName = (TextView) mJkxView.findViewById(R.id.shequ);
        descriptionInput = (EditText) mJkxView.findViewById(R.id.cancel_sign_description);
        Button submitButton = (Button) mJkxView.findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
    }

    private void initReasonPicker() {
        // The picker starts at option 0, matching the reason text and ID preset into the form
        // below.
        reasonPicker = new MesureTimePickerView<JkxCancelSignReasonResponse>(mContext, Constant.TypeW.TIME_INTERVAL);
        reasonPicker.setPicker(reasons);
        reasonPicker.setCyclic(false);
        reasonPicker.setCancelable(false);
        reasonPicker.setSelectOptions(0);
        reasonPicker.setOnoptionsSelectListener(new ReasonSelectListener(this));
        // An empty reasons list throws IndexOutOfBoundsException here.
        reasonInput.setText(reasons.get(0).getCONTENT());
        selectedReasonId = reasons.get(0).getID();
        reasonInput.setOnClickListener(new ReasonPickerClickListener(this));
    }

    public void setReasons(ArrayList<JkxCancelSignReasonResponse> responses) {
        if (responses != null) {
            // A null list is ignored; otherwise the entries are copied into this view's own list
            // and the picker is rebuilt, which resets the choice to the first reason.
            if (this.reasons == null) this.reasons = new ArrayList<>();
            this.reasons.clear();
            this.reasons.addAll(responses);
            initReasonPicker();  // 请求数据结束之后再初始化选择器
        }
    }
}
