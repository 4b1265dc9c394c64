/*
 * Shows the user's signed doctors in a pull-to-refresh, load-more list and nearby doctors in a
 * grid, and reports each user action to the host as a numbered event through
 * mEventCallBack.onEvent2: 1 for back, 2 for a page request, 3 for a doctor click and 4 for a
 * withdrawal request. Page requests go out as event 2 with the shared pageRequest, and results
 * come back through showSignDoctors, showNearDoctors and completeLoading. The isRefresh flag, set
 * by onRefresh or onLoadMore, decides whether a result replaces or extends the list and which
 * loading indicator completeLoading stops. Both adapters read the page's lists directly, so every
 * change to a list is followed by notifyDataSetChanged.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.CustomNoScrollGridView;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

/**
 * 我的签约医生
 */
public class MySignDoctorPage extends BaseJkxFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
    private ArrayList<JkxSignDoctorResponse> mySignDoctors;//我签约的医生
    private ArrayList<JkxSignDoctorResponse> nearDoctors;//周边的医生
    private DragListView signDoctorList = null;//签约医生列表
    private CustomNoScrollGridView nearDoctorGrid;//周边医生列表
    private SignDoctorAdapter signDoctorAdapter;
    private NearDoctorAdapter nearDoctorAdapter;
    private LinearLayout emptyView;//空页面
    private LinearLayout nearLayout;//周边医生布局
    private View grayLine;//灰线

    /**
     * Starts true, so the first result replaces the list. Only onRefresh and onLoadMore change it,
     * and it stays set until the next of those calls.
     */
    private Boolean isRefresh = true;
    /**
     * One request object is reused for every page request, and each send overwrites its page
     * number and page size.
     */
    private DoctorDetailRequest2 pageRequest = new DoctorDetailRequest2();


    public MySignDoctorPage(Context context, EventCallback callback) {
        super(context, callback);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated without a parent; the base class is given the root through mJkxView, and every
        // later findViewById call searches this view.
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_my_sign_doctor_view, null);

    }

    @Override
    protected void initJkxData() {
        //标题栏
        initTitleBar();
        //初始化页面
        initViews();
    }


    //初始化标题栏
    private void initTitleBar() {
        Button leftBtn = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        final TextView jkxTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        jkxTitle.setText(mContext.getResources().getString(R.string.my_doctor));

        final TextView rightJkxTitle = (TextView) mJkxView
                .findViewById(R.id.jkx_title_right);
        rightJkxTitle.setText(mContext.getResources().getString(R.string.apply_surrender));
        rightJkxTitle.setOnClickListener(this);
    }

    private void initViews() {
        //初始化签约医生列表
        signDoctorList = (DragListView) mJkxView
                .findViewById(R.id.sign_doctor_list);
        nearDoctorGrid = (CustomNoScrollGridView) mJkxView.findViewById(R.id.gv_near_doctor);
        emptyView = (LinearLayout) mJkxView.findViewById(R.id.empty);
        nearLayout = (LinearLayout) mJkxView.findViewById(R.id.layout_near);
        grayLine = mJkxView.findViewById(R.id.gray_line);

        signDoctorList.setOnItemClickListener(this);
        signDoctorList.setOnRefreshListener(this);
        signDoctorAdapter = new SignDoctorAdapter();
        signDoctorList.setAdapter(signDoctorAdapter);

        nearDoctorAdapter = new NearDoctorAdapter();
        nearDoctorGrid.setAdapter(nearDoctorAdapter);
        nearDoctorGrid.setOnItemClickListener(this);


    }

    /**
     * Lets an external handler also receive the back button's events through ViewHandlerUtil,
     * alongside the click listener set in initTitleBar.
     */
    public void bindHandler(Handler handler) {
        View leftBtn = mJkxView.findViewById(R.id.jkx_title_left_btn);
        ViewHandlerUtil.bindHandler(leftBtn, handler);
    }

    /**
     * Sends the current PAGE_No without touching isRefresh, so the result is handled in whatever
     * mode was last set. Before any refresh or load-more, that mode is refresh.
     */
    public void requestSignDoctors() {
        pageRequest.setPAGE_NO(PAGE_No);
        pageRequest.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, pageRequest);
    }

    /**
     * A null list hides both the nearby section and the gray line. Any non-null list, even an
     * empty one, shows the section and copies its rows into nearDoctors, which the grid adapter
     * reads.
     */
    public void showNearDoctors(ArrayList<JkxSignDoctorResponse> list) {
        if(list == null){
            nearLayout.setVisibility(View.GONE);
            grayLine.setVisibility(View.GONE);
        }else{
            nearLayout.setVisibility(View.VISIBLE);
            if(nearDoctors == null){
                nearDoctors = new ArrayList<JkxSignDoctorResponse>();
            }
            nearDoctors.clear();
            nearDoctors.addAll(list);
            nearDoctorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On refresh the list is replaced. A null result clears it, notifies the adapter and shows
     * the empty view. On load more, a null result changes nothing.
     */
    public void showSignDoctors(ArrayList<JkxSignDoctorResponse> list) {
        if (mySignDoctors == null) {
            mySignDoctors = new ArrayList<JkxSignDoctorResponse>();
        }
        if (isRefresh) {
            mySignDoctors.clear();
            if (list == null){
                //为空页面显示空数据
                emptyView.setVisibility(View.VISIBLE);
                // The list was just cleared, so the adapter must be told even though there are no
                // new rows.
                signDoctorAdapter.notifyDataSetChanged();
                return;
            }
            emptyView.setVisibility(View.GONE);
            mySignDoctors.addAll(list);
        } else {
            if (list == null) return;
            // 本页中尚未显示的条数
            int addCount = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + list.size()
                    - signDoctorAdapter.getCount();
            if (addCount > 0) {

                // Takes addCount rows from the end of the page, skipping the leading rows that are
                // already shown. They are appended in page order.
                int j = 0;
                // In the example, the start index is 10-5 = 5, so rows 5 to 9 are appended. If
                // addCount exceeds the page size (5 shown, 1*10+10-5 = 15), the start is clamped
                // to 0 and the whole page is appended.
                for (int i = Math.max(0, list.size() - addCount); i < list.size(); i++) {
                    mySignDoctors.add(list.get(i));
                    if (++j == addCount) {
                        break;
                    }
                }
            }
        }
        signDoctorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            case R.id.jkx_title_right:
                //申请退签
                if (mySignDoctors == null || mySignDoctors.size() == 0) return;
                Bundle bundle = new Bundle();
                // Only the first signed doctor is passed to the host, under the key "sign_doctor".
                bundle.putSerializable("sign_doctor", mySignDoctors.get(0));
                mEventCallBack.onEvent2(4, bundle);
                break;

        }
    }

    /**
     * Must run after a result arrives. It reads isRefresh at call time, so it should be called
     * before another refresh or load-more changes the mode.
     */
    public void completeLoading() {
        if (signDoctorList != null) {
            if (isRefresh) {
                signDoctorList.onRefreshComplete(true);// 完成下拉刷新
            } else {
                signDoctorList.onLoadMoreComplete(true);// 完成加载更多
            }
        }
    }

    // 刷新
    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always asks for page "0" and also resets PAGE_No, so a later
        // requestSignDoctors starts from the first page too.
        PAGE_No = "0";
        pageRequest.setPAGE_NO(PAGE_No);
        pageRequest.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, pageRequest);
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (signDoctorAdapter == null) {
            // This branch sends page "0" but leaves PAGE_No unchanged.
            pageRequest.setPAGE_NO("0");
        } else {
            // The page number is the shown row count divided by the page size, using integer
            // division. With 15 rows and size 10 this asks for page 1 again, and showSignDoctors
            // appends only the 5 rows beyond those already shown.
            PAGE_No = String.valueOf(signDoctorAdapter.getCount() / (Integer.parseInt(PAGE_SIZE)));
            pageRequest.setPAGE_NO(PAGE_No);
        }
        mEventCallBack.onEvent2(2, pageRequest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // The list and the grid share this listener, so the adapter type tells them apart. Grid
        // positions index nearDoctors directly.
        if(adapter instanceof NearDoctorAdapter){
            JkxSignDoctorResponse jkxDoctor = (JkxSignDoctorResponse) adapter.getItem(position);
            mEventCallBack.onEvent2(3, jkxDoctor);
        }else{
            // Subtracts one, so list position 1 selects the first signed doctor.
            JkxSignDoctorResponse jkxDoctor = mySignDoctors.get(position-1);
            mEventCallBack.onEvent2(3, jkxDoctor);
        }
    }

    //签约医生适配器
    class SignDoctorAdapter extends BaseAdapter {
        /**
         * Holds the name of the most recently drawn team-leader row; each such row overwrites it.
         */
        private String presideDoctorName = "";

        @Override
        public int getCount() {
            // Reads the page's list directly, so the count is zero until showSignDoctors first
            // runs.
            return mySignDoctors == null ? 0 : mySignDoctors.size();
        }

        @Override
        public Object getItem(int position) {
            return mySignDoctors == null ? null : mySignDoctors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SignDoctorHolder holder;
            // A new row view is inflated and its child views are looked up once, then stored as
            // the tag. Recycled views reuse that holder.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_sign_doctor_item, null);
                holder = new SignDoctorHolder();
                holder.avatar = (CircleImageView) convertView
                        .findViewById(R.id.iv_image);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.tv_name);
                holder.jobTitleView = (TextView) convertView.findViewById(R.id.tv_jobtitle);
                holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
                holder.signNumberView = (TextView) convertView.findViewById(R.id.tv_sign_number);
                holder.serviceNumberView = (TextView) convertView.findViewById(R.id.tv_service_number);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
                holder.satisfactionView = (TextView) convertView.findViewById(R.id.tv_satisfaction);
                holder.marginView = convertView.findViewById(R.id.marginDistance);
                holder.teamView = (TextView) convertView.findViewById(R.id.tv_team);
                holder.signFamilyNumView = (TextView)convertView.findViewById(R.id.tv_sign_family_num);

                convertView.setTag(holder);
            } else {
                holder = (SignDoctorHolder) convertView.getTag();
            }
            JkxSignDoctorResponse jkxDoctor = (JkxSignDoctorResponse) getItem(position);
            // A team leader row shows the margin, the team label and the address. Other rows hide
            // them explicitly, because a recycled view keeps the visibility it had before.
            if ("1".equals(jkxDoctor.getIS_PRESIDE())) {//团队长
                holder.marginView.setVisibility(View.VISIBLE);
                holder.teamView.setText(mContext.getResources().getString(R.string.team_leader));
                holder.teamView.setVisibility(View.VISIBLE);
                holder.addressView.setVisibility(View.VISIBLE);
                presideDoctorName = jkxDoctor.getDOCTOR_NAME();
            } else {
                holder.marginView.setVisibility(View.GONE);
                holder.teamView.setVisibility(View.GONE);
                holder.addressView.setVisibility(View.GONE);
            }
            holder.signFamilyNumView.setText(mContext.getResources().getString(R.string.signed_family)+jkxDoctor.getSIGNED_FNUM());
            holder.nameView.setText(jkxDoctor.getDOCTOR_NAME());
            holder.addressView.setText(jkxDoctor.getBASEAGENCY_NAME());
            holder.jobTitleView.setText(jkxDoctor.getDOCTOR_JOBTITLE());
            holder.signNumberView.setText(mContext.getResources().getString(R.string.sign) + jkxDoctor.getSIGNED_NUM() + mContext.getResources().getString(R.string.people));
            holder.serviceNumberView.setText(mContext.getResources().getString(R.string.service_quantity) + jkxDoctor.getSERVER_NUM() + mContext.getResources().getString(R.string.times));
            holder.satisfactionView.setText(mContext.getResources().getString(R.string.satisfaction_degree) + jkxDoctor.getSATISFACTION() + "%");
            // Status "1" shows the signed label and "2" shows the pending label. Any other value
            // hides the status view so that a recycled row does not keep a stale label.
            if ("1".equals(jkxDoctor.getSIGNED_STATUS())) {//已签约审核通过
                holder.statusView.setText(mContext.getResources().getString(R.string.already_signed));
                holder.statusView.setVisibility(View.VISIBLE);

            } else if ("2".equals(jkxDoctor.getSIGNED_STATUS())) {//待审核
                holder.statusView.setText(mContext.getResources().getString(R.string.wait_check));
                holder.statusView.setVisibility(View.VISIBLE);
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            // Options are built on every bind: images are cached in memory and on disc, and the
            // default doctor drawable shows while loading or when the image URI is empty.
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .cacheInMemory().cacheOnDisc()
                    .showImageOnLoading(R.drawable.ic_doctor_default)
                    .showImageForEmptyUri(R.drawable.ic_doctor_default)
                    .build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                    jkxDoctor.getDOCTOR_IMG(),
                    holder.avatar, options);
            return convertView;
        }


        /**
         * Caches the row's child views so that rebinding a recycled row needs no lookups.
         */
        class SignDoctorHolder {
            CircleImageView avatar;
            TextView nameView;
            TextView jobTitleView;
            TextView addressView;
            TextView signNumberView;
            TextView serviceNumberView;
            TextView statusView;
            TextView satisfactionView;
            View marginView;
            TextView teamView;
            TextView signFamilyNumView;
        }
    }

    /**
     * Binds nearDoctors to grid cells the same way SignDoctorAdapter binds its rows, but fills
     * only the name and the avatar.
     */
    class NearDoctorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return nearDoctors == null ? 0 : nearDoctors.size();
        }

        @Override
        public Object getItem(int position) {
            return nearDoctors == null ? null : nearDoctors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NearDoctorHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_near_doctor_item, null);
                holder = new NearDoctorHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);

                convertView.setTag(holder);
            } else {
                holder = (NearDoctorHolder) convertView.getTag();
            }
            JkxSignDoctorResponse jkxDoctor = (JkxSignDoctorResponse) getItem(position);
            holder.nameView.setText(jkxDoctor.getDOCTOR_NAME());

            com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .cacheInMemory().cacheOnDisc()
                    .showImageOnLoading(R.drawable.ic_doctor_default)
                    .showImageForEmptyUri(R.drawable.ic_doctor_default)
                    .build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                    jkxDoctor.getDOCTOR_IMG(),
                    holder.avatar, options);
            return convertView;
        }

        class NearDoctorHolder {
            ImageView avatar;
            TextView nameView;
        }
    }
}
