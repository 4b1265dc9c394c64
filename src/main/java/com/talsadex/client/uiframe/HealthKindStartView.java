/*
 * Serves as the entry screen of the constitution test. setMemberInfo stores the member bundle and
 * shows name, sex and age. requestHealthKind sends a query for that member as event 4, and
 * setLastResult uses the reply to switch the buttons through updateButtons between "begin test"
 * alone and "retest" plus a view-result button. Start sends the member bundle as event 2. The
 * result button puts item, status and member ID into GlobalState.arguments and sends event 3.
 * setMemberInfo must run before requestHealthKind, and a non-null response must have arrived
 * before the result button is tapped.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.GlobalState;
import com.talsadex.client.request.obj.HealthKindQueryRequest;
import com.talsadex.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * @description: 体质测试开始界面
 * 
 */
public class HealthKindStartView extends BaseView implements View.OnClickListener{

	//视图
	private TextView tvName;//姓名
	private TextView tvSex;//性别
	private TextView tvAge;//年龄
	private Button btStart;//进入按钮（开始测试/重新测试）
	private Button btResult;//上次测试结果/本次测试结果按钮
	
	//属性
	private Bundle bundle;
	private String memberId,memberName,memberSex,memberAge;
	/**
	 * Holds the status last passed to updateButtons, even when no branch matched; it is copied
	 * into GlobalState.arguments on a result tap and is empty until the first updateButtons call.
	 */
	private String buttonStatus = "";//当前按钮状态
	private JkxSignQueryHealthKindResultResponse resultResponse;
	private HealthKindQueryRequest queryRequest = new HealthKindQueryRequest();

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param eventCallback
	 */
	public HealthKindStartView(Context context,
			EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_health_kind_distinguish, null);
	}
	
	@Override
	protected void initJkxData() {
		initTitleBar();
		bindViews();
	}

	/**
	 * @description: 填充标题栏
	 */
	private void initTitleBar() {
		Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		button.setVisibility(View.VISIBLE);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(mContext.getResources().getString(R.string.tcm_constitution_identification));
		
		button.setOnClickListener(this);
	}

	/**
	 * @description: 绑定控件
	 */
	private void bindViews() {
		tvName = (TextView) mJkxView.findViewById(R.id.tv_name);
		tvSex = (TextView) mJkxView.findViewById(R.id.tv_sex);
		tvAge = (TextView) mJkxView.findViewById(R.id.tv_age);
		btStart = (Button)mJkxView.findViewById(R.id.bt_start);
		btResult = (Button)mJkxView.findViewById(R.id.bt_result);
		
		btStart.setOnClickListener(this);
		btResult.setOnClickListener(this);
		btResult.setVisibility(View.GONE);
	}

	/**
	 * @description: 设置特征信息
	 * 
	 * @param bundle
	 */
	public void setMemberInfo(Bundle bundle) {
		this.bundle = bundle;
		// The bundle must be non-null; every member field is read from it here.
		this.memberId = bundle.getString("MEMBER_ID");
		this.memberName = bundle.getString("MEMBER_NAME");
		this.memberSex = bundle.getString("MEMBER_SEX");
		this.memberAge = bundle.getString("MEMBER_AGE");
		this.fillMemberInfo();
	}

	/**
	 * @description: 设置上次测试结果 
	 * 
	 * @param jkxSignQueryHealthKindResultResponse
	 */
	public void setLastResult(JkxSignQueryHealthKindResultResponse jkxSignQueryHealthKindResultResponse) {
		
		this.resultResponse = jkxSignQueryHealthKindResultResponse;
		
		/**判断按钮显示状态<br>
		 * 1. Null：开始测试<br>
		 * 2. 存在时：重新测试，查看上次测试结果<br>
		 */
		if(this.resultResponse == null){
			updateButtons(0,"none");//none未测试过
		}else{
			if(resultResponse.getID() != null && resultResponse.getID().length() > 0){
				updateButtons(1,"last");//last上次
			}
		}
		
	}

	/**
	 * @description: 填充特征结果
	 */
	public void fillMemberInfo() {
		tvName.setText(memberName);
		// Sex code "1" shows the man string and "2" the woman string; any other value leaves the
		// text unchanged.
		if("1".equals(memberSex))
			tvSex.setText(mContext.getResources().getString(R.string.man));//性别只显示中文
		else if("2".equals(memberSex))
			tvSex.setText(mContext.getResources().getString(R.string.woman));//性别只显示中文
		tvAge.setText(memberAge);
	}

	/**
	 * @description: 设置测试状态 
	 * 
	 * @param i [0|1]
	 * @param string 状态
	 */
	public void setTestStatus(int i, String string) {
		// Only GlobalState.arguments is replaced here; the buttons and buttonStatus stay as they
		// are.
		Bundle bundle = new Bundle();
		bundle.putInt("item", i);
		bundle.putString("status", string);
		GlobalState.arguments = bundle;
	}

	/**
	 * @description: 更改按钮状态
	 * 
	 * @param item
	 * @param status[new重新 last上一次 none不存在]
	 */
	public void updateButtons(int item, String status) {
		
		/**
		 * - 未测试过：开始测试
		 * - 上次测试：重新测试，查看上次测试结果
		 * - 重新测试：重新测试，查看本次测试结果
		 */
		this.buttonStatus = status;
		// Both item and status must match a case. For example, updateButtons(1, "new") shows
		// "retest" and "look at this test". Unmatched pairs change no views, though buttonStatus
		// is still overwritten above.
		if(item==1 && "new".equals(status)){//重新
			btStart.setText(mContext.getResources().getString(R.string.re_test));
			btResult.setVisibility(View.VISIBLE);
			btResult.setText(mContext.getResources().getString(R.string.look_this_test));
		}else if(item==1 && "last".equals(status)){//上次
			btStart.setText(mContext.getResources().getString(R.string.re_test));
			btResult.setVisibility(View.VISIBLE);
			btResult.setText(mContext.getResources().getString(R.string.look_last_test));
		}else if(item==0 && "none".equals(status)){//未测试过
			btStart.setText(mContext.getResources().getString(R.string.begin_test));
			btResult.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定控件监听回来的handler
	 * 
	 * @param h
	 */
	public void bindHandler(Handler h) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_left_btn), h);
	}

	//请求查询
	public void requestHealthKind() {
		queryRequest.setMemberId(memberId);
		mEventCallBack.onEvent2(4, queryRequest);
	}

	@Override
	public void onClick(View view) {
		Bundle bundle2;
		switch(view.getId()){
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1, null);
				break;
			case R.id.bt_start:
				// Event 2 carries the whole member bundle given to setMemberInfo.
				mEventCallBack.onEvent2(2, bundle);
				break;
			case R.id.bt_result://根据status判断查看哪一次结果
				bundle2 = new Bundle();
				bundle2.putInt("item", 1);
				bundle2.putString("status", buttonStatus);
				// This reads resultResponse, so setLastResult must have supplied a non-null
				// response before this tap.
				bundle2.putString("member_id", resultResponse.getMEMBER_ID());
				GlobalState.arguments = bundle2;
				// The event carries the member bundle, while the item/status pair travels only
				// through GlobalState.arguments.
				mEventCallBack.onEvent2(3, bundle);
				break;
		}
	}

}
