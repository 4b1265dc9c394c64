/*
 * Shows a resident's signed doctor and a timeline of that signing's records. After the base class
 * inflates jkx_sign_record_detail, initJkxData wires the views. A caller then fills the header
 * with showDoctor, which also keeps the record that sendRecordRequest and the header tap send out
 * through the event callback. The timeline rows come back through setRecords, which copies them
 * into the field the inner adapter reads. Back, header tap and record request go out as event
 * codes 1, 6 and 5, and the first timeline row is drawn as the newest state.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Ward;
import com.talsadex.client.rsp.obj.JkxSignRecordDetailResponse;
import com.talsadex.client.rsp.obj.JkxSignRecordResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;

import java.util.ArrayList;

/**
 * 功能: 签约详情
 */
public class DoctorRecordDetailView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Single request object reused for every record fetch; only its ward name is set, and it is
     * set to the signed id.
     */
    private Ward request = new Ward();
    private Boolean isRefresh=true;
    private TextView doctorName;
    private TextView doctorTitle;
    private TextView teamName;
    private TextView baseAgencyName;
    private CircleImageView doctorImage;
    /**
     * Doctor summary kept from showDoctor; sendRecordRequest and the header click both read it, so
     * showDoctor must run before either.
     */
    private JkxSignRecordResponse record;
    private ListView recordList;
    private RecordAdapter adapter;
    private TextView emptyView;
    /**
     * Created by the first setRecords call and reused after that, so the adapter's null checks
     * only matter until data first arrives.
     */
    private ArrayList<JkxSignRecordDetailResponse> records;

    public DoctorRecordDetailView(Context context, EventCallback eventCallBack) {
        super(context, eventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_record_detail, null);
    }

    @Override
    protected void initJkxData() {
        // Both steps look up children of mJkxView, so createJkxLayout must already have inflated
        // it.
        initTitleBar();
        initViews();
    }

    public void bindHandler(Handler handler) {
        // The handler is bound to the title text view, not to the back button as in the evaluation
        // list.
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    private void initTitleBar(){
        Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(mContext.getResources().getString(R.string.sign_record));
    }

    /**
     * 设置居民签约的医生信息
     */
    public void showDoctor(JkxSignRecordResponse record){
        this.record = record;
        // An empty image URL, or one still loading, shows the default doctor drawable instead of
        // leaving the circle blank.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_doctor_default)
                .showImageForEmptyUri(R.drawable.ic_doctor_default).build();
        // Needs the views found in initViews; called before initJkxData, these fields are still
        // null.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(record.getDOCTOR_IMG(), doctorImage, options);
        doctorName.setText(record.getDOCTOR_NAME());
        doctorTitle.setText(record.getDOCTOR_TITLE());
        teamName.setText(record.getTEAM_NAME());
        baseAgencyName.setText(record.getBASEAGENCY_NAME());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            case R.id.rl_doctor_detail:
                // Passes the whole kept record so the receiver can open that doctor's detail.
                mEventCallBack.onEvent2(6, record);
                break;
            default:
                break;
        }

    }

    public void sendRecordRequest(){
        // The signed id travels in the ward-name field of the reused request; with no record kept,
        // this line fails before any event is sent.
        request.setWardName(record.getSIGNED_ID());
        mEventCallBack.onEvent2(5, request);
    }

    private void initViews() {
        ((RelativeLayout)mJkxView.findViewById(R.id.rl_doctor_detail)).setOnClickListener(this);
        recordList = (ListView) mJkxView.findViewById(R.id.hospital_list);
        adapter = new RecordAdapter();
        recordList.setOnItemClickListener(this);
        recordList.setAdapter(adapter);

        emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
        // The list switches to the search_empty text by itself whenever getCount returns 0.
        recordList.setEmptyView(emptyView);
        doctorImage = (CircleImageView)mJkxView.findViewById(R.id.doctor_img);
        doctorName = (TextView)mJkxView.findViewById(R.id.name);
        doctorTitle = (TextView)mJkxView.findViewById(R.id.zhiye);
        teamName = (TextView)mJkxView.findViewById(R.id.tuandui);
        baseAgencyName = (TextView)mJkxView.findViewById(R.id.shequ);
    }


    public void setRecords(ArrayList<JkxSignRecordDetailResponse> records){
        if(this.records == null){
            this.records = new ArrayList<JkxSignRecordDetailResponse>();
        }

        // A null list leaves the old rows in place and only redraws, while a non-null empty list
        // clears them, so the empty view appears.
        if(records == null){
            adapter.notifyDataSetChanged();
        } else {
            this.records.clear();
            this.records.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    class RecordAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Reads the outer records field, so the count stays 0 until setRecords has run once.
            return records == null ? 0 : records.size();
        }

        @Override
        public Object getItem(int position) {
            return records == null ? null : records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            View view;
            ViewHolder vh;
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.jkx_sign_record_detail_item, null);
                vh = new ViewHolder();
                vh.icon = (ImageView) view.findViewById(R.id.img);
                vh.title = (TextView) view.findViewById(R.id.title);
                vh.cause = (TextView)view.findViewById(R.id.cause);
                vh.datetime = (TextView) view.findViewById(R.id.datetime);
                vh.remarks = (TextView) view.findViewById(R.id.remarks);
                vh.line = view.findViewById(R.id.line);
                vh.line1 = view.findViewById(R.id.line1);
                vh.hitView = view.findViewById(R.id.hit_view);
                vh.hintView = view.findViewById(R.id.hint_view);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            // Reads the outer list directly; getCount keeps position within its size.
            JkxSignRecordDetailResponse group = records.get(position);
            vh.title.setText(group.getTYPE());
            // Each optional field sets visibility in both branches because rows are recycled; a
            // row reused from a record with a reason would otherwise keep showing it.
            if(TextUtils.isEmpty(group.getREASON())){
                vh.cause.setVisibility(View.GONE);
            } else {
                vh.cause.setVisibility(View.VISIBLE);
                // The prefix is chosen by matching TYPE against two localized strings: a TYPE
                // equal to either refusal string gets refused_cause, and any other type with a
                // reason gets jieyue_cause. Example: TYPE equal to sign_refused with REASON "x"
                // shows refused_cause followed by "x".
                if(mContext.getResources().getString(R.string.jieyue_refused).equals(group.getTYPE()) || mContext.getResources().getString(R.string.sign_refused).equals(group.getTYPE())){
                vh.cause.setText(mContext.getResources().getString(R.string.refused_cause) + group.getREASON());
                } else {
                    vh.cause.setText(mContext.getResources().getString(R.string.jieyue_cause) + group.getREASON());
                }
            }

            if(TextUtils.isEmpty(group.getREMARKS())){
                vh.remarks.setVisibility(View.GONE);
            } else {
                vh.remarks.setVisibility(View.VISIBLE);
            }
            // Only rows whose TYPE equals the apply_sign string show hint_view; every other row
            // shows hit_view instead.
            if(mContext.getResources().getString(R.string.apply_sign).equals(group.getTYPE())){
                vh.hitView.setVisibility(View.GONE);
                vh.hintView.setVisibility(View.VISIBLE);
            } else {
                vh.hitView.setVisibility(View.VISIBLE);
                vh.hintView.setVisibility(View.GONE);
            }

            // Text is set even when the remarks view is hidden, so an empty value also clears a
            // recycled row.
            vh.remarks.setText(group.getREMARKS());
            vh.datetime.setText(group.getCTIME());
            // Row 0 is the latest entry: it gets the new-state icon, the line1 connector and a
            // reddish title. Every other row gets a grey dot, the other connector and dark grey
            // text.
            if(position == 0){
                vh.icon.setImageResource(R.drawable.icon_newstate);
                vh.line1.setVisibility(View.VISIBLE);
                vh.line.setVisibility(View.GONE);
                vh.title.setTextColor(Color.rgb(0xf7, 0x4d, 0x4d));
            } else {
                vh.icon.setImageResource(R.drawable.bg_circle_grey);
                vh.line1.setVisibility(View.GONE);
                vh.line.setVisibility(View.VISIBLE);
                vh.title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            }

            return view;
        }

        class ViewHolder {
            ImageView icon;
            TextView title;
            TextView cause;
            TextView remarks;
            TextView datetime;
            View line;
            View line1;
            View hitView;
            View hintView;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
