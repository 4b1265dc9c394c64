/*
 * Collects a doctor and a free-text description for one record and hands them to the host as a
 * CommentRequest. The host supplies record data through setRecordInfo and the chosen doctor
 * through setDoctorInfo. Both write into views, so initJkxData must have run first. The send
 * button checks only that a doctor name is shown, then copies the stored ids, the description and
 * the current location into the reused request and raises event 4.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.DoctorInfo;
import com.bramerel.client.tool.ToastUtil;

public class SendToDoctorFragment extends BaseJkxFragment implements View.OnClickListener {
  private TextView doctorNameView;
  private EditText descInput;
  private CommentRequest request = new CommentRequest();
  private String recordId;
  private String memberId;
  private String recordType;
  private TextView titleView;
  private String doctorId;

  public SendToDoctorFragment(Context context, EventCallback eventCallback) {
    super(context, eventCallback);
  }

  @Override
  protected void createJkxLayout() {
    mJkxView =
        LayoutInflater.from(mContext).inflate(R.layout.jkx_self_help_send_to_doctor, null);
  }

  @Override
  protected void initJkxData() {
    initTitleBar();
    initViews();
  }

  /**
   * recordType must be a decimal integer string, because setTitleByType parses it and
   * Integer.valueOf throws on null or non-numeric text.
   */
  public void setRecordInfo(String recordId, String memberId, String recordType) {
    this.recordId = recordId;
    this.memberId = memberId;
    this.recordType = recordType;
    setTitleByType(recordType);
  }

  /**
   * Send checks only the displayed name, while doctorId is sent as stored, so the two should
   * always be set together.
   */
  public void setDoctorInfo(String doctorId, String doctorName) {
    doctorNameView.setText(doctorName);
    this.doctorId = doctorId;
  }

  private void initTitleBar() {
    Button lBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
    lBtn.setVisibility(View.VISIBLE);
    lBtn.setOnClickListener(this);
    titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
  }

  private void initViews() {
    doctorNameView = (TextView) mJkxView.findViewById(R.id.docotor_name);
    descInput = (EditText) mJkxView.findViewById(R.id.et_desc);
    ((Button) mJkxView.findViewById(R.id.send_to_doctor)).setOnClickListener(this);
    ((ImageView) mJkxView.findViewById(R.id.doctor_list)).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.jkx_title_left_btn:
        mEventCallBack.onEvent2(1, null);
        break;
      // Asks the host, with code 5, to open a doctor list; the bundle marks the request as coming
      // from this screen.
      case R.id.doctor_list:
        Bundle bundle = new Bundle();
        bundle.putString("come_from_selfhelp", "selfhelp");
        mEventCallBack.onEvent2(5, bundle);
        break;
      case R.id.send_to_doctor:
        // A blank or whitespace-only name shows a toast and stops before any request is built.
        if (doctorNameView.getText().toString().trim().equals("")) {
          ToastUtil.show(mContext, "请选择发送医生", Toast.LENGTH_SHORT);
          break;
        }
        request.setRecordType(recordType);
        request.setDescription(descInput.getText().toString());
        request.setDoctorId(doctorId);
        request.setRecordId(recordId);
        request.setMemberId(memberId);
        // Location values become strings by concatenation with an empty string.
        request.setLongitude(getLongtitude() + "");
        request.setLatitude(getLattitude() + "");
        mEventCallBack.onEvent2(4, request);
        break;
    }
  }

  private void setTitleByType(String type) {
    // Types 1 to 6 and 8 each set a fixed title; 7 and any other number leave the current title
    // unchanged.
    switch (Integer.valueOf(type)) {
      case 1:
        titleView.setText("血压记录");
        break;
      case 2:
        titleView.setText("血糖记录");
        break;
      case 3:
        titleView.setText("中医体质辨识");
        break;
      case 4:
        titleView.setText("血糖统计");
        break;
      case 5:
        titleView.setText("血压统计");
        break;
      case 6:
        titleView.setText("自助体检");
        break;
      case 8:
        titleView.setText("全民体检");
        break;
    }
  }

  private DoctorInfo getDoctorInfo() {
    return null;
  }
}
