/*
 * Shows one hospital's header (name, level, distance, features, star rating and picture) above a
 * list of HospitalXq entries, and passes user actions to the host through mEventCallBack.onEvent2
 * with integer event codes. showHospital fills the header and keeps hospitalId, hospitalName and
 * the coordinates in shopParams, which later clicks reuse. addHospitals appends entries and sets
 * the favourite label. setFavorite also records the state in GlobalState.tempParams under
 * hospitalId. The favorite flag holds the action that the next tap on the favourite area will
 * request, not the current state.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talsadex.client.R;
import com.talsadex.client.GlobalState;
import com.talsadex.client.request.obj.RecordOwner;
import com.talsadex.client.request.obj.Signature;
import com.talsadex.client.rsp.obj.HospitalXq;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointmentRegisterPage extends BaseJkxFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView favoriteText;

    private RelativeLayout hospitalLayout;

    private TextView levelText;

    private TextView distanceText;

    private TextView featureText;

    private ListView hospitalListView;

    private HospitalListAdapter adapter;

    private List<HospitalXq> hospitals;

    private String hospitalId;

    private String hospitalName;

    /**
     * True means the hospital is not yet favourited, so the next favourite tap sends event 6
     * (add); false makes it send event 7 (cancel).
     */
    boolean favorite = false;

    /**
     * Filled only by showHospital, so a "map" item tapped before that sends null as the event
     * data.
     */
    private HashMap<String,String> shopParams;

    public AppointmentRegisterPage(Context context, EventCallback callback)
    {
        super(context, callback);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void createJkxLayout() {

        // Inflated without a parent; initJkxData looks up every child view from this mJkxView, so
        // the layout must exist first.
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_appointment_register, null);
    }

    @Override
    protected void initJkxData() {

        initTitleBar();
        levelText = (TextView) mJkxView.findViewById(R.id.hospital_level);
        distanceText = (TextView) mJkxView.findViewById(R.id.hospital_distance);
        featureText = (TextView) mJkxView.findViewById(R.id.hospital_feature);
        Button button = (Button)mJkxView.findViewById(R.id.button1);
        hospitalLayout = (RelativeLayout) mJkxView.findViewById(R.id.addLY);
        button.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);
        hospitalListView = (ListView) mJkxView
                .findViewById(R.id.hospital_xq_list);
        // The label is looked up inside the clickable favourite area, so setFavorite and
        // addHospitals change the text the user taps.
        favoriteText = (TextView) hospitalLayout.findViewById(R.id.addTV);
        // The adapter and favoriteText are created here, so addHospitals must not run before
        // initJkxData.
        adapter = new HospitalListAdapter();
        hospitalListView.setAdapter(adapter);
        hospitalListView.setOnItemClickListener(this);
    }

    private void initTitleBar() {
        TextView textView = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);
        textView.setText(R.string.jkx_yygh);
        Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }

    public void showHospital(JkxSelectHospitalResponse response) {
        // A null response is ignored, and the header keeps whatever it showed before.
        if (response != null) {
            TextView hospitalNameView = (TextView) mJkxView
                    .findViewById(R.id.textView1);
            hospitalName = response.getmHospitalName();
            hospitalNameView.setText(hospitalName == null ? "" : hospitalName);
            levelText.setText(response.getmHospitalLevel() == null ? ""
                    : response.getmHospitalLevel());
            distanceText
                    .setText(response.getmHospitalDistance() == null ? ""
                            : response.getmHospitalDistance());
            // 特色
            featureText
                    .setText(response.getmHospitalFeature() == null ? ""
                            : "特色："
                                    + response.getmHospitalFeature());
            hospitalId = response.getmHospitalId();
            // show rating.

            RatingBar ratingBar = (RatingBar) mJkxView.findViewById(R.id.hospital_rating);
            String scoreStr = response.getmHospitalScore();
            // A null or empty score counts as 0.
            float score = scoreStr == null || scoreStr.length() <= 0 ? 0
                    : Float.parseFloat(scoreStr);
            int stars = 0;
            // Counts whole stars: each i from 1 to 5 that the score reaches adds one, so "3.7"
            // gives 3, any score of 5 or more gives 5, and a negative score gives 0.
            for (int i = 1; i < 6; i++) {
                if (score >= i) {
                    stars++;
                }
            }
            ratingBar.setRating(stars);
            ImageView imageView = (ImageView) mJkxView.findViewById(R.id.imageView1);
            String picUrl = response.getmHospitalPic();
            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
            // Images are cached in memory and on disc, and default_hospital is shown while loading
            // and when the URL is empty.
            options.cacheInMemory()
            		.cacheOnDisc()
                    .showImageForEmptyUri(R.drawable.default_hospital)
                    .showImageOnLoading(R.drawable.default_hospital);
            ImageLoader.getInstance().displayImage(picUrl, imageView,
                    options.build());
            
            // Rebuilt on every call, so the map click always uses the coordinates of the most
            // recently shown hospital.
            shopParams = new HashMap<String, String>();
            shopParams.put("Shop_Lng", response.getmHospitalLong());
            shopParams.put("Shop_Lat", response.getmHospitalLat());
            
            // Reports the shown hospital to the host as event 1, with slot1 as the name and slot2
            // as the id; either one may be null.
            RecordOwner recordOwner = new RecordOwner();
            recordOwner.setSlot1(hospitalName);
            recordOwner.setSlot2(hospitalId);           

            mEventCallBack.onEvent2(1, recordOwner);
        }
    }

    /**
     * fvt true means the hospital is now favourited: the label offers cancelling, favorite becomes
     * false, and "1" is stored; false stores "0". The shared map is created on first use, and the
     * key is null if showHospital has not run.
     */
    public void setFavorite(boolean fvt) {
    	
    	if (GlobalState.tempParams == null) {
    		GlobalState.tempParams = new HashMap<String, Object>();
    	}		
		if (GlobalState.tempParams.get(hospitalId) != null) {
			GlobalState.tempParams.remove(hospitalId);
		}	

        if (fvt) {
            favoriteText.setText("取消收藏");
            this.favorite = false;	
            GlobalState.tempParams.put(hospitalId, "1");	    			
        } else {
            favoriteText.setText("加入收藏");
            this.favorite = true;
            GlobalState.tempParams.put(hospitalId, "0");
        }
    }

    /**
     * A null list returns at once and leaves the favourite label unchanged. A null flag also
     * leaves the label alone, "1" means favourited, and any other value counts as not favourited.
     */
    public void addHospitals(List<HospitalXq> hospitals, String favoritedFlag) {
        if (hospitals == null) {
            return;
        }
        if (this.hospitals == null) {
            this.hospitals = new ArrayList<HospitalXq>();
        }
        if (favoritedFlag != null) {
            if (favoritedFlag.equals("1")) {
                favoriteText.setText("取消收藏");
                this.favorite = false;
            }
            else {
                favoriteText.setText("加入收藏");
                this.favorite = true;
            }
        }
        // Entries build up across calls, and nothing clears or removes duplicates.
        this.hospitals.addAll(hospitals);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the page's hospitals list directly, so notifyDataSetChanged after each addHospitals is
     * what refreshes the rows.
     */
    class HospitalListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hospitals == null ? 0 : hospitals.size();
        }

        @Override
        public Object getItem(int position) {
            return hospitals == null ? null : hospitals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses a recycled row when the ListView passes one in, and inflates a new row only
            // when there is none.
            View holder = view;
            if (holder == null) {
                holder = LayoutInflater.from(mContext).inflate(
                        R.layout.hospital_xq_item, null);
            }
            HospitalXq xq = (HospitalXq) getItem(position);
            // The row is tagged with its HospitalXq, so anything that holds the row view can get
            // its entry back.
            holder.setTag(xq);
            TextView txtTextView = (TextView) holder.findViewById(R.id.item_name);
            txtTextView.setText(xq.getTITLE());

            return holder;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        HospitalXq xq = (HospitalXq) adapter.getItem(pos);
        String type = xq.getTYPE();
        // Entries of type "map" send the hospital coordinates as event 3; every other entry is
        // sent itself as event 2.
        if (type != null && type.equals("map")) {
            mEventCallBack.onEvent2(3, shopParams);
        } else {
            mEventCallBack.onEvent2(2, xq);
        }
    }

    @Override
    public void onClick(View view) {
        // The back button sends event 5, the favourite area goes through onAddLayoutClick, and
        // button1 sends event 4.
        switch (view.getId()) {
        case R.id.jkx_title_left_btn:
            mEventCallBack.onEvent2(5, null);
            break;
        case R.id.addLY:
            onAddLayoutClick();
            break;
        case R.id.button1:
        	mEventCallBack.onEvent2(4, null);
        default:
            break;
        }

    }

    /**
     * 加入、取消收藏点击事件处理
     */
    public void onAddLayoutClick() {
    	// Because favorite holds the pending action, true asks to add the favourite (event 6) and
    	// false asks to cancel it (event 7); both send the same request.
    	if (favorite) {
    		mEventCallBack.onEvent2(6, buildHospitalRequest());
    	}
    	else {
    		mEventCallBack.onEvent2(7, buildHospitalRequest());
    	}

    }

    /**
     * 医院收藏/取消收藏请求
     */
    public Signature buildHospitalRequest() {
        Signature signature = new Signature();
        // Only the hospital id is carried, and it is null if showHospital has not set it.
        signature.setSignatureData(this.hospitalId);

        return signature;
    }
}
