/*
 * Runs a visit-evaluation screen. It fills order details from a JkxGetOrderDetailResponse,
 * collects four 0–5 scores from rows of five tappable star images, and also collects a
 * radio-button verdict and free text. Results go back through the EventCallback: event 1 for the
 * back button, event 3 with a message when validation fails, and event 2 with a finished
 * VisitRecord. Star taps and the radio group write to shared fields (the four levels and
 * resultLevel), and buildEvaluation reads those fields when the post button is pressed.
 * showOrderDetail must be called before posting, because posting does nothing while orderDetail is
 * null. A second, RatingBar-based input path (bindRatingBars, roundRating, onRatingChanged) keeps
 * its own shared lastRating.
 */
package com.talsadex.client.uiframe;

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
import com.talsadex.client.rsp.obj.JkxGetOrderDetailResponse;

/**
 * One instance is the click listener for the title button, post button and all twenty star images,
 * the radio-group listener, and the RatingBar listener, so each callback tells its sources apart
 * by view id.
 */
public class EvaluateView3 extends BaseJkxView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, RatingBar.OnRatingBarChangeListener {

	/**
	 * Current score per category, from 0 to 5, where 0 means no star selected; posting is refused
	 * while any of the four is 0.
	 */
	protected int serveLevel = 0;
	protected int medicalLevel = 0;
	protected int followingLevel = 0;
	protected int timeLevel = 0;
	
	/**
	 * Set only by showOrderDetail with a non-null response; the post handler returns early while
	 * this is null, and buildEvaluation reads its hospital id.
	 */
	private JkxGetOrderDetailResponse orderDetail;
	/**
	 * Alternates on each onRatingChanged call so that every second call only clears it, skipping
	 * the callback that follows the handler's own setRating.
	 */
	private boolean ratingBusy;
	/**
	 * Last value onRatingChanged applied, shared across all four rating bars rather than kept per
	 * bar.
	 */
	private float lastRating;
	private String orderId;
	private String orderTime;
	/**
	 * Radio verdict as a string: "0" until a radio button is checked, then "1", "2" or "3" from
	 * onCheckedChanged; "0" blocks posting.
	 */
	private String resultLevel;
	// 各评价星星
	private RatingBar serviceRatingBar;
	private RatingBar medicalTechRatingBar;
	private RatingBar followingRatingBar;
	private RatingBar waitTimeRatingBar;
	private EditText contentEdit;

	/**
	 * Star images for the serve row, indexed 1 to 5 left to right; their backgrounds are repainted
	 * on every tap in that row.
	 */
	private ImageView serveStar1 ;
	private ImageView serveStar2 ;
	private ImageView serveStar3 ;
	private ImageView serveStar4 ;
	private ImageView serveStar5 ;
	
	private ImageView medicalStar1 ;
	private ImageView medicalStar2 ;
	private ImageView medicalStar3 ;
	private ImageView medicalStar4 ;
	private ImageView medicalStar5 ;
	
	private ImageView followingStar1 ;
	private ImageView followingStar2 ;
	private ImageView followingStar3 ;
	private ImageView followingStar4 ;
	private ImageView followingStar5 ;
	
	private ImageView timeStar1 ;
	private ImageView timeStar2 ;
	private ImageView timeStar3 ;
	private ImageView timeStar4 ;
	private ImageView timeStar5 ;
	
	/**
	 * One toggle per star, flipped on each tap of that star only; false means the next tap on it
	 * raises the level to that star's number, true means it lowers the level to one below.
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
	
	public EvaluateView3(Context context, EventCallback v) {
		super(context, v);
	}
	
	/**
	 * Inflates without a parent, so mJkxView is a standalone view tree that every findViewById
	 * lookup in this class searches.
	 */
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_evaluates,
				null);
	}

	@Override
	protected void initJkxData() {
		// The title bar is wired first and the stars second; both only need mJkxView to be
		// inflated.
		this.initTitleBar();
		this.bindStarViews();
	}
	
	/**
	 * Registers this object as the listener for the radio group, the twenty star images and the
	 * post button, and caches the views that onClick and buildEvaluation touch.
	 */
	private void bindStarViews(){
		((RadioGroup)mJkxView.findViewById(R.id.pj_select_result)).setOnCheckedChangeListener(this);

		this.serveStar1 = (ImageView)mJkxView.findViewById(R.id.iv1_serve);
		this.serveStar2 = (ImageView)mJkxView.findViewById(R.id.iv2_serve);
		this.serveStar3 = (ImageView)mJkxView.findViewById(R.id.iv3_serve);
		this.serveStar4 = (ImageView)mJkxView.findViewById(R.id.iv4_serve);
		this.serveStar5 = (ImageView)mJkxView.findViewById(R.id.iv5_serve);

		this.medicalStar1 = (ImageView)mJkxView.findViewById(R.id.iv1_medical);
		this.medicalStar2 = (ImageView)mJkxView.findViewById(R.id.iv2_medical);
		this.medicalStar3 = (ImageView)mJkxView.findViewById(R.id.iv3_medical);
		this.medicalStar4 = (ImageView)mJkxView.findViewById(R.id.iv4_medical);
		this.medicalStar5 = (ImageView)mJkxView.findViewById(R.id.iv5_medical);
		
		this.followingStar1 = (ImageView)mJkxView.findViewById(R.id.iv1_following);
		this.followingStar2 = (ImageView)mJkxView.findViewById(R.id.iv2_following);
		this.followingStar3 = (ImageView)mJkxView.findViewById(R.id.iv3_following);
		this.followingStar4 = (ImageView)mJkxView.findViewById(R.id.iv4_following);
		this.followingStar5 = (ImageView)mJkxView.findViewById(R.id.iv5_following);

		this.timeStar1 = (ImageView)mJkxView.findViewById(R.id.iv1_time);
		this.timeStar2 = (ImageView)mJkxView.findViewById(R.id.iv2_time);
		this.timeStar3 = (ImageView)mJkxView.findViewById(R.id.iv3_time);
		this.timeStar4 = (ImageView)mJkxView.findViewById(R.id.iv4_time);
		this.timeStar5 = (ImageView)mJkxView.findViewById(R.id.iv5_time);
		
		this.serveStar1.setOnClickListener(this);
		this.serveStar2.setOnClickListener(this);
		this.serveStar3.setOnClickListener(this);
		this.serveStar4.setOnClickListener(this);
		this.serveStar5.setOnClickListener(this);
		
		this.medicalStar1.setOnClickListener(this);
		this.medicalStar2.setOnClickListener(this);
		this.medicalStar3.setOnClickListener(this);
		this.medicalStar4.setOnClickListener(this);
		this.medicalStar5.setOnClickListener(this);
		
		this.followingStar1.setOnClickListener(this);
		this.followingStar2.setOnClickListener(this);
		this.followingStar3.setOnClickListener(this);
		this.followingStar4.setOnClickListener(this);
		this.followingStar5.setOnClickListener(this);
		
		this.timeStar1.setOnClickListener(this);
		this.timeStar2.setOnClickListener(this);
		this.timeStar3.setOnClickListener(this);
		this.timeStar4.setOnClickListener(this);
		this.timeStar5.setOnClickListener(this);
		this.contentEdit = (EditText) mJkxView.findViewById(R.id.pj_content);

		Button btn = (Button) mJkxView.findViewById(R.id.doctor_pj_post);
		btn.setOnClickListener(this);
		// Resets the verdict so that a post without a radio selection fails the "0" check in
		// onClick.
		this.resultLevel = "0";
	}
	
	/**
	 * Alternative wiring that uses four RatingBars instead of star images; it also resets
	 * lastRating to 0 so that the first rounded rating is never treated as a repeat.
	 */
	private void bindRatingBars() {
		Button btn = (Button) mJkxView.findViewById(R.id.doctor_pj_post);
		btn.setOnClickListener(this);
		this.resultLevel = "0";
		this.lastRating = 0;
		this.serviceRatingBar = (RatingBar) mJkxView
				.findViewById(R.id.pj_service_td);
		serviceRatingBar.setOnRatingBarChangeListener(this);
		this.medicalTechRatingBar = (RatingBar) mJkxView
				.findViewById(R.id.pj_medical_technology);
		medicalTechRatingBar.setOnRatingBarChangeListener(this);
		this.followingRatingBar = (RatingBar) mJkxView
				.findViewById(R.id.pj_zl_following);
		followingRatingBar.setOnRatingBarChangeListener(this);
		this.waitTimeRatingBar = (RatingBar) mJkxView
				.findViewById(R.id.pj_wait_timer);
		waitTimeRatingBar.setOnRatingBarChangeListener(this);
		this.contentEdit = (EditText) mJkxView.findViewById(R.id.pj_content);
		RadioGroup rg = (RadioGroup) mJkxView
				.findViewById(R.id.pj_select_result);
		rg.setOnCheckedChangeListener(this);
	}

	/**
	 * Rounds a rating up to the next whole star, with whole numbers also moving up by one: 2.5
	 * becomes 3.0 and 2.0 also becomes 3.0. Any value below 0 or at 5 and above matches no branch
	 * and returns 0.
	 */
	private float roundRating(float value) {
		float f = 0.0f;
		if (value >= 0.0f && value < 1.00f) {
			f = 1.00f;
		} else if (value >= 1.00f && value < 2.0f) {
			f = 2.00f;
		} else if (value >= 2.00f && value < 3.0f) {
			f = 3.00f;
		} else if (value >= 3.00f && value < 4.0f) {
			f = 4.00f;
		} else if (value >= 4.00f && value < 5.0f) {
			f = 5.00f;
		}
		return f;
	}

	/**
	 * A null response is ignored and leaves earlier state untouched. Otherwise the order id and
	 * creation time are kept for buildEvaluation, and the same time is also shown as the
	 * evaluation date.
	 */
	public void showOrderDetail(JkxGetOrderDetailResponse response) {
		if (response != null) {
			this.orderDetail = response;
			this.orderId = response.getORDER_ID();
			this.orderTime = response.getORDER_CTIME();

			((TextView) mJkxView.findViewById(R.id.evaluate_date))
					.setText(response.getORDER_CTIME());
			((TextView) mJkxView.findViewById(R.id.tv_hosp)).setText(response
					.getHOS_NAME());
			((TextView) mJkxView.findViewById(R.id.tv_dept)).setText(response
					.getDEPT_NAME());
			((TextView) mJkxView.findViewById(R.id.evaluate_name))
					.setText("就诊人："
							+ response.getRECEIVE_NAME().trim());
			((TextView) mJkxView.findViewById(R.id.tv_name)).setText(response
					.getPRODUCT_NAME());
			((TextView) mJkxView.findViewById(R.id.tv_title)).setText(response
					.getDOCTOR_TITLE());
			((TextView) mJkxView.findViewById(R.id.tv_price)).setText("￥"
					+ response.getPRODUCT_PRICE());
		}
	}

	/**
	 * Shows the left title button and routes its click to onClick, where it sends event 1.
	 */
	public void initTitleBar() {
		Button btn_left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(this);
		
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.pj_title);
	}
	
	/**
	 * Each star case calls adjustLevel with that star's own toggle, sets the level to either the
	 * star's number or one less, flips the toggle, and repaints the row. Stars below the level get
	 * icon_cx for levels 1–2, icon_zx for 3 and icon_hx for 4–5, and stars above it get icon_zp.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Event 1 with no payload is sent to the callback owner, which closes the screen.
		case R.id.jkx_title_left_btn:
			//退出发表评价界面
			mEventCallBack.onEvent(1, null);
			break;
			
		case R.id.doctor_pj_post:
			// Nothing happens until orderDetail is set. After that, the record is built before any
			// check runs.
			if(this.orderDetail == null){
				return ;
			}
			VisitRecord visitEvalInfo = buildEvaluation();
			// Checks the free text first, so an empty comment is reported before a missing verdict
			// or star score; whitespace-only text counts as empty.
			if(visitEvalInfo.getVisitResult() == null ||visitEvalInfo.getVisitResult().trim().length() < 1){
				mEventCallBack.onEvent(3, "评论内容不能为空，请填写相关评论内容");
				return ;
			}
			
			// visitNote holds resultLevel, so this fails until a radio button has been checked.
			if(visitEvalInfo.getVisitNote() == null ||
					visitEvalInfo.getVisitNote().equals("0")){
				mEventCallBack.onEvent(3, "请选择诊后评价等级");
				return ;
			}
			
			// All four rows must have at least one star; a row returns to 0 only by tapping its
			// first star while that star's toggle is set.
			if(serveLevel == 0 || medicalLevel == 0 || followingLevel == 0 || timeLevel == 0){
				mEventCallBack.onEvent(3, "各项至少选择一个");
				return ;
			}
			
			// Only reached when every check passes; the record goes out as the event-2 payload.
			mEventCallBack.onEvent(2, visitEvalInfo);
			
			break;

		// First tap: toggle false, adjustLevel returns 1, so the level becomes 1 and star 1 gets
		// icon_cx. Second tap: toggle true, adjustLevel returns 0, so the level drops to 0 and
		// star 1 gets icon_zp. Stars 2–5 are cleared either way.
		case R.id.iv1_serve:
			int level = this.adjustLevel(serveToggle1, 1);
			
			if(level == 1){
				this.serveStar1.setBackgroundResource(R.drawable.icon_cx);
				this.serveLevel = 1;
			}else{
				this.serveStar1.setBackgroundResource(R.drawable.icon_zp);
				this.serveLevel = 0;
			}
			
			// Flipping after the branch is what makes the next tap on this same star do the
			// opposite.
			serveToggle1 = serveToggle1? false : true;

			this.serveStar2.setBackgroundResource(R.drawable.icon_zp);
			this.serveStar3.setBackgroundResource(R.drawable.icon_zp);
			this.serveStar4.setBackgroundResource(R.drawable.icon_zp);
			this.serveStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		// Selected gives level 2 and deselected gives level 1, so star 1 is repainted icon_cx
		// unconditionally and stars 3–5 are cleared.
		case R.id.iv2_serve:
			
			level = this.adjustLevel(serveToggle2, 1);
			
			if(level == 1){
				this.serveLevel = 2;
				this.serveStar2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.serveLevel = 1;
				this.serveStar2.setBackgroundResource(R.drawable.icon_zp);
			}
			
			serveToggle2 = serveToggle2? false : true;

			this.serveStar1.setBackgroundResource(R.drawable.icon_cx);
			this.serveStar3.setBackgroundResource(R.drawable.icon_zp);
			this.serveStar4.setBackgroundResource(R.drawable.icon_zp);
			this.serveStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		// Selected paints stars 1–3 icon_zx at level 3; deselected drops to level 2, repaints
		// stars 1–2 icon_cx and clears star 3. Toggles are per star: after taps on star 3 and then
		// star 5 the level is 5, and a further tap on star 3 sets it to 2, not 3.
		case R.id.iv3_serve:
			level = this.adjustLevel(serveToggle3, 1);
			
			if(level == 1){
				this.serveLevel = 3;
				this.serveStar3.setBackgroundResource(R.drawable.icon_zx);
				this.serveStar1.setBackgroundResource(R.drawable.icon_zx);
				this.serveStar2.setBackgroundResource(R.drawable.icon_zx);
			}else{
				this.serveLevel = 2;
				this.serveStar3.setBackgroundResource(R.drawable.icon_zp);
				this.serveStar1.setBackgroundResource(R.drawable.icon_cx);
				this.serveStar2.setBackgroundResource(R.drawable.icon_cx);
			}

			serveToggle3 = serveToggle3? false : true;

			this.serveStar4.setBackgroundResource(R.drawable.icon_zp);
			this.serveStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		// Selected paints stars 1–4 icon_hx at level 4; deselected drops to level 3 and repaints
		// stars 1–3 icon_zx.
		case R.id.iv4_serve:
			
			level = this.adjustLevel(serveToggle4, 1);
			
			if(level == 1){
				this.serveLevel = 4;
				this.serveStar4.setBackgroundResource(R.drawable.icon_hx);
				this.serveStar1.setBackgroundResource(R.drawable.icon_hx);
				this.serveStar2.setBackgroundResource(R.drawable.icon_hx);
				this.serveStar3.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.serveLevel = 3;
				this.serveStar4.setBackgroundResource(R.drawable.icon_zp);
				this.serveStar1.setBackgroundResource(R.drawable.icon_zx);
				this.serveStar2.setBackgroundResource(R.drawable.icon_zx);
				this.serveStar3.setBackgroundResource(R.drawable.icon_zx);
			}

			serveToggle4 = serveToggle4? false : true;

			this.serveStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		// Levels 4 and 5 share icon_hx, so stars 1–4 are repainted the same way whether star 5 is
		// being selected or cleared.
		case R.id.iv5_serve:
			
			level = this.adjustLevel(serveToggle5, 1);

			if(level == 1){
				this.serveLevel = 5;
				this.serveStar5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.serveLevel = 4;
				this.serveStar5.setBackgroundResource(R.drawable.icon_zp);
			}
			
			serveToggle5 = serveToggle5? false : true;

			this.serveStar1.setBackgroundResource(R.drawable.icon_hx);
			this.serveStar2.setBackgroundResource(R.drawable.icon_hx);
			this.serveStar3.setBackgroundResource(R.drawable.icon_hx);
			this.serveStar4.setBackgroundResource(R.drawable.icon_hx);
			break;

		// The medical row repeats the serve row's scheme case for case, writing medicalLevel and
		// the medical toggles.
		case R.id.iv1_medical:
			level = this.adjustLevel(medicalToggle1, 1);
			
			if(level == 1){
				this.medicalStar1.setBackgroundResource(R.drawable.icon_cx);
				this.medicalLevel = 1;
			}else{
				this.medicalStar1.setBackgroundResource(R.drawable.icon_zp);
				this.medicalLevel = 0;
			}
			
			medicalToggle1 = medicalToggle1? false : true;

			this.medicalStar2.setBackgroundResource(R.drawable.icon_zp);
			this.medicalStar3.setBackgroundResource(R.drawable.icon_zp);
			this.medicalStar4.setBackgroundResource(R.drawable.icon_zp);
			this.medicalStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv2_medical:
			
			level = this.adjustLevel(medicalToggle2, 1);

			if(level == 1){
				this.medicalLevel = 2;
				this.medicalStar2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.medicalLevel = 1;
				this.medicalStar2.setBackgroundResource(R.drawable.icon_zp);
			}
			
			medicalToggle2 = medicalToggle2? false : true;

			this.medicalStar1.setBackgroundResource(R.drawable.icon_cx);
			this.medicalStar3.setBackgroundResource(R.drawable.icon_zp);
			this.medicalStar4.setBackgroundResource(R.drawable.icon_zp);
			this.medicalStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv3_medical:
			level = this.adjustLevel(medicalToggle3, 1);
			
			if(level == 1){
				this.medicalLevel = 3;
				this.medicalStar3.setBackgroundResource(R.drawable.icon_zx);
				this.medicalStar1.setBackgroundResource(R.drawable.icon_zx);
				this.medicalStar2.setBackgroundResource(R.drawable.icon_zx);
			}else{
				this.medicalLevel = 2;
				this.medicalStar3.setBackgroundResource(R.drawable.icon_zp);
				this.medicalStar1.setBackgroundResource(R.drawable.icon_cx);
				this.medicalStar2.setBackgroundResource(R.drawable.icon_cx);
			}
			
			medicalToggle3 = medicalToggle3? false : true;

			this.medicalStar4.setBackgroundResource(R.drawable.icon_zp);
			this.medicalStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv4_medical:
			level = this.adjustLevel(medicalToggle4, 1);
			
			if(level == 1){
				this.medicalLevel = 4;
				this.medicalStar4.setBackgroundResource(R.drawable.icon_hx);
				this.medicalStar1.setBackgroundResource(R.drawable.icon_hx);
				this.medicalStar2.setBackgroundResource(R.drawable.icon_hx);
				this.medicalStar3.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.medicalLevel = 3;
				this.medicalStar4.setBackgroundResource(R.drawable.icon_zp);
				this.medicalStar1.setBackgroundResource(R.drawable.icon_zx);
				this.medicalStar2.setBackgroundResource(R.drawable.icon_zx);
				this.medicalStar3.setBackgroundResource(R.drawable.icon_zx);
			}
			
			medicalToggle4 = medicalToggle4? false : true;

			this.medicalStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv5_medical:
			
			level = this.adjustLevel(medicalToggle5, 1);
			if(level == 1){
				this.medicalLevel = 5;
				this.medicalStar5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.medicalLevel = 4;
				this.medicalStar5.setBackgroundResource(R.drawable.icon_zp);
			}
			
			medicalToggle5 = medicalToggle5? false : true;

			this.medicalStar1.setBackgroundResource(R.drawable.icon_hx);
			this.medicalStar2.setBackgroundResource(R.drawable.icon_hx);
			this.medicalStar3.setBackgroundResource(R.drawable.icon_hx);
			this.medicalStar4.setBackgroundResource(R.drawable.icon_hx);
			break;

		// The following row repeats the same five-star scheme, writing followingLevel.
		case R.id.iv1_following:
			level = this.adjustLevel(followingToggle1, 1);
			if(level == 1){
				this.followingStar1.setBackgroundResource(R.drawable.icon_cx);
				this.followingLevel = 1;
			}else{
				this.followingStar1.setBackgroundResource(R.drawable.icon_zp);
				this.followingLevel = 0;
			}

			followingToggle1 = followingToggle1? false : true;
			
			this.followingStar2.setBackgroundResource(R.drawable.icon_zp);
			this.followingStar3.setBackgroundResource(R.drawable.icon_zp);
			this.followingStar4.setBackgroundResource(R.drawable.icon_zp);
			this.followingStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv2_following:
			level = this.adjustLevel(followingToggle2, 1);
			if(level == 1){
				this.followingLevel = 2;
				this.followingStar2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.followingLevel = 1;
				this.followingStar2.setBackgroundResource(R.drawable.icon_zp);
			}

			followingToggle2 = followingToggle2? false : true;
			
			this.followingStar1.setBackgroundResource(R.drawable.icon_cx);
			this.followingStar3.setBackgroundResource(R.drawable.icon_zp);
			this.followingStar4.setBackgroundResource(R.drawable.icon_zp);
			this.followingStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv3_following:
			level = this.adjustLevel(followingToggle3, 1);
			if(level == 1){
				this.followingLevel = 3;
				this.followingStar3.setBackgroundResource(R.drawable.icon_zx);
				this.followingStar1.setBackgroundResource(R.drawable.icon_zx);
				this.followingStar2.setBackgroundResource(R.drawable.icon_zx);
			}else{
				this.followingLevel = 2;
				this.followingStar3.setBackgroundResource(R.drawable.icon_zp);
				this.followingStar1.setBackgroundResource(R.drawable.icon_cx);
				this.followingStar2.setBackgroundResource(R.drawable.icon_cx);
			}

			followingToggle3 = followingToggle3? false : true;

			this.followingStar4.setBackgroundResource(R.drawable.icon_zp);
			this.followingStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv4_following:
			level = this.adjustLevel(followingToggle4, 1);
			if(level == 1){
				this.followingLevel = 4;
				this.followingStar4.setBackgroundResource(R.drawable.icon_hx);
				this.followingStar1.setBackgroundResource(R.drawable.icon_hx);
				this.followingStar2.setBackgroundResource(R.drawable.icon_hx);
				this.followingStar3.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.followingLevel = 3;
				this.followingStar4.setBackgroundResource(R.drawable.icon_zp);
				this.followingStar1.setBackgroundResource(R.drawable.icon_zx);
				this.followingStar2.setBackgroundResource(R.drawable.icon_zx);
				this.followingStar3.setBackgroundResource(R.drawable.icon_zx);
			}

			followingToggle4 = followingToggle4? false : true;

			this.followingStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv5_following:
			level = this.adjustLevel(followingToggle5, 1);
			if(level == 1){
				this.followingLevel = 5;
				this.followingStar5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.followingLevel = 4;
				this.followingStar5.setBackgroundResource(R.drawable.icon_zp);
			}
			
			followingToggle5 = followingToggle5? false : true;

			this.followingStar1.setBackgroundResource(R.drawable.icon_hx);
			this.followingStar2.setBackgroundResource(R.drawable.icon_hx);
			this.followingStar3.setBackgroundResource(R.drawable.icon_hx);
			this.followingStar4.setBackgroundResource(R.drawable.icon_hx);
			break;
			
		// The time row repeats the same five-star scheme, writing timeLevel.
		case R.id.iv1_time:
			level = this.adjustLevel(timeToggle1, 1);
			if(level == 1){
				this.timeStar1.setBackgroundResource(R.drawable.icon_cx);
				this.timeLevel = 1;
			}else{
				this.timeStar1.setBackgroundResource(R.drawable.icon_zp);
				this.timeLevel = 0;
			}

			timeToggle1 = timeToggle1? false : true;

			this.timeStar2.setBackgroundResource(R.drawable.icon_zp);
			this.timeStar3.setBackgroundResource(R.drawable.icon_zp);
			this.timeStar4.setBackgroundResource(R.drawable.icon_zp);
			this.timeStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv2_time:
			level = this.adjustLevel(timeToggle2, 1);
			if(level == 1){
				this.timeLevel = 2;
				this.timeStar2.setBackgroundResource(R.drawable.icon_cx);
			}else{
				this.timeLevel = 1;
				this.timeStar2.setBackgroundResource(R.drawable.icon_zp);
			}
			
			timeToggle2 = timeToggle2? false : true;

			this.timeStar1.setBackgroundResource(R.drawable.icon_cx);
			this.timeStar3.setBackgroundResource(R.drawable.icon_zp);
			this.timeStar4.setBackgroundResource(R.drawable.icon_zp);
			this.timeStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv3_time:
			level = this.adjustLevel(timeToggle3, 1);
			if(level == 1){
				this.timeLevel = 3;
				this.timeStar3.setBackgroundResource(R.drawable.icon_zx);
				this.timeStar1.setBackgroundResource(R.drawable.icon_zx);
				this.timeStar2.setBackgroundResource(R.drawable.icon_zx);
			}else{
				this.timeLevel = 2;
				this.timeStar3.setBackgroundResource(R.drawable.icon_zp);
				this.timeStar1.setBackgroundResource(R.drawable.icon_cx);
				this.timeStar2.setBackgroundResource(R.drawable.icon_cx);
			}
			
			timeToggle3 = timeToggle3? false : true;

			this.timeStar4.setBackgroundResource(R.drawable.icon_zp);
			this.timeStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv4_time:
			level = this.adjustLevel(timeToggle4, 1);
			if(level == 1){
				this.timeLevel = 4;
				this.timeStar4.setBackgroundResource(R.drawable.icon_hx);
				this.timeStar1.setBackgroundResource(R.drawable.icon_hx);
				this.timeStar2.setBackgroundResource(R.drawable.icon_hx);
				this.timeStar3.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.timeLevel = 3;
				this.timeStar4.setBackgroundResource(R.drawable.icon_zp);
				this.timeStar1.setBackgroundResource(R.drawable.icon_zx);
				this.timeStar2.setBackgroundResource(R.drawable.icon_zx);
				this.timeStar3.setBackgroundResource(R.drawable.icon_zx);
			}
			
			timeToggle4 = timeToggle4? false : true;

			this.timeStar5.setBackgroundResource(R.drawable.icon_zp);
			break;
			
		case R.id.iv5_time:
			level = this.adjustLevel(timeToggle5, 1);
			if(level == 1){
				this.timeLevel = 5;
				this.timeStar5.setBackgroundResource(R.drawable.icon_hx);
			}else{
				this.timeLevel = 4;
				this.timeStar5.setBackgroundResource(R.drawable.icon_zp);
			}
			
			timeToggle5 = timeToggle5? false : true;

			this.timeStar1.setBackgroundResource(R.drawable.icon_hx);
			this.timeStar2.setBackgroundResource(R.drawable.icon_hx);
			this.timeStar3.setBackgroundResource(R.drawable.icon_hx);
			this.timeStar4.setBackgroundResource(R.drawable.icon_hx);
			break;
		// Any other clicked view id is ignored.
		default:
			break;
		}
	}

	/**
	 * Returns level when toggle is false and level - 1 when it is true. Every caller passes 1, so
	 * the result is 1 for "select" and 0 for "deselect".
	 */
	private int adjustLevel(boolean toggle, int level){
		 int result = level;
		 if(toggle == true){
			 result = level - 1;
		 }		
		 return result;
	}
	
	/**
	 * Copies this view's shared state into a new record. The order id and time go into reason and
	 * follow-up, and the four levels are converted with String.valueOf (for example serveLevel 4
	 * becomes "4") into doctor, fee, room and status. The verdict and text go into note and
	 * result. It dereferences orderDetail and contentEdit, so it relies on the caller's null check
	 * and on bindStarViews having run.
	 */
	private VisitRecord buildEvaluation() {
		VisitRecord visitInfo = new VisitRecord();
		visitInfo.setVisitId("O");
		visitInfo.setVisitDate("");
		visitInfo.setVisitReason(this.orderId);
		visitInfo.setVisitFollowUp(this.orderTime);
		visitInfo.setVisitDoctor(String.valueOf(this.serveLevel));
		visitInfo.setVisitFee(String.valueOf(this.followingLevel));
		visitInfo.setVisitRoom(String.valueOf(this.medicalLevel));
		visitInfo.setVisitStatus(String.valueOf(this.timeLevel));
		visitInfo.setVisitNote(this.resultLevel);
		visitInfo.setVisitResult(contentEdit.getText().toString());
		visitInfo.setVisitSource(this.orderDetail.getHOS_ID());
		
		return visitInfo;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// When the flag is set this call does nothing beyond clearing it, so a callback raised by
		// the setRating below does not round the value again.
		if(this.ratingBusy){
			this.ratingBusy = false;
		}else{
			this.ratingBusy = true;
			// A raw 2.5 rounds to 3.0 here; when this equals lastRating, the user hit the same
			// star again and the value steps down instead.
			float temp = this.roundRating(rating);
			if(temp == this.lastRating){
				// Takes the first character of the float's text form as the star count, so "3.0"
				// gives '3' and r becomes 2. The bar is then set to 2.0, and that value is
				// remembered.
				char[] charArray = String.valueOf(temp).toCharArray();
				int r = Integer.parseInt(String.valueOf(charArray[0])) - 1;
				ratingBar.setRating(Float.parseFloat(String.valueOf(r)));
				this.lastRating = Float.parseFloat(String.valueOf(r));
			}else{
				// A new rounded value is applied and remembered, so repeating the same rating
				// later steps it down by one.
				ratingBar.setRating(temp);
				this.lastRating = temp;
			}
		}
	}

	/**
	 * Maps the three radio ids to verdicts "1", "2" and "3"; the post handler forwards the value
	 * unchanged as visitNote.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.pj_good:
			this.resultLevel = "1";
			break;
		case R.id.pj_mid:
			this.resultLevel = "2";
			break;
		case R.id.pj_low:
			this.resultLevel = "3";
			break;
		// Any other checked id, including the -1 a RadioGroup reports when cleared, leaves the
		// previous verdict in place.
		default:
			break;
		}
	}
}
