/*
 * Shows a form for rating an order on four criteria and posting a written review through the event
 * callback. initJkxData wires the views. Four RatingBars have their values snapped to whole stars
 * by onRatingChanged. Twenty clickable icons, five per criterion, are turned by onClick into a 0
 * to 5 level and a highlight. A radio group sets the overall verdict, and a text box holds the
 * review. bindOrder fills the header labels and keeps the order, time and hospital ids. On post,
 * buildRequest packs those ids, the bar values, the verdict and the text into a VisitRecord, which
 * onClick sends as event 2 once its checks pass; otherwise it sends event 3 with a message.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.VisitRecord;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.bramerel.client.tool.ToastUtil;

/**
 * Acts as its own listener for clicks, radio changes and rating bar changes. onClick dispatches on
 * view id, and onRatingChanged works on whichever bar reference it is handed.
 */
public class EvaluateView2 extends BaseView implements View.OnClickListener,RadioGroup.OnCheckedChangeListener,RatingBar.OnRatingBarChangeListener {

	/**
	 * Each level holds 0 to 5 and is written only by clicks on that criterion's five icons in
	 * onClick; it starts at 0 before any icon is tapped.
	 */
	protected int serveLevel = 0;//服务级别
	protected int medicalLevel = 0;//医疗技术级别
	protected int followingLevel = 0;//诊疗跟踪级别
	protected int timeLevel = 0;//候诊时间级别
	/**
	 * Holds "0" until a radio button is picked, then "1", "2" or "3" from onCheckedChanged. It
	 * becomes the record's visit note, and posting is refused while it is "0".
	 */
	private String evaluateLevel;
	/**
	 * The last snapped rating shown on any bar. It counts as a repeat only on the bar that set it.
	 */
	private float lastRating;
	/**
	 * Compared by reference with the bar in each rating callback. A repeat of lastRating on
	 * another bar is therefore treated as a fresh value, not as a second tap.
	 */
	private RatingBar lastRatingBar;
	/**
	 * True only while onRatingChanged is inside its own setRating call, so the callback that
	 * setRating triggers is recognised and dropped.
	 */
	private boolean ratingGuard;
	private EditText contentInput;
	/**
	 * orderId, inTime and hospitalId stay null until bindOrder gets a non-null order; buildRequest
	 * copies them into the record as they are.
	 */
	private String orderId;
	private String inTime;
	private String hospitalId;
	private RatingBar serviceRating;
	private RatingBar technologyRating;
	private RatingBar followUpRating;
	private RatingBar waitRating;
	/**
	 * Five icons per criterion in star order, 1 to 5; clicking icon N sets that criterion's level
	 * to N or N-1 and repaints the others in its row.
	 */
	private ImageView serveIcon1;
	private ImageView serveIcon2;
	private ImageView serveIcon3;
	private ImageView serveIcon4;
	private ImageView serveIcon5;
	private ImageView medicalIcon1;
	private ImageView medicalIcon2;
	private ImageView medicalIcon3;
	private ImageView medicalIcon4;
	private ImageView medicalIcon5;
	private ImageView followingIcon1;
	private ImageView followingIcon2;
	private ImageView followingIcon3;
	private ImageView followingIcon4;
	private ImageView followingIcon5;
	private ImageView timeIcon1;
	private ImageView timeIcon2;
	private ImageView timeIcon3;
	private ImageView timeIcon4;
	private ImageView timeIcon5;
	/**
	 * Each toggle belongs to one icon, starts false and flips on every click of that icon only.
	 * False means the next click sets the level to the icon's number; true means it sets one less.
	 */
	private boolean serveToggle1;
	private boolean serveToggle2;
	private boolean serveToggle3;
	private boolean serveToggle4;
	private boolean serveToggle5;
	private boolean medicalToggle1;
	private boolean medicalToggle2;
	private boolean medicalToggle3;
	private boolean medicalToggle4;
	private boolean medicalToggle5;
	private boolean followingToggle1;
	private boolean followingToggle2;
	private boolean followingToggle3;
	private boolean followingToggle4;
	private boolean followingToggle5;
	private boolean timeToggle1;
	private boolean timeToggle2;
	private boolean timeToggle3;
	private boolean timeToggle4;
	private boolean timeToggle5;

	public EvaluateView2(Context context, EventCallback jkxEventCallBack) {
		super(context, jkxEventCallBack);

	}

	/**
	 * Inflates with a null parent, so the root's layout attributes aren't resolved against a
	 * container; the annotation silences the lint check for that.
	 */
	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_evaluate, null);
	}

	/**
	 * Needs mJkxView already inflated, since all three helpers look their views up in it.
	 */
	@Override
	protected void initJkxData() {
		initTitleBar();
		bindViews();
		bindRatingBars();
	}

	/**
	 * Looks up the radio group, the twenty icons and the post button, and points each at this
	 * object. Setting evaluateLevel to "0" makes the post check treat the verdict as not chosen
	 * yet.
	 */
	private void bindViews(){
		RadioGroup group = (RadioGroup) mJkxView.findViewById(R.id.pj_select_result);
		group.setOnCheckedChangeListener(this);		
		this.serveIcon1 = (ImageView) mJkxView.findViewById(R.id.iv1_serve);
		this.serveIcon2 = (ImageView) mJkxView.findViewById(R.id.iv2_serve);
		this.serveIcon3 = (ImageView) mJkxView.findViewById(R.id.iv3_serve);
		this.serveIcon4 = (ImageView) mJkxView.findViewById(R.id.iv4_serve);
		this.serveIcon5 = (ImageView) mJkxView.findViewById(R.id.iv5_serve);
		this.medicalIcon1 = (ImageView) mJkxView.findViewById(R.id.iv1_medical);
		this.medicalIcon2 = (ImageView) mJkxView.findViewById(R.id.iv2_medical);
		this.medicalIcon3 = (ImageView) mJkxView.findViewById(R.id.iv3_medical);
		this.medicalIcon4 = (ImageView) mJkxView.findViewById(R.id.iv4_medical);
		this.medicalIcon5 = (ImageView) mJkxView.findViewById(R.id.iv5_medical);
		this.followingIcon1 = (ImageView) mJkxView.findViewById(R.id.iv1_following);
		this.followingIcon2 = (ImageView) mJkxView.findViewById(R.id.iv2_following);
		this.followingIcon3 = (ImageView) mJkxView.findViewById(R.id.iv3_following);
		this.followingIcon4 = (ImageView) mJkxView.findViewById(R.id.iv4_following);
		this.followingIcon5 = (ImageView) mJkxView.findViewById(R.id.iv5_following);
		this.timeIcon1 = (ImageView) mJkxView.findViewById(R.id.iv1_time);
		this.timeIcon2 = (ImageView) mJkxView.findViewById(R.id.iv2_time);
		this.timeIcon3 = (ImageView) mJkxView.findViewById(R.id.iv3_time);
		this.timeIcon4 = (ImageView) mJkxView.findViewById(R.id.iv4_time);
		this.timeIcon5 = (ImageView) mJkxView.findViewById(R.id.iv5_time);
		
		this.serveIcon1.setOnClickListener(this);
		this.serveIcon2.setOnClickListener(this);
		this.serveIcon3.setOnClickListener(this);
		this.serveIcon4.setOnClickListener(this);
		this.serveIcon5.setOnClickListener(this);
		
		this.medicalIcon1.setOnClickListener(this);
		this.medicalIcon2.setOnClickListener(this);
		this.medicalIcon3.setOnClickListener(this);
		this.medicalIcon4.setOnClickListener(this);
		this.medicalIcon5.setOnClickListener(this);
		
		this.followingIcon1.setOnClickListener(this);
		this.followingIcon2.setOnClickListener(this);
		this.followingIcon3.setOnClickListener(this);
		this.followingIcon4.setOnClickListener(this);
		this.followingIcon5.setOnClickListener(this);
		
		this.timeIcon1.setOnClickListener(this);
		this.timeIcon2.setOnClickListener(this);
		this.timeIcon3.setOnClickListener(this);
		this.timeIcon4.setOnClickListener(this);
		this.timeIcon5.setOnClickListener(this);
		
		((Button) mJkxView.findViewById(R.id.doctor_pj_post))
				.setOnClickListener(this);
		evaluateLevel = "0";
	}
	/**
	 * Repeats the post-button and radio-group wiring from bindViews. The listener is the same
	 * object, so the second setting just replaces the first. It also resets lastRating to 0, finds
	 * the four bars and the text box, and registers this as each bar's change listener.
	 */
	private void bindRatingBars() {
		((Button) mJkxView.findViewById(R.id.doctor_pj_post))
				.setOnClickListener(this);
		evaluateLevel = "0";
		lastRating = 0;
		serviceRating = (RatingBar) mJkxView
				.findViewById(R.id.pj_service_td);
		serviceRating.setOnRatingBarChangeListener(this);
		technologyRating = (RatingBar) mJkxView
				.findViewById(R.id.pj_medical_technology);
		technologyRating.setOnRatingBarChangeListener(this);
		followUpRating = (RatingBar) mJkxView
				.findViewById(R.id.pj_zl_following);
		followUpRating.setOnRatingBarChangeListener(this);
		waitRating = (RatingBar) mJkxView.findViewById(R.id.pj_wait_timer);
		waitRating.setOnRatingBarChangeListener(this);
		contentInput = (EditText) mJkxView
				.findViewById(R.id.pj_content);
		RadioGroup group = (RadioGroup) mJkxView.findViewById(R.id.pj_select_result);
		group.setOnCheckedChangeListener(this);
	}

	/**
	 * Rounds a bar value up to the next whole star: (0,1] gives 1, (1,2] gives 2, up to (4,5]
	 * gives 5. For example, 2.5 gives 3. Zero, anything above 5, negatives and NaN give 0.
	 * The result is always a whole number from 0 to 5.
	 */
	private float snapRating(float rating) {
		float result;
		if (rating > 0f && rating <= 1f) {
			result = 1f;
		} else if (rating > 1f && rating <= 2f) {
			result = 2f;
		} else if (rating > 2f && rating <= 3f) {
			result = 3f;
		} else if (rating > 3f && rating <= 4f) {
			result = 4f;
		} else if (rating > 4f && rating <= 5f) {
			result = 5f;
		} else {
			result = 0f;
		}
		return result;
	}

	/**
	 * A null order is ignored, leaving the ids null and the labels as inflated. Otherwise it
	 * stores the ids for buildRequest and fills the date, hospital, receiver and category labels.
	 */
	public void bindOrder(JkxAllOrderResponse order) {
		if (order != null) {
			orderId = order.getmOrderId();
			inTime = order.getmInStime();
			hospitalId = order.getmHospitalId();
			((TextView) mJkxView.findViewById(R.id.evaluate_date))
					.setText(order.getmProductTime());
			((TextView) mJkxView.findViewById(R.id.evaluate_hospital))
					.setText(order.getmHospitalName());
			((TextView) mJkxView.findViewById(R.id.evaluate_name))
					.setText(order.getmReceiveName());
			((TextView) mJkxView.findViewById(R.id.evaluate_pcate_name))
					.setText(order.getmPcateName());
			// The doctor's name replaces the product name only when it has a non-blank character.
			// For example, "  " trims to length 0, so the product name is kept.
			String pName;
			pName = order.getmProductName();
			if (order.getmDOCTOR_NAME() != null
					&& order.getmDOCTOR_NAME().trim().length() >= 1) {
				pName = order.getmDOCTOR_NAME();
			}
			((TextView) mJkxView.findViewById(R.id.product_name))
					.setText(pName);
			TextView tv = (TextView) mJkxView
					.findViewById(R.id.evaluate_order_state);
			// Status "0" shows the order as cancelled whatever the flow. With status "1", flow "3"
			// shows awaiting visit, "4" completed and "5" already evaluated. Every other pair
			// falls through to the awaiting-evaluation label.
			String orderStatus = order.getmOrderStatus();
			String orderFlow = order.getmOrderFlow();
			if (orderStatus.equals("0")) {
				tv.setText("订单已取消");
			} else if (orderStatus.equals("1")
					&& orderFlow.equals("3")) {
				tv.setText("待就诊");
			} else if (orderStatus.equals("1")
					&& orderFlow.equals("4")) {
				tv.setText("已完成");
			} else if (orderStatus.equals("1")
					&& orderFlow.equals("5")) {
				tv.setText("已评价");
			} else {
				tv.setText("待评价");
			}
		}
	}

	public void initTitleBar() {
		Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center))
				.setText(R.string.pj_title);
	}

	/**
	 * The title's left button sends event 1 with no data. The post button validates and sends
	 * event 2 or event 3. Every other id is one of the twenty rating icons.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent(1, null);
			break;
		case R.id.doctor_pj_post:
			// The record is built before the checks, so the text and verdict checks read their
			// values from it. Failed checks send event 3 with a message and return before anything
			// is posted.
			VisitRecord record = buildRequest();
			if (record.getVisitResult() == null
					|| record.getVisitResult().trim().length() < 1) {
				mEventCallBack.onEvent(3, "评论内容不能为空，请填写相关评论内容");
				return;
			}
			if (record.getVisitNote() == null
					|| record.getVisitNote().equals("0")) {
				mEventCallBack.onEvent(3, "请选择好评等级");
				return;
			}
			// Checks the bars themselves, not the icon levels. Any tap on a bar snaps to at least
			// 1 (0.3 becomes 1), so this rejects only bars left at 0.
			if (serviceRating.getRating() < 1 
					|| waitRating.getRating() < 1 
					|| followUpRating.getRating() < 1
					|| technologyRating.getRating() < 1) {
				mEventCallBack.onEvent(3, "各项至少选择一颗星");
				return;
			}
			mEventCallBack.onEvent(2, record);
			break;
		// adjustIndex(toggle, 1) yields 1 when the toggle is false and 0 when it is true. The
		// first click therefore sets level 1 and icon_cx, and the next click sets level 0 and
		// icon_zp. Icons 2 to 5 are always reset, and the bad-review toast shows either way.
		case R.id.iv1_serve:
			this.serveLevel = adjustIndex(this.serveToggle1,1);
			if(this.serveLevel ==1 ){
				this.serveIcon1.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.serveIcon1.setBackgroundResource(R.drawable.icon_zp);
				this.serveLevel = 0;
			}
			this.serveToggle1 = !this.serveToggle1;
			this.serveIcon2.setBackgroundResource(R.drawable.icon_zp);
			this.serveIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.serveIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.serveIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		// Icon 2 alternates between level 2 (itself icon_cx) and level 1 (itself icon_zp). Icon 1
		// is always painted icon_cx and icons 3 to 5 icon_zp, so the row shows one or two lit
		// marks.
		case R.id.iv2_serve:
			if(adjustIndex(this.serveToggle2,1) ==1 ){
				this.serveLevel = 2;
				this.serveIcon2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.serveIcon2.setBackgroundResource(R.drawable.icon_zp);
				this.serveLevel = 1;
			}
			this.serveToggle2 = !this.serveToggle2;
			this.serveIcon1.setBackgroundResource(R.drawable.icon_cx);
			this.serveIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.serveIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.serveIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		// First click: toggle3 is false, so level 3 with icons 1 to 3 painted icon_zx and the
		// medium toast. Second click: level 2, icon 3 icon_zp, icons 1 to 2 icon_cx and the bad
		// toast. Icons 4 and 5 are cleared in both cases.
		case R.id.iv3_serve:
			if(adjustIndex(this.serveToggle3,1) ==1 ){
				this.serveLevel = 3;
				this.serveIcon3.setBackgroundResource(R.drawable.icon_zx);
				this.serveIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.serveIcon2.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
			}else{
				this.serveIcon3.setBackgroundResource(R.drawable.icon_zp);
				this.serveIcon1.setBackgroundResource(R.drawable.icon_cx);
				this.serveIcon2.setBackgroundResource(R.drawable.icon_cx);
				ToastUtil.show(mContext,"差评",0);
				this.serveLevel = 2;
				
			}
			this.serveToggle3 = !this.serveToggle3;
			this.serveIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.serveIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		// Alternates between level 4, with icons 1 to 4 icon_hx and the good toast, and level 3,
		// with icons 1 to 3 icon_zx and the medium toast. Toggles are per icon: tapping 3, then 4,
		// then 3 again gives levels 3, 4, 2.
		case R.id.iv4_serve:
			if(adjustIndex(this.serveToggle4,1) ==1 ){
				this.serveLevel = 4;
				this.serveIcon4.setBackgroundResource(R.drawable.icon_hx);
				this.serveIcon1.setBackgroundResource(R.drawable.icon_hx);
				this.serveIcon2.setBackgroundResource(R.drawable.icon_hx);
				this.serveIcon3.setBackgroundResource(R.drawable.icon_hx);
				ToastUtil.show(mContext,"好评",0);
			}else{
				this.serveIcon4.setBackgroundResource(R.drawable.icon_zp);
				this.serveIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.serveIcon2.setBackgroundResource(R.drawable.icon_zx);
				this.serveIcon3.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
				this.serveLevel = 3;
				
			}
			this.serveToggle4= !this.serveToggle4;
			this.serveIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		// Alternates between level 5 and level 4; icons 1 to 4 are painted icon_hx and the good
		// toast shows on both clicks.
		case R.id.iv5_serve:
			if(adjustIndex(this.serveToggle5,1) ==1 ){
				this.serveLevel = 5;
				this.serveIcon5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.serveIcon5.setBackgroundResource(R.drawable.icon_zp);
				this.serveLevel = 4;
			}
			this.serveToggle5 = !this.serveToggle5;
			this.serveIcon1.setBackgroundResource(R.drawable.icon_hx);
			this.serveIcon2.setBackgroundResource(R.drawable.icon_hx);
			this.serveIcon3.setBackgroundResource(R.drawable.icon_hx);
			this.serveIcon4.setBackgroundResource(R.drawable.icon_hx);
			ToastUtil.show(mContext,"好评",0);
			break;
		// The medical row repeats the serve row case for case, with its own toggles and icons
		// writing medicalLevel.
		case R.id.iv1_medical:
			this.medicalLevel = adjustIndex(this.medicalToggle1,1);
			if(this.medicalLevel ==1 ){
				this.medicalIcon1.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.medicalIcon1.setBackgroundResource(R.drawable.icon_zp);
				this.medicalLevel = 0;
			}
			this.medicalToggle1 = !this.medicalToggle1;
			this.medicalIcon2.setBackgroundResource(R.drawable.icon_zp);
			this.medicalIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.medicalIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.medicalIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		case R.id.iv2_medical:
			if(adjustIndex(this.medicalToggle2,1) ==1 ){
				this.medicalLevel = 2;
				this.medicalIcon2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.medicalIcon2.setBackgroundResource(R.drawable.icon_zp);
				this.medicalLevel = 1;
			}
			this.medicalToggle2 = !this.medicalToggle2;
			this.medicalIcon1.setBackgroundResource(R.drawable.icon_cx);
			this.medicalIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.medicalIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.medicalIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		case R.id.iv3_medical:
			if(adjustIndex(this.medicalToggle3,1) ==1 ){
				this.medicalLevel = 3;
				this.medicalIcon3.setBackgroundResource(R.drawable.icon_zx);
				this.medicalIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.medicalIcon2.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
			}else{
				this.medicalIcon3.setBackgroundResource(R.drawable.icon_zp);
				this.medicalIcon1.setBackgroundResource(R.drawable.icon_cx);
				this.medicalIcon2.setBackgroundResource(R.drawable.icon_cx);
				ToastUtil.show(mContext,"差评",0);
				this.medicalLevel = 2;
				
			}
			this.medicalToggle3 = !this.medicalToggle3;
			this.medicalIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.medicalIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		case R.id.iv4_medical:
			if(adjustIndex(this.medicalToggle4,1) ==1 ){
				this.medicalLevel = 4;
				this.medicalIcon4.setBackgroundResource(R.drawable.icon_hx);
				this.medicalIcon1.setBackgroundResource(R.drawable.icon_hx);
				this.medicalIcon2.setBackgroundResource(R.drawable.icon_hx);
				this.medicalIcon3.setBackgroundResource(R.drawable.icon_hx);
				ToastUtil.show(mContext,"好评",0);
			}else{
				this.medicalIcon4.setBackgroundResource(R.drawable.icon_zp);
				this.medicalIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.medicalIcon2.setBackgroundResource(R.drawable.icon_zx);
				this.medicalIcon3.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
				this.medicalLevel = 3;
				
			}
			this.medicalToggle4= !this.medicalToggle4;
			this.medicalIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		case R.id.iv5_medical:
			if(adjustIndex(this.medicalToggle5,1) ==1 ){
				this.medicalLevel = 5;
				this.medicalIcon5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.medicalIcon5.setBackgroundResource(R.drawable.icon_zp);
				this.medicalLevel = 4;
			}
			this.medicalToggle5 = !this.medicalToggle5;
			this.medicalIcon1.setBackgroundResource(R.drawable.icon_hx);
			this.medicalIcon2.setBackgroundResource(R.drawable.icon_hx);
			this.medicalIcon3.setBackgroundResource(R.drawable.icon_hx);
			this.medicalIcon4.setBackgroundResource(R.drawable.icon_hx);
			ToastUtil.show(mContext,"好评",0);
			break;
		// The following row repeats the same pattern, writing followingLevel through the
		// followingToggle fields.
		case R.id.iv1_following:
			this.followingLevel = adjustIndex(this.followingToggle1,1);
			if(this.followingLevel ==1 ){
				this.followingIcon1.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.followingIcon1.setBackgroundResource(R.drawable.icon_zp);
				this.followingLevel = 0;
			}
			this.followingToggle1 = !this.followingToggle1;
			this.followingIcon2.setBackgroundResource(R.drawable.icon_zp);
			this.followingIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.followingIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.followingIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		case R.id.iv2_following:
			if(adjustIndex(this.followingToggle2,1) ==1 ){
				this.followingLevel = 2;
				this.followingIcon2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.followingIcon2.setBackgroundResource(R.drawable.icon_zp);
				this.followingLevel = 1;
			}
			this.followingToggle2 = !this.followingToggle2;
			this.followingIcon1.setBackgroundResource(R.drawable.icon_cx);
			this.followingIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.followingIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.followingIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		case R.id.iv3_following:
			if(adjustIndex(this.followingToggle3,1) ==1 ){
				this.followingLevel = 3;
				this.followingIcon3.setBackgroundResource(R.drawable.icon_zx);
				this.followingIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.followingIcon2.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
			}else{
				this.followingIcon3.setBackgroundResource(R.drawable.icon_zp);
				this.followingIcon1.setBackgroundResource(R.drawable.icon_cx);
				this.followingIcon2.setBackgroundResource(R.drawable.icon_cx);
				ToastUtil.show(mContext,"差评",0);
				this.followingLevel = 2;
				
			}
			this.followingToggle3 = !this.followingToggle3;
			this.followingIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.followingIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		case R.id.iv4_following:
			if(adjustIndex(this.followingToggle4,1) ==1 ){
				this.followingLevel = 4;
				this.followingIcon4.setBackgroundResource(R.drawable.icon_hx);
				this.followingIcon1.setBackgroundResource(R.drawable.icon_hx);
				this.followingIcon2.setBackgroundResource(R.drawable.icon_hx);
				this.followingIcon3.setBackgroundResource(R.drawable.icon_hx);
				ToastUtil.show(mContext,"好评",0);
			}else{
				this.followingIcon4.setBackgroundResource(R.drawable.icon_zp);
				this.followingIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.followingIcon2.setBackgroundResource(R.drawable.icon_zx);
				this.followingIcon3.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
				this.followingLevel = 3;
				
			}
			this.followingToggle4 = !this.followingToggle4;
			this.followingIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		case R.id.iv5_following:
			if(adjustIndex(this.followingToggle5,1) ==1 ){
				this.followingLevel = 5;
				this.followingIcon5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.followingIcon5.setBackgroundResource(R.drawable.icon_zp);
				this.followingLevel = 4;
			}
			this.followingToggle5 = !this.followingToggle5;
			this.followingIcon1.setBackgroundResource(R.drawable.icon_hx);
			this.followingIcon2.setBackgroundResource(R.drawable.icon_hx);
			this.followingIcon3.setBackgroundResource(R.drawable.icon_hx);
			this.followingIcon4.setBackgroundResource(R.drawable.icon_hx);
			ToastUtil.show(mContext,"好评",0);
			break;
		// The time row repeats the same pattern once more, writing timeLevel through the
		// timeToggle fields.
		case R.id.iv1_time:
			this.timeLevel = adjustIndex(this.timeToggle1,1);
			if(this.timeLevel ==1 ){
				this.timeIcon1.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.timeIcon1.setBackgroundResource(R.drawable.icon_zp);
				this.timeLevel = 0;
			}
			this.timeToggle1 = !this.timeToggle1;
			this.timeIcon2.setBackgroundResource(R.drawable.icon_zp);
			this.timeIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.timeIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.timeIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		case R.id.iv2_time:
			if(adjustIndex(this.timeToggle2,1) ==1 ){
				this.timeLevel = 2;
				this.timeIcon2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.timeIcon2.setBackgroundResource(R.drawable.icon_zp);
				this.timeLevel = 1;
			}
			this.timeToggle2 = !this.timeToggle2;
			this.timeIcon1.setBackgroundResource(R.drawable.icon_cx);
			this.timeIcon3.setBackgroundResource(R.drawable.icon_zp);
			this.timeIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.timeIcon5.setBackgroundResource(R.drawable.icon_zp);
			ToastUtil.show(mContext,"差评",0);
			break;
		case R.id.iv3_time:
			if(adjustIndex(this.timeToggle3,1) ==1 ){
				this.timeLevel = 3;
				this.timeIcon3.setBackgroundResource(R.drawable.icon_zx);
				this.timeIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.timeIcon2.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
			}else{
				this.timeIcon3.setBackgroundResource(R.drawable.icon_zp);
				this.timeIcon1.setBackgroundResource(R.drawable.icon_cx);
				this.timeIcon2.setBackgroundResource(R.drawable.icon_cx);
				ToastUtil.show(mContext,"差评",0);
				this.timeLevel = 2;
				
			}
			this.timeToggle3 = !this.timeToggle3;
			this.timeIcon4.setBackgroundResource(R.drawable.icon_zp);
			this.timeIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		case R.id.iv4_time:
			if(adjustIndex(this.timeToggle4,1) ==1){
				this.timeLevel = 4;
				this.timeIcon4.setBackgroundResource(R.drawable.icon_hx);
				this.timeIcon1.setBackgroundResource(R.drawable.icon_hx);
				this.timeIcon2.setBackgroundResource(R.drawable.icon_hx);
				this.timeIcon3.setBackgroundResource(R.drawable.icon_hx);
				ToastUtil.show(mContext,"好评",0);
			}else{
				this.timeIcon4.setBackgroundResource(R.drawable.icon_zp);
				this.timeIcon1.setBackgroundResource(R.drawable.icon_zx);
				this.timeIcon2.setBackgroundResource(R.drawable.icon_zx);
				this.timeIcon3.setBackgroundResource(R.drawable.icon_zx);
				ToastUtil.show(mContext,"中评",0);
				this.timeLevel = 3;
				
			}
			this.timeToggle4 = !this.timeToggle4;
			this.timeIcon5.setBackgroundResource(R.drawable.icon_zp);
			
			break;
		case R.id.iv5_time:
			if(adjustIndex(this.timeToggle5,1) ==1 ){
				this.timeLevel = 5;
				this.timeIcon5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.timeIcon5.setBackgroundResource(R.drawable.icon_zp);
				this.timeLevel = 4;
			}
			this.timeToggle5 = !this.timeToggle5;
			this.timeIcon1.setBackgroundResource(R.drawable.icon_hx);
			this.timeIcon2.setBackgroundResource(R.drawable.icon_hx);
			this.timeIcon3.setBackgroundResource(R.drawable.icon_hx);
			this.timeIcon4.setBackgroundResource(R.drawable.icon_hx);
			ToastUtil.show(mContext,"好评",0);
			break;	
		// Ids not handled above, such as clicks from views this object doesn't own, are ignored.
		default:
			break;
		}
	}

	/**
	 * Each bar value is truncated to an int and sent as text; the four bars fill the doctor, room,
	 * status and fee fields. The id, date and radio verdict are filled as shown, and the text box
	 * content becomes the visit result.
	 */
	private VisitRecord buildRequest() {
		VisitRecord request = new VisitRecord();
		request.setVisitId("O");
		request.setVisitDate("");
		request.setVisitReason(orderId);
		request.setVisitFollowUp(inTime);
		// Bars are snapped to whole stars by onRatingChanged, so the cast loses nothing; for
		// example, 4.0 becomes "4".
		request.setVisitDoctor(String.valueOf((int) serviceRating.getRating()));
		request.setVisitRoom(String.valueOf((int) waitRating.getRating()));
		request.setVisitStatus(String.valueOf((int) followUpRating.getRating()));
		request.setVisitFee(String.valueOf((int) technologyRating.getRating()));
		request.setVisitSource(hospitalId);
		request.setVisitNote(this.evaluateLevel);
		request.setVisitResult(contentInput.getText().toString());
		return request;
	}
	
	/**
	 * Rounds each change up to a whole star. A second tap that lands on the same star of the same
	 * bar lowers that bar by one star, so the user can clear stars by tapping again.
	 */
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// setRating below calls back into this listener; skip that nested call
		if (ratingGuard) {
			ratingGuard = false;
			return;
		}
		// Raised before any setRating so the nested callback sees it, clears it and returns
		// without reprocessing.
		ratingGuard = true;
		float result = snapRating(rating);
		// lastRatingBar is updated before the comparison result is used, so the next callback
		// always compares against this bar.
		boolean sameBar = ratingBar == lastRatingBar;
		lastRatingBar = ratingBar;
		// A repeat needs both the same bar and the same snapped value; the same value on a
		// different bar takes the else branch and is just snapped.
		if (sameBar && result == lastRating) {
			// Takes the first digit of the snapped value's text and subtracts one. For example,
			// 3.0 gives "3.0", then '3', then 2. That value becomes both the bar's rating and
			// lastRating.
			int ri = Integer.parseInt(String.valueOf(String.valueOf(result)
					.toCharArray()[0])) - 1;
			ratingBar.setRating(Float.parseFloat(String.valueOf(ri)));
			lastRating = Float.parseFloat(String.valueOf(ri));
		} else {
			// Snaps the bar; for example, 2.5 becomes 3, and lastRating becomes 3 for the next
			// tap.
			ratingBar.setRating(result);
			lastRating = result;
		}
		// setRating calls back only when the value changes; a whole value is already snapped.
		ratingGuard = false;
	}

	/**
	 * Maps the three radio buttons to "1", "2" and "3"; any other id leaves evaluateLevel as it
	 * was.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.pj_good:
			evaluateLevel = "1";
			break;
		case R.id.pj_mid:
			evaluateLevel = "2";
			break;
		case R.id.pj_low:
			evaluateLevel = "3";
			break;
		}
		
	}
	
	/**
	 * Subtracts one when the flag is true and returns the number unchanged otherwise. onClick
	 * always passes 1, so it yields 0 for a set toggle and 1 for a clear one.
	 */
	private int adjustIndex(boolean boolReset, int int1){
		if(boolReset){
			int1 = int1 - 1;
		}
		return int1;
	}

}
