/*
 * Shows a doctor's details and a form for rating that doctor, checks the form and hands the
 * finished evaluation to the event callback. bindDoctor fills the header and keeps the article and
 * hospital ids, and the radio group sets rateLevel. Pressing post runs the checks in onClick; only
 * if all pass does buildEvaluation pack ids, star counts, grade and text into a VisitRecord sent
 * with event code 2. A failed check sends code 3 with a prompt string, and the back button sends
 * code 1. bindDoctor reads views from mJkxView, so the layout must be inflated first.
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
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;

@SuppressLint("InflateParams")
public class DoctorEvaluateView extends BaseView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
	/**
	 * Chosen overall grade as a string: "0" until a radio button is picked, then "1", "2" or "3";
	 * it is sent as the record's note.
	 */
	private String rateLevel;
	/**
	 * Copied from the bound doctor in bindDoctor; if no doctor was bound it stays null and
	 * buildEvaluation sends null.
	 */
	private String articleId;
	private String hospitalId;
	/**
	 * Four star bars, read as whole stars in buildEvaluation; each must hold at least one star
	 * before the form can be posted.
	 */
	private RatingBar serviceRating;
	private RatingBar technologyRating;
	private RatingBar followupRating;
	private RatingBar waitRating;
	private EditText contentEdit;
	
	public DoctorEvaluateView(Context context, EventCallback callBack)
	{
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout()
	{
		this.mJkxView = LayoutInflater.from(this.mContext).inflate(R.layout.jkx_doctor_evaluation, null);
	}
	
	@Override
	protected void initJkxData()
	{
		initTitleBar();
		initViews();
	}
	
	public void initTitleBar()
	{
		Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn); 
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);
		
		TextView tv = (TextView) mJkxView.findViewById(R.id.jkx_title_center); 
		tv.setText(R.string.doctor_pj_title);
	}
	
	private void initViews()
	{
		// Resetting to "0" means a new form cannot be posted until a grade is chosen.
		rateLevel = "0";
		serviceRating = (RatingBar) mJkxView.findViewById(R.id.pj_service_td);
		technologyRating = (RatingBar) mJkxView.findViewById(R.id.pj_medical_technology);
		followupRating = (RatingBar) mJkxView.findViewById(R.id.pj_zl_following);
		waitRating = (RatingBar) mJkxView.findViewById(R.id.pj_wait_timer);
		contentEdit = (EditText) mJkxView.findViewById(R.id.pj_content);
		Button button = (Button) mJkxView.findViewById(R.id.doctor_pj_post);
		button.setOnClickListener(this);
		RadioGroup group = (RadioGroup) mJkxView.findViewById(R.id.pj_select_result);
		group.setOnCheckedChangeListener(this);
	}

	public void bindDoctor(JkxSelectDoctorResponse doctor)
	{
		// A null doctor leaves the header views and both ids as they were.
		if (doctor != null)
		{
			articleId = doctor.getmDoctorArticleId();
			hospitalId = doctor.getmHOS_ID();
			TextView textView = (TextView) mJkxView.findViewById(R.id.pj_doctor_name);
			textView.setText(doctor.getmDoctorName());
			textView = (TextView) mJkxView.findViewById(R.id.pj_doctor_zc);
			textView.setText(doctor.getmDoctorSubtitle());
			textView = (TextView) mJkxView.findViewById(R.id.pj_doctor_ks);
			textView.setText(doctor.getmDoctorSummary());
			textView = (TextView) mJkxView.findViewById(R.id.pj_doctor_hosptail_name);
			textView.setText(doctor.getmDoctorAuthor());
			textView = (TextView) mJkxView.findViewById(R.id.pj_doctor_sc);
			textView.setText("擅长: "+ doctor.getmDoctorKeyWords());
			ImageView imageView = (ImageView) mJkxView.findViewById(R.id.pj_doctor_header);
	    	String url = doctor.getmDoctorImage();
			// A missing or blank url leaves the image view untouched; otherwise Universal Image
			// Loader loads it with memory and disk caching, showing the default hospital drawable
			// while loading.
			if (url != null && url.trim().length() >= 1)
			{
	    	  	com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
	    	  	builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.default_hospital).showImageOnLoading(R.drawable.default_hospital);
	    	  	com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, builder.build());
			}
		}
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.jkx_title_left_btn:
			this.mEventCallBack.onEvent2(1, null);
			break;
			
		case R.id.doctor_pj_post:
			// Checks run in a fixed order (grade, then text, then stars), and each failure breaks
			// out of the switch, so only the first problem is reported.
			if (rateLevel == null || rateLevel.equals("0"))
			{
				this.mEventCallBack.onEvent2(3, "请选择好评等级");
				break;
			}
			else
			{
				String content = contentEdit.getText().toString();
				if (content == null || content.trim().length() < 1)
				{
					this.mEventCallBack.onEvent2(3, "请填写评论内容");
					break;
				}
			}
			// RatingBar can hold half stars: 0.5 fails this check, while 1.5 passes and is later
			// truncated to 1.
			if (serviceRating.getRating() < 1f || waitRating.getRating() < 1f
				|| followupRating.getRating() < 1f || technologyRating.getRating() < 1f)
			{
				this.mEventCallBack.onEvent2(3, "各项至少选择一颗星");
				break;
			}
			VisitRecord record = buildEvaluation();
			this.mEventCallBack.onEvent2(2, record);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Star counts are cast to int, so 3.5 stars is sent as "3". The id is the constant "D", date
	 * holds the article id, source the hospital id, doctor/room/status/fee the service, wait,
	 * follow-up and technology stars, note the grade and result the typed text.
	 */
	private VisitRecord buildEvaluation()
	{
		VisitRecord record = new VisitRecord();
		record.setVisitId("D");
		record.setVisitDate(articleId);
		record.setVisitSource(hospitalId);
		record.setVisitDoctor(String.valueOf((int)serviceRating.getRating()));
		record.setVisitRoom(String.valueOf((int)waitRating.getRating()));
		record.setVisitStatus(String.valueOf((int)followupRating.getRating()));
		record.setVisitFee(String.valueOf((int)technologyRating.getRating()));
		record.setVisitNote(rateLevel);
		record.setVisitResult(contentEdit.getText().toString());
		return record;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// An id outside the three buttons, such as -1 when the group is cleared, keeps the
		// previous grade.
		switch (checkedId)
		{
		case R.id.pj_good:
			rateLevel = "1";
			break;
			
		case R.id.pj_mid:
			rateLevel = "2";
			break;
			
		case R.id.pj_low:
			rateLevel = "3";
			break;

		default:
			break;
		}
	}
}
