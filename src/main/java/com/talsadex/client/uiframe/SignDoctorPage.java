/*
 * Lets a patient pick a doctor to sign with from a paged, pull-to-refresh list. requestDoctors,
 * onRefresh and onLoadMore send one shared DoctorDetailRequest2 to the event callback with code 2.
 * The caller hands results to showDoctors, which replaces rows on refresh and appends them on
 * load-more, and calls finishLoading to end the list's drag state. A tap on a row's select area
 * goes through DoctorItemClickListener, which sets selectedDoctor and selectedDoctorId here. The
 * OK button then sends them with event 7. Which buttons show depends on the first doctor's sign
 * status.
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

import com.talsadex.client.R;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约医生选择界面
 */
public class SignDoctorPage extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	private DragListView doctorListView;
	private DoctorAdapter adapter;
	private String patientId;
	/** 诊疗编号 */
	private String acCode;
	private String recordId;
	/** 签约状态相关按钮 */
	// 确定
	private Button okButton;
	// 取消签约
	private Button cancelOkButton;
	// 取消申请
	private Button cancelCheckButton;

	/**
	 * Has no click listener; updateButtons only shows or hides it.
	 */
	private Button waitJieyueButton;

	/**
	 * Package-visible so DoctorAdapter and DoctorItemClickListener can read it. It is created by
	 * showDoctors, so it is null until the first result arrives.
	 */
	List<JkxSignDoctorResponse> signDoctors;
	/**
	 * Set by onRefresh and onLoadMore and read by showDoctors and finishLoading to choose between
	 * replacing and appending. It starts true, so the first result replaces.
	 */
	private boolean isRefresh = true;
	/**
	 * The empty string means no doctor is chosen; the OK handler checks for it and requestDoctors
	 * resets it.
	 */
	String selectedDoctorId = "";
	/**
	 * One request object reused for every fetch. Each sender overwrites the page number and size,
	 * while the patientId set by requestDoctors stays in it for later refresh and load-more calls.
	 */
	private DoctorDetailRequest2 requestParams = new DoctorDetailRequest2();
	JkxSignDoctorResponse selectedDoctor;

	public SignDoctorPage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_doctor_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
		bindListeners();
	}

	private void initTitleBar() {
		Button backButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);// 显示返回button
		backButton.setOnClickListener(this);

		TextView titleView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleView.setText(mContext.getResources().getString(
				R.string.doctor_list));
	}

	private void initViews() {
		doctorListView = (DragListView) mJkxView
				.findViewById(R.id.sign_doctor_list);

		adapter = new DoctorAdapter();

		doctorListView.setAdapter(adapter);
		// 确定
		okButton = (Button) mJkxView.findViewById(R.id.btn_OK);
		okButton.setOnClickListener(this);
		// 取消签约
		cancelOkButton = (Button) mJkxView.findViewById(R.id.btn_cancel_OK);
		cancelOkButton.setOnClickListener(this);
		// 取消申请
		cancelCheckButton = (Button) mJkxView
				.findViewById(R.id.btn_cancel_check);
		cancelCheckButton.setOnClickListener(this);
		// 待解约
		waitJieyueButton = (Button) mJkxView.findViewById(R.id.btn_wait_jieyue);
	}

	private void bindListeners() {
		doctorListView.setOnItemClickListener(this);
		doctorListView.setOnRefreshListener(this);
	}

	/**
	 * Asks for page "0" and clears the selection, but leaves isRefresh alone. The result is
	 * therefore replaced in only if the last list action was a refresh or there was none.
	 */
	public void requestDoctors() {
		selectedDoctorId = "";
		requestParams.setPAGE_NO("0");
		requestParams.setPAGE_SIZE(PAGE_SIZE);
		requestParams.setPatientId(patientId);
		mEventCallBack.onEvent2(2, requestParams);
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;

	}

	public void setPatientInfo(String patientID, String acCode) {
		this.patientId = patientID;
		this.acCode = acCode;
	}

	/**
	 * On a refresh, a null result only shows a toast and returns, so the old rows, the adapter and
	 * the buttons stay as they were.
	 */
	public void showDoctors(ArrayList<JkxSignDoctorResponse> doctors) {
		if (signDoctors == null) {
			signDoctors = new ArrayList<JkxSignDoctorResponse>();
		}

		if (isRefresh) {
			if (null == doctors) {
				ToastUtil.show(mContext,
						mContext.getResources().getString(
								R.string.not_have_signed_doctor),
						0);
				return;
			}
			signDoctors.clear();
			signDoctors.addAll(doctors);
		} else {
			if (doctors == null) {
				return;
			}
			// Appends only rows not yet shown, the response's last ones in page order.
			// Example: PAGE_No "1", 35 rows shown, 20 returned: 20 + 1*20 - 35 = 5 appended.
			int curPage = Integer.parseInt(PAGE_No);
			int limit = Integer.parseInt(PAGE_SIZE);
			int targetSize = doctors.size() + curPage * limit
					- adapter.getCount();
			int count = 0;
			if (targetSize > 0) {
				// Starting at max(0, size - targetSize) keeps the index in range. Example with
				// PAGE_No "1" and page size 20: with 20 rows shown and 20 returned, targetSize is
				// 20 and all are appended; with 40 shown, it is 0 and none are.
				for (int i = Math.max(0, doctors.size() - targetSize); i < doctors.size(); i++) {
					signDoctors.add(doctors.get(i));
					count++;

					if (count == targetSize) {
						break;
					}
				}
			}
		}
		// Also reached after a load-more with a null result skipped the loop. updateButtons reads
		// the first doctor's status again on every call.
		adapter.notifyDataSetChanged();
		updateButtons();
	}

	/**
	 * Ends whichever drag state the last request started, as recorded in isRefresh.
	 */
	public void finishLoading() {
		if (isRefresh) {
			doctorListView.onRefreshComplete(true);
		} else {
			doctorListView.onLoadMoreComplete(true);
		}
	}

	public void bindHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		// 签约医生
		case R.id.btn_OK:
			// An empty id means no row was picked through its select area, so a toast asks for
			// one.
			if ("".equals(selectedDoctorId)) {
				ToastUtil.show(
						mContext,
						mContext.getResources().getString(
								R.string.please_select_leader),
						0);
				return;
			}

			// The signable check uses the first list entry's status, the same one updateButtons
			// uses to show this button. For any other status the tap does nothing.
			String sigStatus = signDoctors.get(0).getSIGNED_STATUS();
			if (isSignableStatus(sigStatus)) {
				Bundle extras = new Bundle();
				extras.putString("AC_CODE", acCode);
				extras.putSerializable("sign_doctor", selectedDoctor);
				extras.putString("DOCTOR_ID", selectedDoctorId);
				// Event 7 carries AC_CODE, the selected doctor object under "sign_doctor" and its
				// DOCTOR_ID.
				mEventCallBack.onEvent2(7, extras);
			}
			break;
		}
	}

	/**
	 * Statuses "0", "3", "4", "6" and "8" allow signing; this is the same set that shows the OK
	 * button in updateButtons.
	 */
	private boolean isSignableStatus(String status) {
		return ("0".equals(status) || "3".equals(status) || "4".equals(status)
				|| "6".equals(status) || "8".equals(status));
	}

	// 改变按钮显示
	private void updateButtons() {
		// An empty list gives null, which falls to the last branch and hides all four buttons.
		String status = signDoctors.isEmpty() ? null : signDoctors.get(0).getSIGNED_STATUS();
		if ("0".equals(status) || "3".equals(status) || "4".equals(status)
				|| "6".equals(status) || "8".equals(status)) {
			okButton.setVisibility(View.VISIBLE);
			cancelOkButton.setVisibility(View.GONE);
			cancelCheckButton.setVisibility(View.GONE);
			waitJieyueButton.setVisibility(View.GONE);
		} else if ("1".equals(status) || "7".equals(status)) {
			okButton.setVisibility(View.GONE);
			cancelCheckButton.setVisibility(View.GONE);
			waitJieyueButton.setVisibility(View.GONE);
			cancelOkButton.setVisibility(View.VISIBLE);
		} else if ("2".equals(status)) {
			okButton.setVisibility(View.GONE);
			cancelOkButton.setVisibility(View.GONE);
			waitJieyueButton.setVisibility(View.GONE);
			cancelCheckButton.setVisibility(View.VISIBLE);
		} else if ("5".equals(status)) {
			okButton.setVisibility(View.GONE);
			cancelOkButton.setVisibility(View.GONE);
			waitJieyueButton.setVisibility(View.VISIBLE);
			cancelCheckButton.setVisibility(View.GONE);
		} else {
			okButton.setVisibility(View.GONE);
			cancelOkButton.setVisibility(View.GONE);
			waitJieyueButton.setVisibility(View.GONE);
			cancelCheckButton.setVisibility(View.GONE);
		}

	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		// PAGE_No is the inherited page counter; a refresh resets it to "0" to match the
		// first-page request.
		PAGE_No = "0";
		requestParams.setPAGE_NO(PAGE_No);
		requestParams.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, requestParams);

	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// adapter is null only before initViews runs. In that case page "0" is requested and
		// PAGE_No is left unchanged.
		if (adapter == null) {
			requestParams.setPAGE_NO("0");
		} else {
			int nowCount = adapter.getCount();
			int limit = Integer.parseInt(PAGE_SIZE);
			// The next page index is rows shown divided by page size, rounded down. Example with
			// PAGE_SIZE "20" and 35 rows shown: 35/20 = 1, so page "1" is asked for again and
			// showDoctors appends only the missing 5.
			PAGE_No = String.valueOf(nowCount / limit);
			requestParams.setPAGE_NO(PAGE_No);
		}

		requestParams.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, requestParams);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracting one maps list row 1 to the first doctor, so row 0 never stands for a doctor.
		JkxSignDoctorResponse doctor = signDoctors.get(position - 1);
		mEventCallBack.onEvent2(4, doctor);
	}

	/**
	 * Adapter over signDoctors; its owner field gives DoctorItemClickListener access to the page.
	 */
	class DoctorAdapter extends BaseAdapter {

		// 外部页面，供选择监听访问
		final SignDoctorPage owner = SignDoctorPage.this;

		@Override
		public int getCount() {
			return (signDoctors == null ? 0 : signDoctors.size());
		}

		@Override
		public Object getItem(int position) {
			return (signDoctors == null ? null : signDoctors.get(position));
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			DoctorHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_sign_doctor_item, null);
				holder = new DoctorHolder();

				holder.avatarView = (CircleImageView) convertView
						.findViewById(R.id.iv_image);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.jobTitleView = (TextView) convertView
						.findViewById(R.id.tv_jobtitle);
				holder.signNumView = (TextView) convertView
						.findViewById(R.id.tv_sign_number);
				holder.serviceNumView = (TextView) convertView
						.findViewById(R.id.tv_service_number);
				holder.familyNumView = (TextView) convertView
						.findViewById(R.id.tv_sign_family_num);
				holder.marginView = convertView
						.findViewById(R.id.marginDistance);
				holder.communityView = (TextView) convertView
						.findViewById(R.id.tv_community);
				holder.teamView = (TextView) convertView
						.findViewById(R.id.tv_team);

				holder.satisfactionView = (TextView) convertView
						.findViewById(R.id.satisfaction);
				holder.selectView = (ImageView) convertView
						.findViewById(R.id.select);
				holder.selectLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_select);

				convertView.setTag(holder);
			} else {
				holder = (DoctorHolder) convertView.getTag();
			}

			JkxSignDoctorResponse doctor = (JkxSignDoctorResponse) getItem(position);
			holder.nameView.setText(doctor.getDOCTOR_NAME());
			holder.jobTitleView.setText(doctor.getDOCTOR_JOBTITLE());
			holder.signNumView.setText(mContext.getResources().getString(
					R.string.sign)
					+ doctor.getSIGNED_NUM()
					+ mContext.getResources().getString(R.string.people));
			holder.serviceNumView.setText(mContext.getResources().getString(
					R.string.service_quantity)
					+ " "
					+ doctor.getSERVER_NUM());
			holder.familyNumView.setText(mContext.getResources().getString(
					R.string.signed_family)
					+ " " + doctor.getSIGNED_FNUM());
			// The icon follows each doctor's isSelected flag, which DoctorItemClickListener sets
			// before calling notifyDataSetChanged, so the ticks redraw.
			if (!doctor.getIsSelected()) {
				holder.selectView.setBackgroundResource(R.drawable.icon_xk);
			} else {
				holder.selectView.setBackgroundResource(R.drawable.icon_dg);
			}
			// A fresh listener is bound on every getView call, so a recycled select area always
			// reports its current position.
			holder.selectLayout
					.setOnClickListener(new DoctorItemClickListener(this,
							position));

			// Only doctors with IS_PRESIDE "1" show the team-leader label, community name and
			// spacer. Others hide all three, so a recycled row does not keep them.
			if ("1".equals(doctor.getIS_PRESIDE())) {
				holder.marginView.setVisibility(View.VISIBLE);
				holder.teamView.setVisibility(View.VISIBLE);
				holder.communityView.setVisibility(View.VISIBLE);
				holder.teamView.setText(mContext.getResources().getString(
						R.string.team_leader));
				holder.communityView.setText(doctor.getBASEAGENCY_NAME());
			} else {
				holder.communityView.setVisibility(View.GONE);
				holder.marginView.setVisibility(View.GONE);
				holder.teamView.setVisibility(View.GONE);
			}
			holder.satisfactionView.setText(mContext.getResources().getString(
					R.string.satisfaction_degree)
					+ doctor.getSATISFACTION() + "%");

			// The options show the default doctor image while loading and when the image URI is
			// empty.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.ic_doctor_default)
					.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					doctor.getDOCTOR_IMG(),
					holder.avatarView, options);

			return convertView;
		}

		class DoctorHolder {
			CircleImageView avatarView;
			TextView nameView;
			TextView jobTitleView;
			TextView signNumView;
			TextView serviceNumView;
			TextView familyNumView;
			TextView communityView;
			TextView satisfactionView;
			View marginView;
			TextView teamView;
			ImageView selectView;
			LinearLayout selectLayout;
		}

	}

}
