/*
 * Drives the doctor-details screen: showDoctor fills the layout from a selected-doctor response,
 * keeps the values later requests need, wires the clickable rows and asks the callback for user
 * evaluations. Clicks go through onClick, which turns each view id into an onEvent2 code, and
 * replies are rendered by showUserEvaluation and showAppointmentTimes. For an appointment,
 * showAppointmentTimes opens a slot menu, its dismiss listener sets selectedTime, and the confirm
 * button sends that value with code 3. showDoctor has to run before a slot query or a user_pj
 * click, because it sets the author, summary, name and article id those send.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.GlobalState;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.obj.RecordRange;
import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponse;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNewResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.view.ExpandableTextView;
import com.talsadex.client.view.JkxHyMenu;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DoctorDetailsView extends BaseView implements View.OnClickListener {
    /**
     * These four are copied from the doctor response in showDoctor and are null until then. The
     * first three feed the slot query in requestAppointment, and articleId goes out with the
     * user_pj click and the evaluation request.
     */
    private String author;
    private String summary;
    private String doctorName;
    private String articleId;

    public DoctorDetailsView(Context context, EventCallback eventCallBack) {
        super(context, eventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        // The layout is inflated with no parent, so the XML root's own layout parameters are not
        // applied here.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_doctor_details_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
    }

    @Override
    public void onClick(View v) {
        // Each case forwards to the callback with its own code: 2 for the left title button, 1
        // through requestAppointment, 4 for doctor_pj, 5 for user_pj with articleId, and 3 for
        // confirm with selectedTime, which is null if no slot was picked.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                // 返回
                mEventCallBack.onEvent2(2, null);
                break;
            case R.id.doctor_timer:
                requestAppointment();
                break;
            case R.id.doctor_pj:
                mEventCallBack.onEvent2(4, null);
                break;
            case R.id.user_pj:
                mEventCallBack.onEvent2(5, articleId);
                break;
            case R.id.confirm:
                mEventCallBack.onEvent2(3, selectedTime);
                break;
            default:
                break;
        }
    }

    public void requestAppointment() {
        //查询号源信息
        final RecordRange recordRange = new RecordRange();
        recordRange.setSlot2(author);
        recordRange.setSlot3(summary);
        recordRange.setSlot4(doctorName);
        mEventCallBack.onEvent2(1, recordRange);
    }

    /**
     * Holds the chosen slot. It is written only by AppointmentMenuDismissListener when the menu
     * closes and is read by the confirm click, so it is package-private for that listener.
     */
    JkxQueryAppointmentTimeResponse selectedTime;

    public void showDoctor(JkxSelectDoctorResponse doctor) {
        if (null != doctor) {
            // The shared GlobalState bundle is replaced, not extended, so keys left by an earlier
            // screen are dropped. The new bundle carries the doctor_details flag and this doctor's
            // hospital id.
            GlobalState.arguments = null;
            GlobalState.arguments = new Bundle();
            GlobalState.arguments.putBoolean("doctor_details", true);
            GlobalState.arguments.putString("hospital_id", doctor.getmHOS_ID());
            author = doctor.getmDoctorAuthor();
            summary = doctor.getmDoctorSummary();
            doctorName = doctor.getmDoctorName();
            articleId = doctor.getmDoctorArticleId();
            TextView doctor_name = (TextView) mJkxView.findViewById(R.id.doctor_name);
            doctor_name.setText(doctor.getmDoctorName());
            TextView doctor_zc = (TextView) mJkxView.findViewById(R.id.doctor_zc);
            doctor_zc.setText(doctor.getmDoctorSubtitle());
            TextView doctor_ks = (TextView) mJkxView.findViewById(R.id.doctor_ks);
            doctor_ks.setText(doctor.getmDoctorSummary());
            TextView doctor_hosptail_name = (TextView) mJkxView.findViewById(R.id.doctor_hosptail_name);
            doctor_hosptail_name.setText(doctor.getmDoctorAuthor());
            TextView doctor_sc = (TextView) mJkxView.findViewById(R.id.doctor_sc);
            doctor_sc.setText(doctor.getmDoctorKeyWords());
            ExpandableTextView doctor_jj = (ExpandableTextView) mJkxView.findViewById(R.id.doctor_jj);

            // The content is parsed as HTML, so any markup in it is rendered rather than shown as
            // plain text.
            doctor_jj.setText(Html.fromHtml("简介:" + doctor.getmDoctorContent()));

            ImageView arrow_bom = (ImageView) mJkxView.findViewById(R.id.arrow_bom);
            TextView tvOpen = (TextView) mJkxView.findViewById(R.id.open_more);
            // The toggle listener gets the text, its label and the arrow together, so it can keep
            // all three in step.
            tvOpen.setOnClickListener(new DoctorSummaryToggleListener(this, doctor_jj,
                    tvOpen, arrow_bom));

            RelativeLayout user_pj = (RelativeLayout) mJkxView.findViewById(R.id.user_pj);
            user_pj.setOnClickListener(this);
            RelativeLayout doctor_pj = (RelativeLayout) mJkxView.findViewById(R.id.doctor_pj);
            doctor_pj.setOnClickListener(this);
            RelativeLayout doctor_timer = (RelativeLayout) mJkxView.findViewById(R.id.doctor_timer);
            doctor_timer.setOnClickListener(this);

            Button confirm = (Button) mJkxView.findViewById(R.id.confirm);
            confirm.setOnClickListener(this);

            ImageView doctor_header = (ImageView) mJkxView.findViewById(R.id.doctor_header);
            String doctor_header_src = doctor.getmDoctorImage();
            // The header image comes from the doctor's image address through the shared
            // ImageLoader instance.
            ImageLoader.getInstance().displayImage(doctor_header_src, doctor_header);

            MyEvaluationRequest request = new MyEvaluationRequest();
            request.setArticleId(articleId);
            // Asks the callback for this doctor's evaluations by article id. showUserEvaluation is
            // the method that renders such a reply.
            mEventCallBack.onEvent2(7, request);
        }
    }

    //显示用户评论信息
    public void showUserEvaluation(JkxUserEvaluationNewResponse resp) {

        // A null response, a null mobile, or a mobile that is blank after trimming all count as no
        // evaluation. In that case only a toast appears and the section stays hidden or unchanged.
        if (resp == null || resp.getRESIDENT_MOBILE() == null || resp.getRESIDENT_MOBILE().trim().length() < 1) {//没有用户评论
            ToastUtil.show(mContext, "没有相关用户评论", Toast.LENGTH_LONG);
        } else {
            LinearLayout user_pj_lin = (LinearLayout) mJkxView.findViewById(R.id.user_pj_lin);
            user_pj_lin.setVisibility(View.VISIBLE);
            TextView user_pj_number = (TextView) mJkxView.findViewById(R.id.user_pj_number);
            // For example, a total of 12 gives "(12人评价)".
            String pj_number = "(" + resp.getTOTAL_ITME() + "人评价)";
            user_pj_number.setText(pj_number);
            TextView user_phone = (TextView) mJkxView.findViewById(R.id.user_phone);
            String mobile = resp.getRESIDENT_MOBILE();

            user_phone.setText(DateUtil.formatMobile(mobile));
            TextView is_diagnosis = (TextView) mJkxView.findViewById(R.id.is_diagnosis);
            String is_da = resp.getISDIAGNOSIS();
            // Any value except null or "0" shows the diagnosis marker. Null and "0" hide it.
            if (is_da != null && !is_da.equals("0")) {
                is_diagnosis.setVisibility(View.VISIBLE);
            } else {
                is_diagnosis.setVisibility(View.GONE);
            }
            TextView user_rate = (TextView) mJkxView.findViewById(R.id.user_rate);
            ImageView user_rate_image = (ImageView) mJkxView.findViewById(R.id.user_rate_image);
            String rate = resp.getRATE();
            // A null or non-numeric rate falls to 0 through the catch. A rate of 0, or any value
            // outside 1 to 3, leaves the rate text and image unchanged.
            int rateValue = 0;
            try {
                rateValue = Integer.parseInt(rate);
            } catch (NumberFormatException e) {
                rateValue = 0;
            }
            switch (rateValue) {
                case 1:
                    user_rate.setText("好评");
                    user_rate_image.setImageResource(R.drawable.ic_good_pj);
                    break;
                case 2:
                    user_rate.setText("中评");
                    user_rate_image.setImageResource(R.drawable.ic_mid_pj);
                    break;
                case 3:
                    user_rate.setText("差评");
                    user_rate_image.setImageResource(R.drawable.ic_bad_pj);
                    break;
                default:
                    break;
            }

            RatingBar user_rating_xing = (RatingBar) mJkxView.findViewById(R.id.user_rating_xing);
            String score = resp.getSYNTHETICAL_SCORE();
            // The bar is set only for a non-blank score, so a null or blank score keeps the
            // previous rating.
            if (score != null && score.trim().length() > 0) {
                float rating = Float.parseFloat(score);
                user_rating_xing.setRating(rating);
            }
            TextView user_pj_time = (TextView) mJkxView.findViewById(R.id.user_pj_time);
            user_pj_time.setText(resp.getCOMMENT_TIME());
            TextView user_pj_content = (TextView) mJkxView.findViewById(R.id.user_pj_content);
            user_pj_content.setText(resp.getCOMMENT_COTENT());
        }
    }

    //显示号源,由所有可用号源组成的列表
    public void showAppointmentTimes(List<JkxQueryAppointmentTimeResponse> list) {
        // A null or empty list only shows a toast. Otherwise every slot is added, in list order,
        // to a new menu built on each call.
        if (null != list && list.size() >= 1) {
            JkxHyMenu jkxHyMenu = new JkxHyMenu(mContext);
            for (int i = 0; i < list.size(); ++i) {
                jkxHyMenu.addData(list.get(i));
            }
            // The dismiss listener is attached before show, so the pick is read whenever the menu
            // closes.
            jkxHyMenu.setOnDismissListener(new AppointmentMenuDismissListener(this, jkxHyMenu));
            jkxHyMenu.show();
        } else {
            ToastUtil.show(mContext, "没有可用的号源", Toast.LENGTH_LONG);
        }
    }

    /**
     * Called from initJkxData. The left title button is routed to onClick, which sends code 2.
     */
    public void initTitleBar() {
        Button title_left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        title_left.setVisibility(View.VISIBLE);
        title_left.setOnClickListener(this);
        TextView title_content = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title_content.setText(R.string.doctor_details);
    }
}
