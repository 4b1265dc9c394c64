/*
 * Shows one health certificate evaluation. showEvaluation stores the response and fills the
 * doctor's name, title, gender, certificate and agency. It then either locks the form with the
 * stored score and reply or opens it for editing. Star changes go through onRatingChanged, which
 * snaps the bar to whole stars and uses the ratingChanging flag to skip the change caused by its
 * own setRating. Submit checks the comment and star count, then sends either a Review or a message
 * string to the event callback; back sends code 1.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Review;
import com.talsadex.client.request.obj.Tag;
import com.talsadex.client.request.obj.VisitRecord;
import com.talsadex.client.rsp.obj.JkxHealthCertificatePjResponse;

public class EvaluationView extends BaseView implements
		View.OnClickListener, RatingBar.OnRatingBarChangeListener {

	/**
	 * 评价内容数据
	 */
	private JkxHealthCertificatePjResponse evaluteContent;
	
	/**
	 * 评分栏
	 */
	private RatingBar ratingBar;
	
	/**
	 * 当前评分
	 */
	private float currentScore;
	
	/**
	 * 评论区域
	 */
	private EditText commentArea;
	
	/**
	 * 为 true 时忽略下一次评分变化回调
	 */
	private boolean ratingChanging;
	private TextView nameTV;
	private TextView zhichengTV;
	private TextView sexTV;
	private TextView certificateTV;
	private TextView jigouTV;
	
	private ImageView img;
	private TextView submitButton;

	public EvaluationView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_healthcertificate_pj,null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		bindViews();
	}
	
	private void bindViews() {
		submitButton=(TextView) mJkxView.findViewById(R.id.pj_tj);
		submitButton.setOnClickListener(this);
		currentScore = 0.0f;
		ratingBar=(RatingBar) mJkxView.findViewById(R.id.pj_value);
		ratingBar.setOnRatingBarChangeListener(this);
		commentArea=(EditText) mJkxView.findViewById(R.id.content);
		nameTV=(TextView)mJkxView.findViewById(R.id.name);
		zhichengTV=(TextView)mJkxView.findViewById(R.id.zhicheng);
		sexTV=(TextView)mJkxView.findViewById(R.id.sex);
		certificateTV=(TextView)mJkxView.findViewById(R.id.certificate_name);
		img=(ImageView)mJkxView.findViewById(R.id.img);
		jigouTV=(TextView)mJkxView.findViewById(R.id.shequ_name);
	}
	
	/**
	 * 通过回调提交评价内容
	 */
	public void sendComment(String content){
		Tag tag=new Tag();
		tag.setTagName(content);
		mEventCallBack.onEvent2(4, tag);
	}
	
	/**
	 * 评分块的评分修正类
	 * @param  oldValue 评分栏控件当前的评分值
	 * @return newValue 评分栏控件根据计算规则得到的新评分值
	 */
	private float roundRating(float oldValue) {
		// Maps [0,1) to 1, [1,2) to 2 and so on up to [4,5] to 5. For example, 2.5 becomes 3. Any
		// value outside [0,5] returns 0.
		float newValue=0.0f;
		if(oldValue>=0&&oldValue<1){
			newValue=1.0f;
		}
		else{
			if(oldValue>=1&&oldValue<2)
				newValue=2.0f;
			else{
				if(oldValue>=2&&oldValue<3)
					newValue=3.0f;
				else{
					if(oldValue>=3&&oldValue<4)
						newValue=4.0f;
					else{
						if(oldValue>=4&&oldValue<=5)
							newValue=5.0f;
					}
				}
			}
		}
		return newValue;
	}
	
	public void initTitleBar() {
		Button leftButton=(Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		TextView centerText=(TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerText.setText(R.string.pj_title);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1,null);
				break;
			// Submission needs a non-blank comment and at least one star, and each failure sends
			// code 3 with its own message instead. This path reads the response stored by
			// showEvaluation, so that call must come first.
			case R.id.pj_tj:
				if(!"".equals(commentArea.getText().toString().trim())){
					if(this.ratingBar.getRating()>=1.0F){
						// The Review gets the response ID, the doctor ID, the comment text and the
						// star count as an int string; for example, 4.0 becomes "4".
						Review review=new Review();
						review.setReviewId(evaluteContent.getID());
						review.setReviewText(evaluteContent.getDOCTOR_ID());
						review.setReviewRating(this.commentArea.getText().toString());
						review.setReviewDate(String.valueOf((int)this.ratingBar.getRating()));
						mEventCallBack.onEvent2(2, review);
					}
					else{
						mEventCallBack.onEvent2(3, "请至少选择一颗星");
					}
				}
				else{
					mEventCallBack.onEvent2(3, "评论内容不能为空，请填写相关评论内容");
				}
				break;
		}
	}
	
	public void showEvaluation(JkxHealthCertificatePjResponse pjResponse){
		 this.evaluteContent = pjResponse;
		// IS_EVALUATE equal to "1" locks the form with the stored score and reply. Any other
		// value, including null, leaves the form editable.
		if("1".equals(pjResponse.getIS_EVALUATE())){
			showSubmitted();
		}
		else{
			enableEditing();
		}
		nameTV.setText(evaluteContent.getDOCTOR_NAME());
		zhichengTV.setText(evaluteContent.getJOBTITLE());
		// Only GENDER "1" shows 男; every other value, including null, shows 女.
		if("1".equals(this.evaluteContent.getGENDER())){
			sexTV.setText("男");
		}
		else{
			sexTV.setText("女");
		}
		certificateTV.setText(evaluteContent.getCOUPON_NAME());
		jigouTV.setText(evaluteContent.getBASEAGENCY_NAME());
	}
	
	private void enableEditing() {
		commentArea.setEnabled(true);
		ratingBar.setIsIndicator(false);
		submitButton.setVisibility(View.VISIBLE);
	}
	
	private void showSubmitted(){
		commentArea.setEnabled(false);
		ratingBar.setIsIndicator(true);
		// SCORE must parse as a float. A score above 1 is lowered by one because the setRating
		// below reaches onRatingChanged, which rounds [3,4) up to 4. So a stored 4 is set as 3 and
		// ends as 4 stars. A stored 1 would round up to 2, so it is set unchanged with
		// ratingChanging true so the callback skips rounding. This needs the bar not to be at 1
		// already, because an unchanged value raises no callback to clear the flag.
		float tempScore=Float.parseFloat(this.evaluteContent.getSCORE());
		if(tempScore>1.0F){
			tempScore=tempScore-1;
		}
		else if(tempScore==1.0F&&ratingBar.getRating()!=1.0F){
			ratingChanging=true;
		}
		ratingBar.setRating(tempScore);
		submitButton.setVisibility(View.GONE);
		commentArea.setText(this.evaluteContent.getREPLY_CONTENT());
	}
	/**
	 * 构建评价请求类，目前始终返回 null
	 * @return record 评价类
	 */
	private VisitRecord buildEvaluation(){
		VisitRecord record =null;
		return record;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// A true flag marks a change caused by this method's own setRating or by showSubmitted, so
		// the flag is consumed once and no rounding happens.
		if(ratingChanging){
			ratingChanging=false;
		}
		else{
			ratingChanging=true;
			rating=roundRating(rating);
			// 再次选中当前评分时减少一颗星
			if(rating==currentScore){
				float newScore=Float.parseFloat(
						String.valueOf(Integer.parseInt(String.valueOf(
								String.valueOf(rating).toCharArray()[0])) - 1));
				ratingBar.setRating(newScore);
				currentScore=newScore;
			}
			else{
				ratingBar.setRating(rating);
				currentScore=rating;
			}
		}
	}
	
	private int adjustIndex(boolean flag,int from){
		int index=from;
		index=flag ? index-1 : index;
		return index;
	}
}
