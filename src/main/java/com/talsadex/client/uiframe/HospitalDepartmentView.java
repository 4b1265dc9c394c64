/*
 * Shows one hospital's header above a two-pane department browser: the left list holds departments
 * whose PARENT_ID is "0", and the right list holds the children of the left selection. initJkxData
 * wires the views, creates mapParams and starts a location request whose CityLocationListener
 * writes the city and address into the package-visible fields. setHospital fills the header and
 * asks for that hospital's departments with event 2, while loadDepartmentsById asks with a
 * department id instead and hides the header. The flat result comes back through setDepartments,
 * which splits it by parent. Favourite state is fetched with event 7, shown by setFavoriteState,
 * and toggled with event 8 or 9.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.Notice;
import com.talsadex.client.request.obj.RequestToken;
import com.talsadex.client.rsp.obj.JkxDepartMenResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponses;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HospitalDepartmentView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView leftListView, rightListView;
    private LeftDepartmentAdapter leftAdapter;
    private RightDepartmentAdapter rightAdapter;
    private ArrayList<JkxDepartMenResponse> allDepartments;
    private ArrayList<JkxDepartMenResponse> topDepartments;
    private ArrayList<JkxDepartMenResponse> subDepartments;
    private TextView hospitalNameText, levelText, satisfactionText, addressText;
    private ImageView hospitalImage;
    private TextView detailButton;
    private JkxSelectHospitalResponses.Hospital hospital;
    /**
     * Shared with CityLocationListener, which stops it after the first fix; startLocation restarts
     * this client on later calls instead of building a new one.
     */
    LocationClient locationClient;
    /**
     * Parameters for the map event: the location listener adds the city under "mCity", and the map
     * button adds the rest before sending this same instance.
     */
    HashMap<String, String> mapParams;
    /**
     * Address text of the latest fix, written by the listener; it is null until a fix arrives.
     */
    String currentAddress;
    private ImageView favoriteIcon;
    /**
     * Last value passed to setFavoriteState; "0" makes the favourite click send event 8, and any
     * other value makes it send event 9.
     */
    private String favoriteState;
    private LinearLayout hospitalLayout;
    private View dividerLine;
    private LinearLayout mapLayout;
    private View mapDivider;
    /**
     * Set by loadDepartmentsById; favourite requests fall back to it when no hospital is set, and
     * it stays "" until that call.
     */
    private String departmentId = "";

    public HospitalDepartmentView(Context context, EventCallback callBack) {
        super(context, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_department_list, null);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initViews();
        // mapParams must exist before startLocation, because the listener writes into it as soon
        // as a fix arrives.
        mapParams = new HashMap<String, String>();
        startLocation();
    }

    public void bindTitleHandler(Handler handler) {
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    private void startLocation() {
        if (locationClient != null) {
            locationClient.start();
        } else {
            // The client is built on the application context, with options for GPS, the bd09ll
            // coordinate type, full address details and repeated fixes at scan span 1000, which
            // the listener ends after the first fix.
            locationClient = new LocationClient(mContext.getApplicationContext());
            locationClient.registerLocationListener(new CityLocationListener(this));
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 是否打开gps
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            option.setAddrType("all"); // 返回省、市、区等地址信息
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    public void setHospital(JkxSelectHospitalResponses.Hospital hospital) {
        this.hospital = hospital;
        hospitalNameText.setText(hospital.getNAME());
        // Only an exactly empty level hides the label; an empty score shows as "0", so the
        // satisfaction label is then followed by 0.
        if ("".equals(hospital.getLEVEL())) {
            levelText.setVisibility(View.GONE);
        } else {
            levelText.setVisibility(View.VISIBLE);
            levelText.setText(hospital.getLEVEL());
        }
        String temp = mContext.getResources().getString(R.string.satisfaction_degree);
        temp += "".equals(hospital.getSCORE()) ? "0" : hospital.getSCORE();
        satisfactionText.setText(temp);
        addressText.setText(hospital.getADDRESS());
        // The same default hospital image is shown while the picture loads and when its URI is
        // empty.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_hospital_default02)
                .showImageForEmptyUri(R.drawable.ic_hospital_default02).build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(hospital.getPIC(), hospitalImage, options);

        // Departments are requested only after the header has been filled.
        requestDepartments();
    }

    private void requestDepartments() {
        Notice notice = new Notice();
        // Sends event 2 with the hospital id wrapped in a Notice; without a hospital it only shows
        // a missing-parameter toast.
        if (hospital != null) {
            notice.setNotice(hospital.getID());
            mEventCallBack.onEvent2(2, notice);
        } else {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.requestParameter_missingFor_hospitalId), 0);
        }
    }

    public void loadDepartmentsById(String id) {
        // Hides the hospital header, its divider, the map row and its divider, because this route
        // lists departments under a department id rather than a hospital.
        hospitalLayout.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
        mapLayout.setVisibility(View.GONE);
        mapDivider.setVisibility(View.GONE);
        departmentId = id;
        Notice notice = new Notice();
        notice.setNotice(departmentId);
        mEventCallBack.onEvent2(2, notice);
    }

    public void requestFavoriteStatus() {
        RequestToken requestToken = new RequestToken();
        requestToken.setSecondary("1");
        // The favourite target is the hospital when one is set and otherwise the department id;
        // the secondary value is "1" in both cases, as in the favourite click.
        if (hospital == null) {
            requestToken.setPrimary(departmentId);
        } else {
            requestToken.setPrimary(hospital.getID());
        }
        mEventCallBack.onEvent2(7, requestToken);
    }

    public void setFavoriteState(String state) {
        favoriteState = state;
        // The icon stays hidden from initTitleBar until the first state arrives; "0" picks the
        // icon_guanzhu drawable, and any other value, null included, picks icon_yiguanzhu.
        favoriteIcon.setVisibility(View.VISIBLE);
        if ("0".equals(favoriteState)) {
            favoriteIcon.setImageResource(R.drawable.icon_guanzhu);
        } else {
            favoriteIcon.setImageResource(R.drawable.icon_yiguanzhu);
        }
    }

    /**
     * Rebuilds both panes from scratch. Example: A (ID 1, parent "0"), B (ID 2, parent 1) and C
     * (ID 3, parent "0") give a left list of A and C in that order; A is then selected, and the
     * right list shows B.
     */
    public void setDepartments(List<JkxDepartMenResponse> departments) {
        if (allDepartments == null) {
            allDepartments = new ArrayList<JkxDepartMenResponse>();
        }
        if (topDepartments == null) {
            topDepartments = new ArrayList<JkxDepartMenResponse>();
        }
        allDepartments.clear();
        topDepartments.clear();
        if (departments != null) {
            allDepartments.addAll(departments);
            JkxDepartMenResponse temp;
            int size = allDepartments.size();
            for (int i = 0; i < size; i++) {
                temp = allDepartments.get(i);
                if ("0".equals(temp.getPARENT_ID())) {
                    topDepartments.add(temp);
                }
            }
        }
        // With no top-level entries both panes are cleared and a toast reports empty data;
        // subDepartments may still be null here if no left row was ever shown.
        if (topDepartments == null || topDepartments.size() == 0) {
            leftAdapter.notifyDataSetChanged();
            if (subDepartments != null) {
                subDepartments.clear();
                rightAdapter.notifyDataSetChanged();
            }
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.department_information_empty), 0);
        } else {
            // Otherwise the first top-level department is highlighted, and its children fill the
            // right pane.
            leftAdapter.notifyDataSetChanged();
            leftAdapter.setSelectedPosition(0);
            JkxDepartMenResponse tempDepartment = topDepartments.get(0);
            showSubDepartments(tempDepartment);
        }
    }

    private void showSubDepartments(JkxDepartMenResponse department) {
        // Scans the whole flat list for entries whose PARENT_ID equals this department's ID and
        // keeps their order; only direct children are found, not deeper levels.
        if (department != null && allDepartments != null) {
            if (subDepartments == null) {
                subDepartments = new ArrayList<JkxDepartMenResponse>();
            }
            subDepartments.clear();
            JkxDepartMenResponse temp;
            for (int i = 0; i < allDepartments.size(); i++) {
                temp = allDepartments.get(i);
                if (department.getID().equals(temp.getPARENT_ID())) {
                    subDepartments.add(temp);
                }
            }
            rightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Both lists share this listener and are told apart by parent; a left click moves the
        // highlight, clears the right highlight with -1 and refills the right pane.
        if (parent == leftListView) {
            leftAdapter.setSelectedPosition(pos);
            rightAdapter.setSelectedPosition(-1);
            JkxDepartMenResponse response = (JkxDepartMenResponse) leftAdapter.getItem(pos);
            showSubDepartments(response);
        }
        if (parent == rightListView) {
            // A right click sends event 4 with the child's id and name; hospitalID is added only
            // when a hospital is set, so after loadDepartmentsById the bundle lacks it.
            rightAdapter.setSelectedPosition(pos);
            JkxDepartMenResponse response = subDepartments.get(pos);
            Bundle bundle = new Bundle();
            if (hospital != null) {
                bundle.putString("hospitalID", hospital.getID());
            }
            bundle.putString("pcateID", response.getID());
            bundle.putString("pacteNAME", response.getNAME());
            mEventCallBack.onEvent2(4, bundle);
        }
    }

    /**
     * Must run before setHospital or setDepartments, which use the text views and adapters found
     * here.
     */
    public void initViews() {
        hospitalNameText = (TextView) mJkxView.findViewById(R.id.hospital_name);
        levelText = (TextView) mJkxView.findViewById(R.id.hospital_level);
        satisfactionText = (TextView) mJkxView.findViewById(R.id.satisfied);
        detailButton = (TextView) mJkxView.findViewById(R.id.detail);
        detailButton.setOnClickListener(this);
        addressText = (TextView) mJkxView.findViewById(R.id.hospital_address);
        hospitalImage = (ImageView) mJkxView.findViewById(R.id.hospital_img);

        leftListView = (ListView) mJkxView.findViewById(R.id.left_listview);
        rightListView = (ListView) mJkxView.findViewById(R.id.right_listview);

        leftAdapter = new LeftDepartmentAdapter();
        leftListView.setAdapter(leftAdapter);
        leftListView.setOnItemClickListener(this);
        rightAdapter = new RightDepartmentAdapter();
        rightListView.setAdapter(rightAdapter);
        rightListView.setOnItemClickListener(this);

        ((TextView) mJkxView.findViewById(R.id.look_map)).setOnClickListener(this);
        ((ImageView) mJkxView.findViewById(R.id.phone_call)).setOnClickListener(this);

        hospitalLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_hosp);
        dividerLine = mJkxView.findViewById(R.id.ly_div_line);
        mapLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_hos_map);
        mapDivider = mJkxView.findViewById(R.id.ly_hos_line);
    }

    public void initTitleBar() {
        Button backBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setBackgroundResource(R.drawable.bt_back);
        backBtn.setOnClickListener(this);

        TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title.setText(mContext.getResources().getString(R.string.department_list));
        // 设置收藏标示隐藏
        favoriteIcon = (ImageView) mJkxView.findViewById(R.id.jkx_title_right_icon);
        favoriteIcon.setVisibility(View.GONE);
        favoriteIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            case R.id.detail:
                // The detail, map and phone actions read fields of hospital, so they rely on
                // setHospital having run.
                Bundle hospitalDetailInfo = new Bundle();
                hospitalDetailInfo.putString("ID", hospital.getID());
                hospitalDetailInfo.putString("LONGITUDE", hospital.getLONGITUDE());
                hospitalDetailInfo.putString("LATITUDE", hospital.getLATITUDE());
                mEventCallBack.onEvent2(3, hospitalDetailInfo);
                break;
            case R.id.look_map:
                mapParams.put("Shop_Lng", hospital.getLONGITUDE());
                mapParams.put("Shop_Lat", hospital.getLATITUDE());
                // MapStart is null until the first fix, and "mCity" is present only once the
                // listener has run; the map object itself is handed on, not a copy made here.
                mapParams.put("MapStart", currentAddress);
                mapParams.put("MapEndName", hospital.getNAME());
                mapParams.put("MapEndAdress", hospital.getNAME());
                mEventCallBack.onEvent2(5, mapParams);
                break;
            case R.id.phone_call:
                Bundle phoneNO = new Bundle();
                phoneNO.putString("phoneNO", hospital.getTEL());
                mEventCallBack.onEvent2(6, phoneNO);
                break;
            case R.id.jkx_title_right_icon:
                // Builds the same token as requestFavoriteStatus; state "0" sends event 8, and any
                // other or still-null state sends event 9.
                RequestToken token = new RequestToken();
                token.setSecondary("1");
                token.setPrimary(hospital == null ? departmentId : hospital.getID());
                if ("0".equals(favoriteState)) {
                    mEventCallBack.onEvent2(8, token);
                } else {
                    mEventCallBack.onEvent2(9, token);
                }
                break;
            default:
                break;
        }
    }

    class LeftDepartmentAdapter extends BaseAdapter {
        /**
         * -1 means no row is highlighted; setSelectedPosition redraws the list at once.
         */
        private int selectedPosition = -1;

        public void setSelectedPosition(int pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return topDepartments == null ? 0 : topDepartments.size();
        }

        @Override
        public Object getItem(int position) {
            return topDepartments == null ? null : topDepartments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_department_left_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.depart_name);
                holder.dividerView = convertView.findViewById(R.id.verticalline);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            JkxDepartMenResponse item = (JkxDepartMenResponse) getItem(position);
            holder.nameText.setText(item.getNAME());

            // The selected row gets a white background, accent text rgb(0,196,173) and a white
            // divider; other rows get a light grey background, grey text and a grey divider.
            if (position == selectedPosition) {
                convertView.setBackgroundColor(Color.WHITE);
                holder.nameText.setTextColor(Color.rgb(0, 196, 173));
                holder.dividerView.setBackgroundColor(Color.WHITE);
            } else {
                convertView.setBackgroundColor(Color.rgb(248, 248, 248));
                holder.nameText.setTextColor(Color.rgb(136, 136, 136));
                holder.dividerView.setBackgroundColor(Color.parseColor("#D6D6D6"));
            }
            return convertView;
        }

        class ItemHolder {
            TextView nameText;
            View dividerView;
        }

    }

    class RightDepartmentAdapter extends BaseAdapter {
        private int selectedPosition = -1;

        public void setSelectedPosition(int pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return subDepartments == null ? 0 : subDepartments.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are taken from subDepartments, the children of the current left selection.
            return allDepartments == null ? null : subDepartments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_department_right_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.depart_name);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            JkxDepartMenResponse item = (JkxDepartMenResponse) getItem(position);
            holder.nameText.setText(item.getNAME());

            // Both states keep a white background, so only the text color marks the selection.
            if (position == selectedPosition) {
                convertView.setBackgroundColor(Color.WHITE);
                holder.nameText.setTextColor(Color.rgb(0, 196, 173));
            } else {
                convertView.setBackgroundColor(Color.WHITE);
                holder.nameText.setTextColor(Color.rgb(136, 136, 136));
            }
            return convertView;
        }

        class ItemHolder {
            TextView nameText;
        }

    }
}
