/*
 * Shows the user's collected hospitals as a paged list with image, level and distance, and
 * forwards taps and back presses to the EventCallback. startFirstLoad builds the query and starts
 * location. LocationReceiver then writes the coordinates into mQuery, stops location and sends the
 * query with code 2, and onRefresh and onLoadMore send the same query again. The host answers with
 * showHospitals and then completeLoading, and isRefresh, set by whichever request went out, picks
 * between replacing and appending rows and decides which completion the list gets. startFirstLoad
 * has to run before onRefresh, onLoadMore or any location callback, since they all use the mQuery
 * it creates.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RequestQuery;
import com.talsadex.client.rsp.obj.JkxSelectCollectHospitalResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class CollectHospitalView extends BaseJkxFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
    private DragListView listView;
    private TextView emptyView;
    private CollectHospitalAdapter adapter;
    private List<JkxSelectCollectHospitalResponse> hospitalList;
    private String shopId;
    /**
     * When false, rows show the default hospital drawable instead of loading pictures.
     */
    private boolean showImages = true;
    /**
     * Created by startFirstLoad; package-private, and read and written by LocationReceiver.
     */
    RequestQuery mQuery;
    /**
     * Created on the first startLocation and reused afterwards; LocationReceiver stops it after a
     * fix.
     */
    LocationClient mLocationClient;
    /**
     * Starts true; startFirstLoad and onRefresh set it true and onLoadMore sets it false.
     */
    private boolean isRefresh = true;

    public CollectHospitalView(Context context, EventCallback callback) {
        super(context, callback);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_collect_hospital_view, null);
    }

    @Override
    protected void initJkxData() {
        Button lbtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        emptyView = (TextView) mJkxView.findViewById(R.id.no_data_des);
        lbtn.setVisibility(View.VISIBLE);
        lbtn.setOnClickListener(this);
        TextView ctext = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        ctext.setText(R.string.hospital_collect_title);
        initList();
    }

    public void setShowImages(boolean showImg) {
        this.showImages = showImg;
    }

    /**
     * Needs initList to have run, since listView is used without a null check.
     */
    public void completeLoading() {
        if (isRefresh) {
            listView.onRefreshComplete(true);
        } else {
            listView.onLoadMoreComplete(true);
        }
    }

    private void initList() {
        listView = (DragListView) mJkxView.findViewById(R.id.collectHospital_list);
        listView.setLimitPage(PAGE_SIZE);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        adapter = new CollectHospitalAdapter();
        listView.setAdapter(adapter);
    }

    public void bindTitleHandler(Handler titleHandler) {
        // Binds the handler to the center title text, not to a button.
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), titleHandler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                // The back button sends code 5 with no payload.
                mEventCallBack.onEvent2(5, null);
                break;
        }
    }

    /**
     * 收藏隐藏医院
     */
    public void removeHospital(String shopIDid) {
        // Requires showHospitals to have created hospitalList. Entries whose shop id matches are
        // removed (TextUtils.equals also treats two nulls as equal), and the empty-collection text
        // replaces the list once nothing is left.
        this.shopId = shopIDid;
        for (int i = 0; i < hospitalList.size(); i++) {
            if (TextUtils.equals(hospitalList.get(i).getmShop_ID(), shopId)) {
                hospitalList.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
        if (hospitalList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("您还没有收藏医院！");
            listView.setVisibility(View.GONE);
        }
    }

    // 刷新 重新加载数据
    @Override
    public void onRefresh() {
        isRefresh = true;
        // A pull-down refresh asks again for page 0, using the location already stored in mQuery.
        PAGE_No = "0";
        mQuery.setPAGE_NO(PAGE_No);
        mQuery.setPAGE_SIZE(PAGE_SIZE);
        mQuery.setmRefreshOrLoadMore(true);
        mEventCallBack.onEvent2(2, mQuery);
    }

    /**
     * Passes the given Employee to the callback with code 6; the view does nothing else with it.
     */
    public void submitRequest(Employee select_doctor){
        mEventCallBack.onEvent2(6, select_doctor);
    }

    @Override
    public void onLoadMore() {
        this.isRefresh = false;
        if (adapter == null) {
            mQuery.setNorth("0");
        } else {
            // Index of the next page by integer division, e.g. 25 rows with PAGE_SIZE "10" gives
            // "2"; it is written through setNorth, and the size through setSouth.
            PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
            mQuery.setNorth(String.valueOf(PAGE_No));
        }
        mQuery.setSouth(PAGE_SIZE);

        mQuery.setmRefreshOrLoadMore(true);
        mEventCallBack.onEvent2(2, mQuery);
    }

    /**
     * Resets to page 0 with a new query, then starts location; the first request is sent by
     * LocationReceiver once a fix arrives, not here.
     */
    public void startFirstLoad() {
        isRefresh = true;
        PAGE_No = "0";
        mQuery = new RequestQuery();
        mQuery.setPAGE_NO(PAGE_No);
        mQuery.setPAGE_SIZE(PAGE_SIZE);
        this.startLocation();
    }

    private void startLocation() {
        ViewHandlerUtil.showLoading(mContext);
        if (mLocationClient != null) {
            mLocationClient.start();
        } else {
            // On first use it creates the client with the application context and registers a
            // LocationReceiver bound to this view. It asks for GPS, bd09ll coordinates, a 1000 ms
            // scan span and full address data, then starts the client; later calls only restart
            // the existing client.
            mLocationClient = new LocationClient(mContext.getApplicationContext());
            mLocationClient.registerLocationListener(new LocationReceiver(this)); // 注册监听函数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            option.setAddrType("all");
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Requires startLocation to have created the client.
        mLocationClient.stop();
    }

    public void showHospitals(List<JkxSelectCollectHospitalResponse> item) {
        // A null result shows the empty-collection text and hides the list; an empty but non-null
        // list shows the list with no rows.
        if (item == null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("您还没有收藏医院！");
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (hospitalList == null) {
                hospitalList = new ArrayList<JkxSelectCollectHospitalResponse>();
            }
            if (isRefresh) {
                hospitalList.clear();
                hospitalList.addAll(item);
            } else {
                // Same arithmetic as the load-more request: PAGE_No "2" and PAGE_SIZE "10" give 20
                // rows before this page, so with 10 items returned and 25 shown, realLoaded is 5.
                int loadedNumBefore = Integer.parseInt(this.PAGE_No) * Integer.parseInt(PAGE_SIZE);
                int realLoaded = loadedNumBefore + item.size() - adapter.getCount();
                if (realLoaded > 0) {
                    // Appends only the tail of the page, e.g. items 5 to 9 when realLoaded is 5,
                    // so rows already listed are not added twice; a realLoaded of zero or less
                    // adds nothing.
                    int start = Math.max(0, item.size() - realLoaded);
                    for (int i = start; i < item.size(); i++) {
                        hospitalList.add(item.get(i));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the hospital at position - 1 with code 1, so list position 1 opens hospitalList index
     * 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 收藏详情
        mEventCallBack.onEvent2(1, adapter.getItem(position-1));
    }

    /**
     * 收藏医院列表Adapter
     */
    class CollectHospitalAdapter extends BaseAdapter {
        CollectHospitalAdapter() {
        }

        @Override
        public int getCount() {
            return hospitalList == null ? 0 : hospitalList.size();
        }

        @Override
        public Object getItem(int position) {
            return hospitalList == null ? null : hospitalList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled through a holder stored as the view tag.
            CollectHospitalViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_collect_hospital_item, null);
                holder = new CollectHospitalViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.collect_hospital_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.collect_hospital_name);
                holder.specialView = (TextView) convertView.findViewById(R.id.tv_collect_hospital_special);
                holder.levelView = (TextView) convertView.findViewById(R.id.tv_collect_hospital_level);
                holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
                convertView.setTag(holder);
            } else {
                holder = (CollectHospitalViewHolder) convertView.getTag();
            }
            JkxSelectCollectHospitalResponse item = (JkxSelectCollectHospitalResponse) this.getItem(position);
            // 头像
            if (showImages) {
            	com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
            	builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.ic_hospital_default).showImageOnLoading(R.drawable.ic_hospital_default);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getmShop_Pic(), holder.iconView, builder.build());
            } else {
                holder.iconView.setImageResource(R.drawable.ic_hospital_default);
            }
            // 医院名称
            holder.nameView.setText(item.getmTargetName());
            // 等级
            holder.levelView.setText(item.getmShop_Level());
            // 特色
            holder.specialView.setText("特色：" + item.getmShop_Professional_Filed());

            String distanceStr = item.getmShop_Distance();
            // Non-empty distance text is read as metres: "1500" becomes "1.5km" and "800" becomes
            // "800.0m", because the double is concatenated as it is; null or empty text is shown
            // unchanged.
            if (distanceStr != null && !distanceStr.equals("")) {
                double distance = Double.valueOf(distanceStr);
                distanceStr = (distance >= 1000) ? ((distance / 1000) + "km") : (distance + "m");
            }
            holder.distanceView.setText(distanceStr);

            return convertView;
        }

        class CollectHospitalViewHolder {
            TextView nameView;
            ImageView iconView;
            TextView specialView;
            TextView levelView;
            TextView extraView;
            TextView distanceView;
        }
    }
}
