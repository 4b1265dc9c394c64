/*
 * Shows one doctor's profile, with avatar, basic facts, consultation prices, a satisfaction
 * rating, sign-up buttons, a weekly schedule grid and the first evaluation, inside a single
 * inflated layout. The layout is inflated first; initJkxData then finds every view and makes this
 * object the click listener. The caller hands in the doctor through bindDoctor, which fills all
 * the views, and later hands in evaluations through setEvaluations. Requests and most user actions
 * are not handled here; they are passed to the event callback as a numbered event with a payload,
 * and only the video call starts an activity directly. Click handlers and requestEvaluations read
 * the doctor field, so bindDoctor must run before them.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.talsadex.client.R;
import com.talsadex.client.chat.VideoCallActivity;
import com.talsadex.client.request.obj.DoctorDetailRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageEx;
import com.talsadex.client.view.ExpandableTextView;
import com.talsadex.client.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专家详情界面
 */
public class DoctorDetailView2 extends BaseJkxFragment implements View.OnClickListener {
    /**
     * 评价适配器
     */
    private EvaluationAdapter evaluationAdapter;
    /**
     * 排班表适配器
     */
    private ScheduleAdapter scheduleAdapter;
    /**
     * 医生位置坐标
     */
    private HashMap<String,String> shopLocation;
    /**
     * 多少人评价
     */
    private TextView evaluationNumView;
    /**
     * 满意度
     */
    private TextView satisfactionView;
    /**
     * Stays null until the first setEvaluations call with a non-null list; EvaluationAdapter
     * treats null as an empty list.
     */
    private List<JkxSignDoctorEvaluationResponse> evaluations;
    /**
     * 视频咨询入口
     */
    private LinearLayout videoLayout;
    private RatingBar ratingBar;
    private LinearLayout askLayout;
    private LinearLayout reservationLayout;
    /**
     * 视频咨询费用
     */
    private TextView videoPriceView;
    /**
     * 根据ID获取详情
     */
    private String doctorId;
    // 医生简要
    private ExpandableTextView briefView;
    private LinearLayout moreEvaluationLayout;
    private TextView openMoreView;
    private ImageView arrowImage;
    /**
     * 专家
     */
    private JkxSignDoctorResponse doctor;
    /**
     * 专家的基本信息
     */
    private CircleImageEx avatarView;
    private TextView nameView;
    private TextView sexView;
    private TextView teamView;
    private TextView jobTitleView;
    private TextView addressView;
    private TextView signNumView;
    private TextView serviceNumView;
    private TextView goodAtView;
    /**
     * Which of these four buttons is visible is decided by updateSignButtons, or all are hidden by
     * fillDoctorInfo when the flag is not "1".
     */
    private Button signButton;
    private Button cancelSignButton;
    private Button cancelCheckButton;
    private Button waitLoanButton;

    /**
     * Bound once in bindDetailViews; evaluationAdapter reads the evaluations field, so refreshing
     * the list only needs notifyDataSetChanged.
     */
    private ListViewForScrollView evaluationList;
    private GridView scheduleGrid;

    private ScrollView scrollView;

    public DoctorDetailView2(Context context, EventCallback eventCallback) {
        super(context, eventCallback);
    }

    @Override
    protected void createJkxLayout() {
        // The layout is inflated with no parent, and every other method looks up its views through
        // mJkxView, so this must run before initJkxData.
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_sign_doctor_details_view, null);

    }

    @Override
    protected void initJkxData() {
        // Title and listeners are set up before the detail views are bound; neither step depends
        // on doctor data, so this can run before bindDoctor.
        initTitleAndListeners();
        bindDetailViews();
    }

    private void initTitleAndListeners(){
        Button backButton = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        TextView titleView = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
        titleView.setText(mContext.getResources().getString(R.string.doctor_detail));
        LinearLayout view = (LinearLayout)mJkxView.findViewById(R.id.ly_look_for);
        view.setOnClickListener(this);
    }

    private void bindDetailViews(){
        avatarView = (CircleImageEx)mJkxView.findViewById(R.id.iv_image);
        nameView = (TextView)mJkxView.findViewById(R.id.tv_name);
        sexView = (TextView)mJkxView.findViewById(R.id.tv_sex);
        teamView = (TextView)mJkxView.findViewById(R.id.tv_team);
        jobTitleView = (TextView)mJkxView.findViewById(R.id.tv_jobtitle);
        addressView = (TextView)mJkxView.findViewById(R.id.tv_address);
        signNumView = (TextView)mJkxView.findViewById(R.id.tv_sign_number);
        serviceNumView = (TextView)mJkxView.findViewById(R.id.tv_service_number);
        satisfactionView = (TextView)mJkxView.findViewById(R.id.tv_satisfaction);
        goodAtView = (TextView)mJkxView.findViewById(R.id.tv_begoodat);

        evaluationList = (ListViewForScrollView)mJkxView.findViewById(R.id.evaluation_list);
        // Keeps the nested list from taking focus, so the surrounding scroll view is not pulled
        // down to the list when it is filled.
        evaluationList.setFocusable(false);
        signButton = (Button)mJkxView.findViewById(R.id.bt_sign);
        briefView = (ExpandableTextView)mJkxView.findViewById(R.id.tv_doctor_brief);
        arrowImage = (ImageView)mJkxView.findViewById(R.id.arrow_bom);
        openMoreView = (TextView)mJkxView.findViewById(R.id.open_more);
        cancelSignButton = (Button)mJkxView.findViewById(R.id.bt_cancel_sign);
        cancelCheckButton = (Button)mJkxView.findViewById(R.id.bt_cancel_check);
        waitLoanButton = (Button)mJkxView.findViewById(R.id.btn_wait_jieyue);
        moreEvaluationLayout = (LinearLayout)mJkxView.findViewById(R.id.tv_more_evaluation);
        evaluationNumView = (TextView)mJkxView.findViewById(R.id.tv_evaluation_number);
        askLayout = (LinearLayout)mJkxView.findViewById(R.id.layout_ask);
        videoLayout = (LinearLayout)mJkxView.findViewById(R.id.layout_video);
        videoPriceView = (TextView)mJkxView.findViewById(R.id.video_price);
        ratingBar = (RatingBar)mJkxView.findViewById(R.id.doctor_rating);
        reservationLayout = (LinearLayout)mJkxView.findViewById(R.id.layout_reservation);

        scrollView = (ScrollView)mJkxView.findViewById(R.id.sv);
        /**
         * 滚动到最上方
         */
        scrollView.smoothScrollTo(0, 0);
        // The cancel-sign and cancel-check buttons get this listener too, but onClick only acts on
        // the ids it has cases for.
        signButton.setOnClickListener(this);
        cancelSignButton.setOnClickListener(this);
        cancelCheckButton.setOnClickListener(this);
        evaluationAdapter = new EvaluationAdapter();
        evaluationList.setAdapter(evaluationAdapter);
        openMoreView.setOnClickListener(this);
        moreEvaluationLayout.setOnClickListener(this);
        askLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        reservationLayout.setOnClickListener(this);
    }
    /**
     * 将标题视图交给处理器
     */
    public void attachHandler(Handler handler){
        // Only the centre title view is bound; what the handler does with it is up to
        // ViewHandlerUtil.
        View view = mJkxView.findViewById(R.id.jkx_title_center);
        ViewHandlerUtil.bind(view, handler);
    }
    /**
    *专家评价
    */
    public void requestEvaluations() {
        // Builds a paged evaluation request from PAGE_No and PAGE_SIZE and sends it as event 2;
        // doctor must already be bound, because its id is read here.
        DoctorDetailRequest ddr = new DoctorDetailRequest();
        ddr.setPAGE_NO(PAGE_No);
        ddr.setPAGE_SIZE(PAGE_SIZE);
        ddr.setDoctorId(doctor.getDOCTOR_ID());
        mEventCallBack.onEvent2(2,ddr);
    }
    /**
     * 输入数据
     */
    public void bindDoctor(JkxSignDoctorResponse doctor,String flag){
        // The doctor is stored before filling, since fillDoctorInfo and later clicks read it from
        // the field.
        this.doctor = doctor;
        this.fillDoctorInfo(flag);
    }
    /**
     * 填充数据到界面
     */
    private void fillDoctorInfo(String flag){
        // A fresh map with Shop_Lng and Shop_Lat keys is built on each bind and is sent as the
        // payload of event 8 when the look-for row is tapped; it stays null until the first bind.
        shopLocation = new HashMap<String, String>();
        shopLocation.put("Shop_Lng", doctor.getDOCTORLng());
        shopLocation.put("Shop_Lat", doctor.getDOCTORLat());
        TextView vedioAsk = (TextView)mJkxView.findViewById(R.id.vedioAskID);
        TextView healthAsk = (TextView)mJkxView.findViewById(R.id.healthAskID);

        // Each price must be non-null because equals is called on it; exactly "0" shows the free
        // text, and any other value, for example "30", shows "30" followed by the per-time suffix
        // string.
        if(doctor.getVIDEO_PRICE().equals("0")){
            healthAsk.setText(mContext.getResources().getString(R.string.free));
        }else{
            healthAsk.setText(doctor.getVIDEO_PRICE() + mContext.getResources().getString(R.string.yuan_per_time));
        }
        if(doctor.getHEALTH_PRICE().equals("0")){
            vedioAsk.setText(mContext.getResources().getString(R.string.free));
        }else{
            vedioAsk.setText(doctor.getHEALTH_PRICE() + mContext.getResources().getString(R.string.yuan_per_time));
        }

        // Both the loading image and the empty-URI image are the default doctor drawable, and
        // images are cached in memory and on disc.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.ic_doctor_default).showImageForEmptyUri(R.drawable.ic_doctor_default)
                .build();

        ImageLoader.getInstance().displayImage(doctor.getDOCTOR_IMG(), avatarView,options);
        nameView.setText(doctor.getDOCTOR_NAME());
        sexView.setText(doctor.getDOCTOR_SEX());
        jobTitleView.setText(doctor.getDOCTOR_JOBTITLE());
        teamView.setText(doctor.getTEAM_NAME());
        addressView.setText(doctor.getBASEAGENCY_NAME());
        signNumView.setText(doctor.getSIGNED_NUM());
        serviceNumView.setText(doctor.getSERVER_NUM());
        satisfactionView.setText(doctor.getSATISFACTION()+"%");
        goodAtView.setText(doctor.getDOCTOR_BEGOODAT());

        // The brief is set only when non-null and non-empty, so an empty brief leaves the view
        // with whatever text it already had.
        if(doctor.getDOCTOR_BRIEF()!=null&&doctor.getDOCTOR_BRIEF().length()>0)
        briefView.setText(Html.fromHtml(doctor.getDOCTOR_BRIEF()), null);
        // A satisfaction that is not a plain integer, such as "95.5" or null, throws
        // NumberFormatException and leaves the rating at 0; "95" gives 95.
        int rating = 0;
        try {
            rating = Integer.valueOf(doctor.getSATISFACTION());
        } catch (NumberFormatException e) {
        }
        ratingBar.setRating(rating);

        // Only flag "1" shows sign controls based on the signing status; any other flag, including
        // null, hides all four buttons.
        if("1".equals(flag))
        {
            updateSignButtons(doctor.getSIGNED_STATUS());
        }
        else
        {
            signButton.setVisibility(View.GONE);
            cancelSignButton.setVisibility(View.GONE);
            cancelCheckButton.setVisibility(View.GONE);
            waitLoanButton.setVisibility(View.GONE);
        }

        scheduleGrid = (GridView)mJkxView.findViewById(R.id.gridview);
        scheduleGrid.setFocusable(false);
        // 排班表
        List<String> items = new ArrayList<String>();
        items.add(mContext.getResources().getString(R.string.date));
        items.add(mContext.getResources().getString(R.string.monday));
        items.add(mContext.getResources().getString(R.string.tuesday));
        items.add(mContext.getResources().getString(R.string.wednesday));
        items.add(mContext.getResources().getString(R.string.thursday));
        items.add(mContext.getResources().getString(R.string.friday));
        items.add(mContext.getResources().getString(R.string.saturday));
        items.add(mContext.getResources().getString(R.string.sunday));
        items.add(mContext.getResources().getString(R.string.forenoon));

        // Each character of SCHEDULING becomes one cell, and "_" is replaced by the afternoon
        // label. For example "0120000_0001000" adds 15 cells after the nine labels, for 24 items
        // in all, with the afternoon label in the eighth added slot.
        int size = doctor.getSCHEDULING().length();
        for(int i=0;i<size;i++){
            String item = doctor.getSCHEDULING().substring(i,i+1);
            if(item.equals("_")){
                items.add(mContext.getResources().getString(R.string.afternoon));
            }else{
                items.add(item);
            }
        }
        // A new adapter is created on every bind, so rebinding replaces the whole grid contents.
        scheduleAdapter = new ScheduleAdapter(mContext,items);
        scheduleGrid.setAdapter(scheduleAdapter);
    }
    public void updateDoctor(JkxSignDoctorResponse doctor,String flag){

    }
    private void updateSignButtons(String code) {

        // Decides from doctor.getSIGNED_STATUS(): "0", "3", "4", "6" or "8" show the sign button;
        // "1" or "7" show cancel-sign; "2" shows cancel-check; "5" shows the waiting button. Any
        // other status, including null, leaves the current visibility unchanged.
        if("0".equals(doctor.getSIGNED_STATUS())||"3".equals(doctor.getSIGNED_STATUS())||"4".equals(doctor.getSIGNED_STATUS())||"6".equals(doctor.getSIGNED_STATUS())||"8".equals(doctor.getSIGNED_STATUS()))
        {
            signButton.setVisibility(View.VISIBLE);
            cancelSignButton.setVisibility(View.GONE);
            cancelCheckButton.setVisibility(View.GONE);
            waitLoanButton.setVisibility(View.GONE);
        }
        else if("1".equals(doctor.getSIGNED_STATUS())||"7".equals(doctor.getSIGNED_STATUS()))
        {
            signButton.setVisibility(View.GONE);
            cancelCheckButton.setVisibility(View.GONE);
            waitLoanButton.setVisibility(View.GONE);
            cancelSignButton.setVisibility(View.VISIBLE);
        }
        else if("2".equals(doctor.getSIGNED_STATUS()))
        {
            signButton.setVisibility(View.GONE);
            cancelSignButton.setVisibility(View.GONE);
            cancelCheckButton.setVisibility(View.VISIBLE);
            waitLoanButton.setVisibility(View.GONE);
        }
        else if("5".equals(doctor.getSIGNED_STATUS()))
        {
            signButton.setVisibility(View.GONE);
            cancelSignButton.setVisibility(View.GONE);
            cancelCheckButton.setVisibility(View.GONE);
            waitLoanButton.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        // A new Bundle on each click; only the ask, reservation and sign branches fill it and send
        // it.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1,null);
                break;
            case R.id.open_more:
                // The label and icon are chosen from the state briefView reports before
                // openOrCloseText is called on the next step.
                if(briefView.isOpen()){
                    openMoreView.setText(mContext.getResources().getString(R.string.pack_up));
                    Drawable moreDrawable = mContext.getResources().getDrawable(R.drawable.ic_doctor_detail_top_logo);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds
                    // are set to the drawable's minimum size first.
                    moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
                    openMoreView.setCompoundDrawables(null, null, moreDrawable, null);
                }else{
                    openMoreView.setText(mContext.getResources().getString(R.string.more));
                    Drawable moreDrawable = mContext.getResources().getDrawable(R.drawable.ic_doctor_detail_logo1);
                    moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
                    openMoreView.setCompoundDrawables(null, null, moreDrawable, null);
                }
                briefView.openOrCloseText();
                break;
            case R.id.ly_look_for:
                mEventCallBack.onEvent2(8,shopLocation);
                break;
            case R.id.layout_ask:
                // Ask, reservation and video all need a status accepted by isSignedStatus;
                // otherwise a short toast shows and no event is sent.
                if (!isSignedStatus(doctor.getSIGNED_STATUS())){
                    ToastUtil.show(mContext, mContext.getResources().getString(R.string.you_not_signed), 0);
                }else{
                    b.putString("userId", doctor.getDOCTOR_ID());
                    b.putString("userName", doctor.getDOCTOR_NAME());
                    mEventCallBack.onEvent2(6,b);
                }
                break;
            case R.id.layout_reservation:
                if (!isSignedStatus(doctor.getSIGNED_STATUS())){
                    ToastUtil.show(mContext, mContext.getResources().getString(R.string.you_not_signed), 0);
                }else{
                    b.putString("DdoctorID", doctor.getDOCTOR_ID());
                    b.putString("DdoctorName", doctor.getDOCTOR_NAME());
                    mEventCallBack.onEvent2(7,b);
                }
                break;
            case R.id.layout_video:
                if (!isSignedStatus(doctor.getSIGNED_STATUS())){
                    ToastUtil.show(mContext, mContext.getResources().getString(R.string.you_not_signed), 0);
                }else{
                    startVideoCall();
                }
                break;
            case R.id.tv_more_evaluation:
                // Sends the doctor id string itself as the payload of event 5 rather than a
                // Bundle.
                mEventCallBack.onEvent2(5,doctor.getDOCTOR_ID());
                break;
            case R.id.bt_sign:
                // Signing is not gated by status; the doctor id is sent in a Bundle as event 3.
                b.putString("doctorID", doctor.getDOCTOR_ID());
                mEventCallBack.onEvent2(3,b);
                break;
            default:
                break;
        }
    }

    private boolean isSignedStatus(String signStatus) {
        // Only "1", "5" and "7" count as signed; null and every other value do not.
        return "1".equals(signStatus) || "5".equals(signStatus) || "7".equals(signStatus);
    }

    @SuppressLint("ShowToast")
	private void startVideoCall() {
        // No call is attempted while the chat client reports no server connection; a toast with
        // duration 0, the short length, is shown instead.
        if (!EMChatManager.getInstance().isConnected())
            Toast.makeText(mContext, R.string.not_connect_to_server, 0).show();
        else {
            // The call screen gets the doctor id as usernumber, the doctor name as username, and
            // isComingCall false for an outgoing call.
            mContext.startActivity(new Intent(mContext, VideoCallActivity.class).putExtra("usernumber", doctor.getDOCTOR_ID())
                    .putExtra("isComingCall", false).putExtra("username", doctor.getDOCTOR_NAME()));
        }
    }
    /**
     * 排班表适配器
     */
    class ScheduleAdapter extends BaseAdapter{

        private Context context;
        private List<String> items;
        private LayoutInflater inflater;

        /**
         * The given labels are copied into a list owned by the adapter, so later changes to the
         * caller's list do not reach the grid.
         */
        public ScheduleAdapter(Context context, List<String> items){
            this.context = context;
            inflater = LayoutInflater.from(context);
            if(this.items==null){
                this.items = new ArrayList<String>();
                this.items.clear();
            }else{
                this.items.clear();
            }
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ScheduleHolder holder = null;
            if(convertView==null){
                convertView = inflater.inflate(R.layout.jkx_paiban_item,null);
                holder = new ScheduleHolder();
                holder.valueView = (TextView)convertView.findViewById(R.id.value);
                convertView.setTag(holder);
            }else{
                holder = (ScheduleHolder)convertView.getTag();
            }
            // "0" shows an empty cell, "1" the zuoban text in dark grey (51,51,51), and "2" the
            // suifang text in light grey (153,153,153). The date, forenoon and afternoon labels
            // are light grey, and anything else, including the weekday headers and other schedule
            // characters, shows as given in orange (255,148,77).
            if(items.get(position).equals("0")){
                holder.valueView.setText("");
            }else if(items.get(position).equals("1")){
                holder.valueView.setText(mContext.getResources().getString(R.string.zuoban));
                holder.valueView.setTextColor(Color.rgb(51, 51, 51));
            }else if(items.get(position).equals("2")){
                holder.valueView.setText(mContext.getResources().getString(R.string.suifang));
                holder.valueView.setTextColor(Color.rgb(153, 153, 153));
            }else if(items.get(position).equals(mContext.getResources().getString(R.string.date))
                    ||items.get(position).equals(mContext.getResources().getString(R.string.forenoon))
                    ||items.get(position).equals(mContext.getResources().getString(R.string.afternoon))){
                holder.valueView.setTextColor(Color.rgb(153, 153, 153));
                holder.valueView.setText(items.get(position));
            }else{
                holder.valueView.setTextColor(Color.rgb(255, 148, 77));
                holder.valueView.setText(items.get(position));
            }
            return convertView;
        }

        class ScheduleHolder {
            TextView valueView;
        }

    }
    /**
     * 评价列表适配器，只显示第一条评价
     */
    class EvaluationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // At most one row is shown: a list of 12 evaluations still gives a count of 1, so
            // getView is only asked for position 0.
            return evaluations == null ? 0 : Math.min(1, evaluations.size());
        }

        @Override
        public Object getItem(int position) {
            return evaluations == null ? null : evaluations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EvaluationHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_evaluation_item, null);
                holder = new EvaluationHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                holder.scoreRatingBar = (RatingBar) convertView.findViewById(R.id.doctor_rating);
                convertView.setTag(holder);
            } else {
                holder = (EvaluationHolder) convertView.getTag();
            }
            // getItem is used directly, so this relies on evaluations being non-null whenever
            // getCount has returned more than zero.
            JkxSignDoctorEvaluationResponse doctorEvaluation = (JkxSignDoctorEvaluationResponse) getItem(position);
            holder.nameView.setText(doctorEvaluation.getRESIDENT_NAME());
            holder.timeView.setText(doctorEvaluation.getTIME());
            holder.contentView.setText(doctorEvaluation.getCONTENT());
            int rating = 0;
            try {
                // A score that is not a plain integer, or null, leaves the stars at 0.
                rating = Integer.valueOf(doctorEvaluation.getSCORE());
            } catch (NumberFormatException e) {
            }
            holder.scoreRatingBar.setRating(rating);
            return convertView;
        }

        class EvaluationHolder {
            TextView nameView;
            TextView timeView;
            TextView contentView;
            RatingBar scoreRatingBar;
        }

    }
    public void setEvaluations(ArrayList<JkxSignDoctorEvaluationResponse> list){
        // A null list is ignored and the earlier evaluations stay on screen; otherwise the
        // contents are copied into this view's own list.
        if(list!=null)
        {
            if(evaluations==null) {
                evaluations = new ArrayList<JkxSignDoctorEvaluationResponse>();
            }
            evaluations.clear();
            evaluations.addAll(list);
            // The count label shows the full list size while the list shows one row; for 12
            // evaluations it reads "(12" plus the people_evaluate text plus ")". This needs
            // bindDetailViews to have run, because it uses evaluationNumView and
            // evaluationAdapter.
            evaluationNumView.setText("("+evaluations.size()+mContext.getResources().getString(R.string.people_evaluate)+")");
            evaluationAdapter.notifyDataSetChanged();
        }
    }
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
    /**
     * 根据医生ID获取医生详情
     */
    public void requestDoctorDetail(){
        // Nothing is sent until setDoctorId has given a non-null id; the request then goes out as
        // event 10.
        if(doctorId!=null){
            DoctorDetailRequest2 ddr = new DoctorDetailRequest2();
            ddr.setDoctorId(doctorId);
            mEventCallBack.onEvent2(10,ddr);
        }
    }
}
