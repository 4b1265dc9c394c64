/*
 * Screen for ending a family-doctor signing. It inflates its layout, fills a spinner with cancel
 * reasons and, on commit, builds a RequestDetail from the chosen doctor, the selected reason and
 * the typed text, which it passes to the event callback with code 3. Callers supply data through
 * setDoctor and setReasons; setReasons refreshes the ReasonAdapter, and ReasonSelectedListener
 * copies the spinner selection into selectedReasonId and selectedReasonContent. The back button
 * sends code 1 and goBack sends code 2, while submitCancel marks the doctor as unsigned and
 * reports it to a listener.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.app.client.fragment.JkxSignAddFriendsFragment;
import com.talsadex.client.request.obj.RequestDetail;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;

public class CancelDoctorView extends BaseView implements View.OnClickListener {
    private EditText cancelReasonInput;
    private Spinner relationSpinner;
    private Button commitButton;
    /**
     * This view's own copy of the reasons behind the adapter; it is null until the first non-null
     * setReasons, and until then the adapter reports zero rows.
     */
    ArrayList<JkxCancelSignReasonResponse> reasons;
    private ReasonAdapter adapter;
    /**
     * 用户选中的解约原因
     */
    String selectedReasonId;
    /**
     * ReasonSelectedListener writes this together with the id; both stay null until the spinner
     * reports a selection.
     */
    String selectedReasonContent;
    /**
     * Holds the request built by the most recent successful commit; each commit replaces it.
     */
    private RequestDetail request;

    public CancelDoctorView(Context context, EventCallback eventCallback) {
        super(context, eventCallback);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_cancel_sign_doctor_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
        initViews();

    }

    private void initTitle() {
        Button leftbutton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftbutton.setVisibility(View.VISIBLE);
        leftbutton.setOnClickListener(this);

        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("解约家庭医生");
    }

    private void initViews() {
        cancelReasonInput = (EditText) mJkxView.findViewById(R.id.et_cancel_reason);
        relationSpinner = (Spinner) mJkxView.findViewById(R.id.sp_relation);
        commitButton = (Button) mJkxView.findViewById(R.id.bt_commit);
        commitButton.setOnClickListener(this);

        // The listener writes straight into this view's package-private fields and indexes the
        // same reasons list the adapter renders, so the two stay aligned by position.
        relationSpinner.setOnItemSelectedListener(new ReasonSelectedListener(this));
        adapter = new ReasonAdapter();
        relationSpinner.setAdapter(adapter);

    }

    public void bindHandler(Handler handler) {
        View view = mJkxView.findViewById(R.id.jkx_title_center);

        ViewHandlerUtil.attachHandler(view, handler);
    }

    /**
     * Combines state from three sources: reference is the doctor's team id, so setDoctor must have
     * been called first or this throws; subject is the spinner's selected reason id; status
     * carries the typed reason text.
     */
    private RequestDetail buildRequest() {
        RequestDetail request = new RequestDetail();
        request.setReference(doctor.getTEAM_ID());
        request.setSubject(selectedReasonId);
        request.setStatus(cancelReasonInput.getText().toString());
        return request;

    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;

            case R.id.bt_commit:
                // 判断是否填写了必须要输入的内容
                if (cancelReasonInput.getText().toString().trim().isEmpty()) {
                    // Duration 0 is Toast.LENGTH_SHORT; because of trim, whitespace-only input
                    // counts as empty, so nothing is built or sent.
                    Toast.makeText(mContext, "请输入更换医生的原因", 0).show();
                } else {
                    // The request is kept in the field as well as being sent with event code 3.
                    request = buildRequest();
                    mEventCallBack.onEvent2(3, request);
                }
                break;
        }

    }
    public void submitCancel(JkxSignAddFriendsFragment.ResultCallback listener ){
    	// Changes the doctor object in place, so the listener receives SIGNED_STATUS "0" on the
    	// same instance the caller passed to setDoctor.
    	doctor.setSIGNED_STATUS("0");
    	listener.onResult(doctor, "cancel");
    }
    public void goBack(){
        mEventCallBack.onEvent2(2, null);
    }

    private JkxSignDoctorResponse doctor;

    public void setDoctor(JkxSignDoctorResponse doctor) {
        this.doctor = doctor;
    }

    /**
     * A null argument is ignored and the old list is kept. Otherwise the elements are copied into
     * the owned list, so later changes to rs do not reach the adapter. The adapter is created in
     * initViews, so initJkxData must run before this.
     */
    public void setReasons(ArrayList<JkxCancelSignReasonResponse> rs) {
        if (rs != null) {
            if (reasons == null) {
                reasons = new ArrayList<JkxCancelSignReasonResponse>();
            }
            reasons.clear();
            reasons.addAll(rs);
            adapter.notifyDataSetChanged();
        }
    }

    class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reasons == null ? 0 : reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons == null ? null : reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            ReasonViewHolder holder;
            if (convertView == null) {
                // Dropdown rows use the platform dropdown item layout; the holder stored in the
                // tag spares a repeat of findViewById when a row is recycled.
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, null);
                holder = new ReasonViewHolder();

                holder.label = (TextView) convertView.findViewById(android.R.id.text1);

                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }

            JkxCancelSignReasonResponse reason = (JkxCancelSignReasonResponse) getItem(position);

            holder.label.setText(reason.getCONTENT());

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ReasonViewHolder holder;
            if (convertView == null) {
                // The collapsed spinner face uses the platform simple_spinner_item layout but the
                // same holder scheme and CONTENT text as the dropdown.
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, null);
                holder = new ReasonViewHolder();

                holder.label = (TextView) convertView.findViewById(android.R.id.text1);

                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }

            JkxCancelSignReasonResponse reason = (JkxCancelSignReasonResponse) getItem(position);

            holder.label.setText(reason.getCONTENT());

            return convertView;
        }

        class ReasonViewHolder {
            TextView label;
        }

    }

}
