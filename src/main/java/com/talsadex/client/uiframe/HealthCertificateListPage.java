/*
 * A paged list of health certificates for one signed friend. initJkxData sets up the title bar, a
 * switch button and a DragListView backed by CertificateAdapter, which reads the shared
 * certificates list. Pull-to-refresh and load-more set isRefresh and PAGE_No, then requestList
 * sends a paging request as event 1. The caller passes the results to showCertificates and then
 * calls finishLoading; both branch on the same isRefresh flag, so they must run before the next
 * refresh or load-more changes it. onSignFriendResult switches to another friend and reloads from
 * page 0, and tapping an item sends that certificate's ID as event 3.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.CertificateListRequest;
import com.talsadex.client.rsp.obj.JkxHealthCertificateResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class HealthCertificateListPage extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	private DragListView listView;
	private TextView titleText,emptyView;
	private CertificateAdapter adapter;
	/**
	 * Null until the first non-null result arrives; the adapter treats null as an empty list.
	 */
	private ArrayList<JkxHealthCertificateResponse> certificates;
	/**
	 * Set by setSignFriend or onSignFriendResult and passed along when the switch button is
	 * tapped.
	 */
	private String  sfCode;
	/**
	 * Set only by onSignFriendResult; requestList sends it through setBirthday, so it stays null
	 * after setSignFriend alone.
	 */
	private String friendId;
	/**
	 * True means the next results replace the list, false means they are appended; it starts true
	 * so the first load replaces.
	 */
	private boolean isRefresh = true;

	public HealthCertificateListPage(Context context, EventCallback listener) {
		super(context, listener);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_certificate_list_view, null);
	}

	@Override
	protected void initJkxData() {
		Button leftBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		titleText = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleText.setText(mContext.getResources().getString(R.string.health_certificate));
		TextView typeChangeBtn = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right1);
		typeChangeBtn.setText(mContext.getResources().getString(R.string.switchs));
		typeChangeBtn.setVisibility(View.VISIBLE);
		typeChangeBtn.setOnClickListener(this);
		emptyView = (TextView) mJkxView.findViewById(R.id.empty);
		listView = (DragListView) mJkxView.findViewById(R.id.health_certificate_list);
		adapter = new CertificateAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	public void attachHandler(Handler handler) {
		ViewHandlerUtil.attachHandler(
				mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * A null list is ignored entirely, with no clear and no notify. On refresh the list is
	 * cleared, and an empty result shows the empty view; on load-more the results are appended and
	 * the empty view is left as it was.
	 */
	public void showCertificates(List<JkxHealthCertificateResponse> targets){
		if(targets != null){
			if(certificates == null){
				certificates = new ArrayList<JkxHealthCertificateResponse>();
			}
			if(isRefresh){
				certificates.clear();
				if(targets.size()>0){
					emptyView.setVisibility(View.GONE);
					certificates.addAll(targets);
				}else{
					emptyView.setVisibility(View.VISIBLE);
				}
			}else{
				for(int i=0;i<targets.size();i++){
					certificates.add(targets.get(i));
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Ends whichever gesture started the request, judged by isRefresh, so the list view's refresh
	 * or load-more indicator is closed.
	 */
	public void finishLoading(){
		if(isRefresh){
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(0, null);
			break;
			
		case R.id.jkx_title_right1:
			Bundle sfBundle = new Bundle();
			// The bundle carries a fixed source tag under "type" and the current friend code under
			// "SFCODE".
			sfBundle.putString("type", "from_health_certificate_list");
			sfBundle.putString("SFCODE", sfCode);
			mEventCallBack.onEvent2(2, sfBundle);
			break;

		}
	}
	
	@Override
	public void onRefresh() {
		isRefresh = true;
		// Paging restarts at "0" so the following showCertificates call replaces the list.
		PAGE_No = "0";
		requestList();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// PAGE_No is a numeric string that is advanced before the request, for example "0" becomes
		// "1".
		PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);
		requestList();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle arg = new Bundle();
		// Positions are treated as one past the certificate index, so position 1 maps to
		// certificates.get(0).
		arg.putString("ID", certificates.get(position - 1).getID());
		mEventCallBack.onEvent2(3, arg);
	}
	
	public class CertificateAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return certificates == null ? 0 : certificates.size();
		}

		@Override
		public Object getItem(int arg0) {
			return certificates == null ? null : certificates.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			// Rows are recycled: a new row inflates its layout and stores a ViewHolder in its tag,
			// and a reused row takes the holder back from the tag instead of repeating the
			// findViewById calls.
			ViewHolder holder = null;
			if (arg1 == null) {
				holder = new ViewHolder();
				arg1 = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_health_certificate_item, null);
				holder.priceText = (TextView) arg1.findViewById(R.id.money);
				holder.bagNameText = (TextView) arg1.findViewById(R.id.tv_category);
				holder.nameText = (TextView) arg1.findViewById(R.id.tv_item);
				holder.validText = (TextView) arg1.findViewById(R.id.tv_validity);
				holder.statusImage = (ImageView) arg1.findViewById(R.id.iv_status);
				holder.typeImage = (ImageView) arg1.findViewById(R.id.iv_type);
				holder.backgroundImage = (ImageView) arg1.findViewById(R.id.iv_background);
				holder.backgroundLayout = (RelativeLayout) arg1.findViewById(R.id.rl_right_background);
				arg1.setTag(holder);
			} else {
				holder = (ViewHolder) arg1.getTag();
			}
			JkxHealthCertificateResponse certificate = (JkxHealthCertificateResponse) getItem(arg0);
			holder.priceText.setText("¥ " + certificate.getPRICE());
			holder.bagNameText.setText(certificate.getBAG_NAME());
			holder.nameText.setText(certificate.getNAME());
			holder.validText.setText(mContext.getResources().getString(R.string.shixiao_date)
					+ ":" + certificate.getVALID_TIME());
			// Reset to visible on every bind because a recycled row may still have the badge
			// hidden from an active certificate.
			holder.statusImage.setVisibility(View.VISIBLE);
			// The expired flag is checked first: "1" applies gray styling and the expired badge;
			// otherwise STATUS "1" applies active colors with no badge, and STATUS "2" applies
			// gray styling with the used badge.
			if("1".equals(certificate.getIS_INVALIDATION())){
				applyInactiveStyle(holder);
					holder.statusImage.setBackgroundResource(R.drawable.img_ygq);
			}else if("1".equals(certificate.getSTATUS())){
				applyActiveStyle(holder);
					holder.statusImage.setVisibility(View.GONE);
			}else if("2".equals(certificate.getSTATUS())){
				applyInactiveStyle(holder);
					holder.statusImage.setBackgroundResource(R.drawable.img_ysy);
			}
			return arg1;
		}

		public class ViewHolder {
			TextView priceText,bagNameText,nameText,validText;
			ImageView typeImage,statusImage,backgroundImage;
			RelativeLayout backgroundLayout;
		}
		
		/**
		 * Sets every styled part of the row, since a recycled row may still carry the gray look
		 * from an inactive certificate.
		 */
		public void applyActiveStyle(ViewHolder holder){
			holder.priceText.setBackgroundResource(R.drawable.img_yhj_mianhzi);
			holder.bagNameText.setBackgroundResource(R.drawable.icon_yyq_yeqian);
			holder.typeImage.setBackgroundResource(R.drawable.icon_yhq_jmjk);
			holder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_color_ef9929));
			holder.validText.setTextColor(mContext.getResources().getColor(R.color.color_fonts_666666));
			holder.backgroundImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			holder.backgroundLayout.setBackgroundResource(R.drawable.bg_shape_corner_white);
			holder.bagNameText.setTextColor(mContext.getResources().getColor(R.color.text_color_ffd1d1));
		}
		
		/**
		 * The gray counterpart of applyActiveStyle; it sets the same eight properties so the two
		 * styles fully overwrite each other.
		 */
		private void applyInactiveStyle(ViewHolder holder) {
			holder.priceText.setBackgroundResource(R.drawable.img_yhj_mianhzi_gray);
			holder.bagNameText.setBackgroundResource(R.drawable.icon_yyq_yeqian_gray);
			holder.typeImage.setBackgroundResource(R.drawable.icon_yhq_jmjk_gray);
			holder.nameText.setTextColor(mContext.getResources().getColor(R.color.grey));
			holder.validText.setTextColor(mContext.getResources().getColor(R.color.grey));
			holder.bagNameText.setTextColor(mContext.getResources().getColor(R.color.rh_bottom_menu));
			holder.backgroundImage.setBackgroundColor(mContext.getResources().getColor(R.color.rh_bottom_menu));
			holder.backgroundLayout.setBackgroundResource(R.drawable.bg_shape_corner_gray);
		}
	}
	
	/**
	 * Sends the current PAGE_No, PAGE_SIZE and friendId as event 1; the page number must already
	 * be set by the caller.
	 */
	public void requestList(){
		CertificateListRequest requestList = new CertificateListRequest();
		requestList.setPAGE_NO(PAGE_No);
		requestList.setPAGE_SIZE(PAGE_SIZE);
		requestList.setBirthday(friendId);
		mEventCallBack.onEvent2(1, requestList);
	}
	
	/**
	 * Null results are ignored. Otherwise the title, sfCode and friendId are taken from the
	 * response, and paging is reset so the new friend's first page replaces the list.
	 */
	public void onSignFriendResult(Object results){
		if (results != null) {
			JkxSignFriendsResponse sf = (JkxSignFriendsResponse) results;
			String userName = sf.getMEMBER_NAME();
			titleText.setText(userName);
			sfCode = sf.getSFCODE();
			friendId = sf.getID();
			PAGE_No = "0";
			isRefresh = true;
			requestList();
		}
	}

	/**
	 * Updates only the friend code and title; it neither sets friendId nor triggers a request.
	 */
	public void setSignFriend(UserInfo friend){
		sfCode = friend.sfCode;
		titleText.setText(friend.memberName);
	}
}
