/*
 * Shows a paged list of doctors, lets the user mark one, and on confirm passes that choice to the
 * EventCallback in one of three shapes chosen from the arguments bundle. Page requests go out
 * through the callback with code 2, from requestFirstPage, onRefresh (pull down) and onLoadMore,
 * and the host answers by calling showDoctors and then finishRefresh. The isRefreshing flag is set
 * by whichever request was sent. It decides whether showDoctors replaces or appends rows, and
 * which completion finishRefresh reports to the list. Selection is kept both as a flag on each
 * JkxSignDoctorResponse and in the selectedDoctor field. setArguments has to run before the
 * confirm button is pressed, because onClick reads args.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*******************************************************************************
 * 说明：选择医生界面
 ******************************************************************************/
public class ChooseDoctorView extends BaseJkxFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
    /**
     * Caller-supplied bundle read only by onClick: its come_from_purchase and come_from_selfhelp
     * entries choose the confirm path, and RECORD_ID, RECORD_TYPE and MEMBER_ID fill the
     * CommentRequest on the default path.
     */
    private Bundle args;
    /**
     * Set by onItemClick and null until a row is tapped; the selfhelp and default confirm paths
     * check it before sending anything.
     */
    private JkxSignDoctorResponse selectedDoctor;
    private SignDoctorAdapter adapter;
    private DragListView listView;
    /**
     * Starts true so the first page replaces the list; onRefresh sets it true and onLoadMore
     * false, and both showDoctors and finishRefresh branch on it.
     */
    private Boolean isRefreshing = true;
    /**
     * One request object is created in the constructor and reused for every page request, with its
     * page fields overwritten each time.
     */
    private DoctorDetailRequest2 request;
    /**
     * Backing list for the adapter, created on the first non-null showDoctors call; until then the
     * adapter reports zero rows.
     */
    private ArrayList<JkxSignDoctorResponse> doctorList;
    private String signKey;

    public ChooseDoctorView(Context context, EventCallback callback) {
        super(context, callback);
        request = new DoctorDetailRequest2();
    }

    @Override
    protected void createJkxLayout() {
        // The root view is inflated without a parent; initJkxData then looks up the title bar and
        // list inside it.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_choose_sign_doctor_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initList();
    }

    private void initTitleBar() {
        Button lbtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        Button rbtn = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        lbtn.setVisibility(View.VISIBLE);
        rbtn.setVisibility(View.VISIBLE);
        TextView text = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        text.setText("选择医生");
        rbtn.setText("确定");
        lbtn.setOnClickListener(this);
        rbtn.setOnClickListener(this);
    }

    private void initList() {
        listView = (DragListView) mJkxView.findViewById(R.id.choose_doctor_list);
        TextView emptyView = (TextView) mJkxView.findViewById(R.id.empty);
        // The list shows this TextView in place of rows while the adapter is empty.
        listView.setEmptyView(emptyView);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        adapter = new SignDoctorAdapter();
        listView.setAdapter(adapter);
    }

    public void bindTitleHandler(Handler titleHandler) {
        // Binds the handler to the left title button.
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), titleHandler);
    }

    /**
     * Always asks for page "0" and is the only request here that carries signKey; it leaves
     * isRefreshing unchanged, so rows are replaced only if the flag is still true from its start
     * or from a previous onRefresh.
     */
    public void requestFirstPage() {
        request.setPAGE_NO("0");
        request.setPAGE_SIZE(PAGE_SIZE);
        request.setSignKey(signKey);
        mEventCallBack.onEvent2(2, request);
    }

    public void setArguments(Bundle args) {
        this.args = args;
    }

    /**
     * 现实签约团队医生
     */
    public void showDoctors(ArrayList<JkxSignDoctorResponse> doctors) {
        // A null page is ignored entirely: no rows change and the adapter is not notified.
        if (doctors != null) {
            if (doctorList == null) {
                doctorList = new ArrayList<JkxSignDoctorResponse>();
            }
            if (isRefreshing) {
                doctorList.clear();
                doctorList.addAll(doctors);
            } else {// load more
                // Number of rows that come before the requested page, e.g. PAGE_No "1" with
                // PAGE_SIZE "10" gives 10.
                int loadedNumBefore = Integer.parseInt(this.PAGE_No) * Integer.parseInt(PAGE_SIZE);
                // How many rows of this page are new: with 10 before, a full page of 10 and 15
                // rows already shown, 10 + 10 - 15 = 5, so only the last five doctors of the page
                // are appended and the five already listed are not duplicated.
                int realloaded = loadedNumBefore + doctors.size() - adapter.getCount();
                if (realloaded > 0) {
                    int start = 0;
                    // The last realloaded rows of the page are taken in page order. If realloaded
                    // is zero or less, nothing is added.
                    for (int i = Math.max(0, doctors.size() - realloaded); i < doctors.size(); i++) {
                        doctorList.add(doctors.get(i));
                        start++;
                        if (start == realloaded) {
                            break;
                        }
                    }
                }
            }
            // Runs on both paths so the list redraws, including after a refresh that returned an
            // empty page.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The left button sends code 1 with no payload; the right confirm button sends code 4 or 3
        // depending on where the screen was opened from.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            case R.id.jkx_title_right_btn:
                // Purchase path: sends the selected doctor under "select_doctor" with code 4
                // without checking it, so a missing selection is passed on as null.
                if ("purchase".equals(args.getString("come_from_purchase"))) {
                    Map<String, JkxSignDoctorResponse> result = new HashMap<String, JkxSignDoctorResponse>();
                    result.put("select_doctor", selectedDoctor);
                    mEventCallBack.onEvent2(4, result);
                } else if ("selfhelp".equals(args.getString("come_from_selfhelp"))) {
                    if (selectedDoctor == null) {
                        ToastUtil.show(mContext, "请选择医生！", Toast.LENGTH_SHORT);
                    } else {
                        Map<String, String> info = new HashMap<String, String>();
                        info.put("doctor_id", selectedDoctor.getDOCTOR_ID());
                        info.put("doctor_name", selectedDoctor.getDOCTOR_NAME());
                        info.put("doctor_baseagency_name", selectedDoctor.getBASEAGENCY_NAME());
                        mEventCallBack.onEvent2(4, info);
                    }
                } else {
                    // Default path: needs a selection, then builds a CommentRequest from the
                    // record fields in args, the doctor id and the current coordinates, and sends
                    // it with code 3.
                    if (selectedDoctor == null) {
                        ToastUtil.show(mContext, "请选择医生！", Toast.LENGTH_SHORT);
                    } else {
                        CommentRequest req = new CommentRequest();
                        req.setRecordId(args.getString("RECORD_ID"));
                        req.setDoctorId(selectedDoctor.getDOCTOR_ID());
                        req.setRecordType(args.getString("RECORD_TYPE"));
                        req.setMemberId(args.getString("MEMBER_ID"));
                        // String concatenation turns the numeric coordinates into text for the
                        // request.
                        req.setLongitude("" + getLongtitude());
                        req.setLatitude("" + getLattitude());
                        mEventCallBack.onEvent2(3, req);
                    }
                }
                break;
        }
    }

    /**
     * Called by the host after a page answer; does nothing if the list has not been set up yet.
     */
    public void finishRefresh() {
        if (listView != null) {
            if (isRefreshing) {
                listView.onRefreshComplete(true);
            } else {
                listView.onLoadMoreComplete(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh always asks for page 0 and marks the next showDoctors call to
        // replace every row.
        isRefreshing = true;
        PAGE_No = "0";
        request.setPAGE_NO(PAGE_No);
        request.setPAGE_SIZE(PAGE_SIZE);

        mEventCallBack.onEvent2(2, request);
    }

    @Override
    public void onLoadMore() {
        this.isRefreshing = false;
        // adapter is created in initList, so the null branch only applies if loading starts before
        // initJkxData.
        if (adapter == null) {
            request.setPAGE_NO("0");
        } else {
            // Page index of the next row by integer division: 15 rows shown with PAGE_SIZE "10"
            // gives page "1". That page is requested again so that showDoctors can append its five
            // missing rows.
            PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
            request.setPAGE_NO(PAGE_No);
        }
        request.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, request);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one before indexing, so list position 1 maps to doctorList
        // index 0; the flag below uses the same offset.
        selectedDoctor = (JkxSignDoctorResponse) adapter.getItem(position - 1);
        // Clearing every flag first keeps at most one doctor marked, which the radio buttons then
        // reflect.
        for (JkxSignDoctorResponse d : doctorList) {
            d.setIsSelected(false);
        }
        doctorList.get(position - 1).setIsSelected(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 签约团队医生Adapter
     */
    class SignDoctorAdapter extends BaseAdapter {
        private String teamLeaderName = "";

        @Override
        public int getCount() {
            return doctorList == null ? 0 : doctorList.size();
        }

        @Override
        public Object getItem(int position) {
            return doctorList == null ? null : doctorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row inflates the item layout and keeps its child views in a
            // holder stored as the tag, and a recycled row reuses that holder.
            SignDoctorViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_sign_doctor_item, null);
                holder = new SignDoctorViewHolder();
                holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_image);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_jobtitle);
                holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
                holder.signCountView = (TextView) convertView.findViewById(R.id.tv_sign_number);
                holder.serviceCountView = (TextView) convertView.findViewById(R.id.tv_service_number);
                holder.checkBox = (RadioButton) convertView.findViewById(R.id.rb_choose_doctor);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
                holder.satisfactionView = (TextView) convertView.findViewById(R.id.tv_satisfaction);
                holder.divider = convertView.findViewById(R.id.marginDistance);
                holder.teamView = (TextView) convertView.findViewById(R.id.tv_team);
                holder.familyCountView = (TextView) convertView.findViewById(R.id.tv_sign_family_num);
                convertView.setTag(holder);
            } else {
                holder = (SignDoctorViewHolder) convertView.getTag();
            }
            JkxSignDoctorResponse data = (JkxSignDoctorResponse) this.getItem(position);
            // 医生姓名
            holder.nameView.setText(data.getDOCTOR_NAME());
            // 医院
            holder.addressView.setText(data.getBASEAGENCY_NAME());
            // 医生职称
            holder.titleView.setText(data.getDOCTOR_JOBTITLE());
            // 签约家庭团队数
            holder.familyCountView.setText("签约家庭 " + data.getSIGNED_FNUM());
            // 签约人数
            holder.signCountView.setText("签约" + data.getSIGNED_NUM() + "人");
            // 服务数量
            holder.serviceCountView.setText("服务量" + data.getSERVER_NUM() + "次");
            // The radio button is display only and not clickable, so the selection changes only
            // through onItemClick and the isSelected flag.
            holder.checkBox.setClickable(false);
            holder.checkBox.setChecked(data.getIsSelected());

            // 设置圆形图片
            com.nostra13.universalimageloader.core.DisplayImageOptions options =
                    new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.ic_doctor_default)
                            .showImageForEmptyUri(R.drawable.ic_doctor_default).build();

            // Loads the avatar from the doctor's image address with memory and disc caching, and
            // shows the default doctor drawable while loading or when the address is empty.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.getDOCTOR_IMG(), holder.avatarView, options);

            // A "1" in IS_PRESIDE marks the team leader: that row shows the divider, the team
            // leader label and the hospital line, and other rows hide them. Both branches set the
            // visibility because recycled rows keep their previous state.
            if ("1".equals(data.getIS_PRESIDE())) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.teamView.setVisibility(View.VISIBLE);
                holder.addressView.setVisibility(View.VISIBLE);
                holder.teamView.setText("团队负责人");
                teamLeaderName = data.getDOCTOR_NAME();
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.teamView.setVisibility(View.GONE);
                holder.addressView.setVisibility(View.GONE);
            }
            holder.checkBox.setClickable(false);
            holder.checkBox.setChecked(data.getIsSelected());
            holder.satisfactionView.setText("满意度" + data.getSATISFACTION() + "%");
            // "1" labels the doctor as signed and "2" as pending review; any other value hides the
            // status view.
            if ("1".equals(data.getSIGNED_STATUS())) {
                holder.statusView.setText("已签约");
            } else if ("2".equals(data.getSIGNED_STATUS())) {
                holder.statusView.setText("待审核");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Caches the child views of one row, so getView looks them up only when a row is first
         * inflated.
         */
        class SignDoctorViewHolder {
            CircleImageView avatarView;
            TextView nameView;
            TextView titleView;
            TextView addressView;
            TextView signCountView;
            TextView serviceCountView;
            RadioButton checkBox;
            TextView statusView;
            TextView satisfactionView;
            View divider;
            TextView teamView;
            TextView familyCountView;
        }
    }
}
