/*
 * Loading works like the records view. setFilter, onRefresh and onLoadMore set refreshing and
 * PAGE_No, then requestData sends event 2 with the current filter. The caller returns the answer
 * through updateList and finishRefresh. There is no page counter of its own: load-more derives the
 * next page from how many teams are already listed. baseAgencyId is also copied into the event 3
 * Bundle when a team is opened.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.TimeSlot;
import com.talsadex.client.rsp.obj.JkxDoctorTeamResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

/**
 * 医生团队列表（142）：一个签约医院（BASEAGENCY_ID）的医生团队，下拉刷新、上拉加载更多；
 * 点一个团队打开团队医生（事件 3，Bundle 里有 TeamID 和 AC_CODE）。
 * 事件：1 返回，2 请求团队列表（TimeSlot），3 打开团队医生。
 */
public class DoctorTeamListView extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	private DragListView teamListView;
	private LinearLayout emptyView;
	private TeamAdapter adapter;
	private ArrayList<JkxDoctorTeamResponse> teams;
	/**
	 * Both filter values are sent unchanged in every request, null included, until setFilter
	 * replaces them.
	 */
	private String baseAgencyId;
	private String doctorId;
	/**
	 * true 时下一次结果替换列表，false 时追加在后面。
	 */
	private boolean refreshing = true;

	public DoctorTeamListView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_doctor_team_list_view, null);
	}

	@Override
	protected void initJkxData() {
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText("医生团队");

		emptyView = (LinearLayout) mJkxView.findViewById(R.id.empty);
		teamListView = (DragListView) mJkxView.findViewById(R.id.team_list);
		teamListView.setLimitPage(PAGE_SIZE);
		adapter = new TeamAdapter();
		teamListView.setAdapter(adapter);
		teamListView.setOnItemClickListener(this);
		teamListView.setOnRefreshListener(this);
	}

	/**
	 * 要查的医院和医生；医院变了时从第一页重新请求。
	 */
	public void setFilter(String baseAgencyId, String doctorId) {
		// Resets to page "0" and sends a request on every call, whether or not the values differ.
		this.baseAgencyId = baseAgencyId;
		this.doctorId = doctorId;
		refreshing = true;
		PAGE_No = "0";
		requestData();
	}

	/**
	 * 标题栏交给 ViewHandlerUtil，由页面的 handler 处理（9000 重新请求）。
	 */
	public void setTitleHandler(Handler handler) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * 按当前页码请求团队列表。
	 */
	public void requestData() {
		// Reads baseAgencyId, doctorId and PAGE_No when called, so set them first.
		TimeSlot request = new TimeSlot();
		request.setBaseagencyId(baseAgencyId);
		request.setDoctorId(doctorId);
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	/**
	 * 刷新时替换列表，加载更多时追加；空的第一页显示空白提示。
	 */
	public void updateList(ArrayList<JkxDoctorTeamResponse> list) {
		if (teams == null) {
			teams = new ArrayList<JkxDoctorTeamResponse>();
		}
		if (refreshing) {
			teams.clear();
		}
		// A null list adds nothing; after a refresh clear it leaves the list empty, so the empty
		// hint shows.
		if (list != null) {
			teams.addAll(list);
		}
		emptyView.setVisibility(teams.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	public void finishRefresh() {
		// Relies on refreshing still matching the request being answered; a newer refresh or
		// load-more changes it.
		if (refreshing) {
			teamListView.onRefreshComplete(true);
		} else {
			teamListView.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		PAGE_No = "0";
		requestData();
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		// The next page is the number of teams shown divided by the page size; for example, 20
		// teams with PAGE_SIZE "10" asks for page "2". Integer.parseInt throws if PAGE_SIZE is not
		// numeric.
		PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
		requestData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表有下拉头，数据行从 getHeaderViewsCount() 开始
		int index = position - teamListView.getHeaderViewsCount();
		// Rejects header and other non-data positions; with one header, position 1 maps to team 0.
		if (index < 0 || index >= adapter.getCount()) {
			return;
		}
		JkxDoctorTeamResponse team = (JkxDoctorTeamResponse) adapter.getItem(index);
		Bundle bundle = new Bundle();
		bundle.putString("TeamID", team.getTEAM_ID());
		bundle.putString("AC_CODE", team.getAC_CODE());
		// Taken from the filter, not the team, so it is whatever setFilter last stored.
		bundle.putString("BASEAGENCY_ID", baseAgencyId);
		mEventCallBack.onEvent2(3, bundle);
	}

	class TeamAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return teams == null ? 0 : teams.size();
		}

		@Override
		public Object getItem(int position) {
			return teams.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TeamHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_doctor_team_item, null);
				holder = new TeamHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.teamName = (TextView) convertView.findViewById(R.id.tv_team_name);
				holder.doctorName = (TextView) convertView.findViewById(R.id.tv_doctor_name);
				holder.agencyName = (TextView) convertView.findViewById(R.id.tv_agency_name);
				holder.signedNum = (TextView) convertView.findViewById(R.id.tv_signed_num);
				holder.satisfaction = (TextView) convertView.findViewById(R.id.tv_satisfaction);
				convertView.setTag(holder);
			} else {
				holder = (TeamHolder) convertView.getTag();
			}
			JkxDoctorTeamResponse team = teams.get(position);
			holder.teamName.setText(team.getTEAM_NAME());
			// nonNull keeps a missing name or title from showing as the text null.
			holder.doctorName.setText(nonNull(team.getDOCTOR_NAME()) + " " + nonNull(team.getDOCTOR_JOBTITLE()));
			holder.agencyName.setText(team.getBASEAGENCY_NAME());
			holder.signedNum.setText("已签约：" + nonNull(team.getSIGNED_NUM()) + "人");
			holder.satisfaction.setText("满意度：" + nonNull(team.getSATISFACTION()));
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory()
					.cacheOnDisc()
					.showImageOnLoading(R.drawable.ic_doctor_default)
					.showImageForEmptyUri(R.drawable.ic_doctor_default)
					.build();
			// A null or empty image URL shows ic_doctor_default, as set by showImageForEmptyUri;
			// the same image shows while loading.
			ImageLoader.getInstance().displayImage(team.getDOCTOR_IMG(), holder.image, options);
			return convertView;
		}

		private String nonNull(String value) {
			return value == null ? "" : value;
		}

		class TeamHolder {
			ImageView image;
			TextView teamName;
			TextView doctorName;
			TextView agencyName;
			TextView signedNum;
			TextView satisfaction;
		}
	}
}
