/*
 * Shows one member's constitution test result. requestHealthKindQuery takes MEMBER_ID from the
 * bundle given to setBundle and sends a query as event 2. The caller then passes the reply to
 * setResult, which stores it and fills in name, sex, age, nine score bars with their numbers, one
 * row per doctor-advice entry, the test time and the status text. The click handlers and
 * AdviceEvaluateClickListener read that stored response later, so setResult must come before any
 * tap other than the title-bar back button. The buttons here send events 1, 3, 5 and 6, and advice
 * rows send event 4.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.HealthKindQueryRequest;
import com.talsadex.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description: 体质测试结果界面
 * 
 */
public class HealthKindResultView extends BaseView implements View.OnClickListener{

	//视图
	private TextView tvName;//姓名
	private TextView tvSex;//性别
	private TextView tvAge;//年龄
	private ProgressBar pbMile,pbGasWeakness,pbSunWeakness,pbShadeWeakness,pbPhlegmDamp,pbDampHot,pbBloodStasis,pbGasStasis,pbSpecial;//进度条：MILE[平和质]	GAS_WEAKNESS[气虚质]	SUN_WEAKNESS[阳虚质]	SHADE_WEAKNESS[阴虚质]	PHLEGM_DAMP[痰湿质	DAMP_HOT[湿热质]	BOOD_STATIS[血瘀质]	GAS_STASIS[气郁质]	SPECIAL[特禀质]
	private TextView tvNumberMile,tvNumberGasWeakness,tvNumberSunWeakness,tvNumberShadeWeakness,tvNumberPhlegmDamp,tvNumberDampHot,tvNumberBloodStasis,tvNumberGasStasis,tvNumberSpecial;//值：MILE[平和质]	GAS_WEAKNESS[气虚质]	SUN_WEAKNESS[阳虚质]	SHADE_WEAKNESS[阴虚质]	PHLEGM_DAMP[痰湿质	DAMP_HOT[湿热质]	BOOD_STATIS[血瘀质]	GAS_STASIS[气郁质]	SPECIAL[特禀质]
	/**
	 * bindViews hides this layout; advice rows are added to the doctor_advice_array container
	 * instead.
	 */
	private LinearLayout layoutDoctorAdvice;//医嘱
		//参考医嘱填充器
	private TextView tvDoctorName;//医生名称
	/**
	 * fillResult writes the formatted UPTIME of the result here.
	 */
	private TextView tvDate;//医嘱日期
	private TextView tvDoctorAdvice;//医生建议
	/**
	 * This is the top-level bt_evaluation view, the one markEvaluated changes; the per-row
	 * evaluate buttons in fillResult are separate local views.
	 */
	private TextView btEvaluation;//评价按钮
	private TextView tvStatus,tvSeePhysical;//您当前体质为，查看体质
	private Button btSendDoctor,
	btBack;//发送给医生按钮
	
	//属性
	private String status;
	private Bundle bundle;
	/**
	 * The same request object is reused for each query; only its member ID is set.
	 */
	private HealthKindQueryRequest queryRequest = new HealthKindQueryRequest();
	
	//数据
	JkxSignQueryHealthKindResultResponse resultResponse;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param eventCallback
	 */
	public HealthKindResultView(Context context,
			EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_health_kind_distinguish_result, null);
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
		
		pbMile = (ProgressBar) mJkxView.findViewById(R.id.pb_MILE);
		pbGasWeakness = (ProgressBar) mJkxView.findViewById(R.id.pb_GAS_WEAKNESS);
		pbSunWeakness = (ProgressBar) mJkxView.findViewById(R.id.pb_SUN_WEAKNESS);
		pbShadeWeakness = (ProgressBar) mJkxView.findViewById(R.id.pb_SHADE_WEAKNESS);
		pbPhlegmDamp = (ProgressBar) mJkxView.findViewById(R.id.pb_PHLEGM_DAMP);
		pbDampHot = (ProgressBar) mJkxView.findViewById(R.id.pb_DAMP_HOT);
		pbBloodStasis = (ProgressBar) mJkxView.findViewById(R.id.pb_BOOD_STATIS);
		pbGasStasis = (ProgressBar) mJkxView.findViewById(R.id.pb_GAS_STASIS);
		pbSpecial = (ProgressBar) mJkxView.findViewById(R.id.pb_SPECIAL);

		tvNumberMile = (TextView) mJkxView.findViewById(R.id.tv_number_MILE);
		tvNumberGasWeakness = (TextView) mJkxView.findViewById(R.id.tv_number_GAS_WEAKNESS);
		tvNumberSunWeakness = (TextView) mJkxView.findViewById(R.id.tv_number_SUN_WEAKNESS);
		tvNumberShadeWeakness = (TextView) mJkxView.findViewById(R.id.tv_number_SHADE_WEAKNESS);
		tvNumberPhlegmDamp = (TextView) mJkxView.findViewById(R.id.tv_number_PHLEGM_DAMP);
		tvNumberDampHot = (TextView) mJkxView.findViewById(R.id.tv_number_DAMP_HOT);
		tvNumberBloodStasis = (TextView) mJkxView.findViewById(R.id.tv_number_BOOD_STATIS);
		tvNumberGasStasis = (TextView) mJkxView.findViewById(R.id.tv_number_GAS_STASIS);
		tvNumberSpecial = (TextView) mJkxView.findViewById(R.id.tv_number_SPECIAL);
		
		btSendDoctor = (Button) mJkxView.findViewById(R.id.bt_send_doctor);
		btEvaluation = (Button) mJkxView.findViewById(R.id.bt_evaluation);
		
		layoutDoctorAdvice = (LinearLayout) mJkxView.findViewById(R.id.layout_doctor_advice);
		//参考医嘱填充器
		tvDoctorName = (TextView) mJkxView.findViewById(R.id.tv_doctor_name);
		tvDate = (TextView) mJkxView.findViewById(R.id.tv_date);
		tvDoctorAdvice = (TextView) mJkxView.findViewById(R.id.tv_doctor_advice);
		
		btBack = (Button) mJkxView.findViewById(R.id.bt_back);
		tvStatus = (TextView) mJkxView.findViewById(R.id.tv_status);
		tvSeePhysical = (TextView) mJkxView.findViewById(R.id.tv_see_physical);
		
		layoutDoctorAdvice.setVisibility(View.GONE);
		
		btSendDoctor.setOnClickListener(this);
		btEvaluation.setOnClickListener(this);
		btBack.setOnClickListener(this);
		tvSeePhysical.setOnClickListener(this);
	}

	/**
	 * @description: 设置特征信息
	 * 
	 * @param bundle
	 */
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * @description: 请求测试结果
	 */
	public void requestHealthKindQuery() {
		// setBundle must have been called first, or bundle is null here.
		queryRequest.setMemberId(bundle.getString("MEMBER_ID"));
		mEventCallBack.onEvent2(2, queryRequest);
	}

	/**
	 * @description: 设置结果 
	 * 
	 * @param jkxSignQueryHealthKindResultResponse
	 */
	public void setResult(
			JkxSignQueryHealthKindResultResponse jkxSignQueryHealthKindResultResponse) {
		this.resultResponse = jkxSignQueryHealthKindResultResponse;
		// The views are filled at once, so initJkxData must already have bound them.
		this.fillResult();
	}
	
	/**
	 * @description: 填充结果
	 */
	@SuppressLint("NewApi")
	private void fillResult() {
		
		tvName.setText(resultResponse.getNAME());
		tvSex.setText(resultResponse.getSEX());//性别只显示中文
		tvAge.setText(resultResponse.getAGE()+"岁");
		//各指数进度
		pbMile.setProgress(Integer.parseInt(resultResponse.getMILE()));
		pbGasWeakness.setProgress(Integer.parseInt(resultResponse.getGAS_WEAKNESS()));
		pbSunWeakness.setProgress(Integer.parseInt(resultResponse.getSUN_WEAKNESS()));
		pbShadeWeakness.setProgress(Integer.parseInt(resultResponse.getSHADE_WEAKNESS()));
		pbPhlegmDamp.setProgress(Integer.parseInt(resultResponse.getPHLEGM_DAMP()));
		pbDampHot.setProgress(Integer.parseInt(resultResponse.getDAMP_HOT()));
		pbBloodStasis.setProgress(Integer.parseInt(resultResponse.getBOOD_STATIS()));
		pbGasStasis.setProgress(Integer.parseInt(resultResponse.getGAS_STASIS()));
		pbSpecial.setProgress(Integer.parseInt(resultResponse.getSPECIAL()));
		
		tvNumberMile.setText(resultResponse.getMILE());
		tvNumberGasWeakness.setText(resultResponse.getGAS_WEAKNESS());
		tvNumberSunWeakness.setText(resultResponse.getSUN_WEAKNESS());
		tvNumberShadeWeakness.setText(resultResponse.getSHADE_WEAKNESS());
		tvNumberPhlegmDamp.setText(resultResponse.getPHLEGM_DAMP());
		tvNumberDampHot.setText(resultResponse.getDAMP_HOT());
		tvNumberBloodStasis.setText(resultResponse.getBOOD_STATIS());
		tvNumberGasStasis.setText(resultResponse.getGAS_STASIS());
		tvNumberSpecial.setText(resultResponse.getSPECIAL());
		
		//参考医嘱
		int doctorCount = resultResponse.getmList() == null ? 0 : resultResponse.getmList().size() ;
		ViewGroup doctorAdviceArray = (ViewGroup) mJkxView.findViewById(R.id.doctor_advice_array);
		// Rows are appended without clearing the container first, so a second setResult call adds
		// a second set of rows.
		for (int i = 0 ; i < doctorCount; i++) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_advice_item, null);
			doctorAdviceArray.addView(view);
			
			//医生名称
			TextView tvDoctorName = (TextView) view.findViewById(R.id.tv_doctor_name);
			// The row title is the doctor's name, a space, and the "doctor" string resource.
			tvDoctorName.setText(resultResponse.getmList().get(i).getD_NAME() + " " +mContext.getResources().getString(R.string.doctor));
			
			//医生建议
			TextView tvDoctorAdvice = (TextView) view.findViewById(R.id.tv_doctor_advice);
			tvDoctorAdvice.setText(resultResponse.getmList().get(i).getADVICE());
			
			//评价
			Button btEvaluation = (Button) view.findViewById(R.id.bt_evaluation);
			// The listener stores index i and looks the entry up again when tapped.
			btEvaluation.setOnClickListener(new AdviceEvaluateClickListener(this, i));
			
			//填充评价按钮
			if("1".equals(resultResponse.getmList().get(i).getE_STATUS())){
				btEvaluation.setText("已评价");
				// View.setBackground exists only from API level 16, which is why the method
				// carries SuppressLint("NewApi").
				btEvaluation.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shap_button_5));
				btEvaluation.setFocusable(false);
				btEvaluation.setClickable(false);
			}
		}
		
		//测试日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        Date date = null;
        try {
            date = formatter.parse(resultResponse.getUPTIME());
            tvDate.setText(DateFormatUtil.formatDateTime(date));
        } catch (ParseException e) {
            e.printStackTrace();  
        }
		
		//当前状态
		status = resultResponse.getSTATUS();
		// With a null status the text is left unchanged, and the tv_see_physical tap does nothing.
		if(status != null){
			tvStatus.setText(mContext.getResources().getString(R.string.your_tizhi_is) + " "+ status);
		}
		
	}

	/**
	 * @description: 更改评价点击状态 
	 * 
	 * @param object
	 * @param string
	 */
	public void markEvaluated(Object object, String string) {
		// Acts only when object equals "1", and changes only the top-level btEvaluation, not the
		// advice rows.
		if("1".equals(object)){
			btEvaluation.setText(mContext.getResources().getString(R.string.already_pingjia));
			btEvaluation.setTextColor(mContext.getResources().getColor(R.color.gray));
			btEvaluation.setFocusable(false);
			btEvaluation.setClickable(false);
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

	@Override
	public void onClick(View view) {
		
		Bundle bundle2 ;
		switch(view.getId()){
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1, null);
				break;
			case R.id.bt_send_doctor:
				// SEND_STATUS "1" means the record was already sent, so only a toast is shown.
				// equals is called on the value, so it must not be null.
				if(resultResponse.getSEND_STATUS().equals("1")){
					ToastUtil.show(mContext, mContext.getResources().getString(R.string.record_sended), 0);
				}else{
					bundle2 = new Bundle();
					bundle2.putString("RECORD_ID", resultResponse.getID());
					bundle2.putString("MEMBER_ID", resultResponse.getMEMBER_ID());
					// This uses the same record type "3" that AdviceEvaluateClickListener sends
					// for advice evaluation.
					bundle2.putString("RECORD_TYPE", "3");
					mEventCallBack.onEvent2(3, bundle2);
				}
				break;
			case R.id.tv_see_physical:
				// The status both gates the tap and becomes the title of the page opened through
				// event 5.
				if(status != null && status.length()>0){
					bundle2 = new Bundle();
					bundle2.putString("title", status);
					bundle2.putString("url", resultResponse.getURL());
					mEventCallBack.onEvent2(5, bundle2);
				}
				
				break;
			case R.id.bt_back:
				bundle2 = new Bundle();
				bundle2.putString("MEMBER_ID", resultResponse.getMEMBER_ID());
				// Event 6 carries only the member ID from the stored response.
				mEventCallBack.onEvent2(6, bundle2);
				break;
		}
	}

}
