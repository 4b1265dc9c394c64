/*
 * Feedback entry screen: it inflates its layout, then wires a title bar with a back button and a
 * submit button. Submitting checks the typed text. If the trimmed text is long enough, it sends
 * event 1 with a RecordTag carrying the text. Otherwise it sends event 2 with a prompt string.
 * Back sends event 3. All events go through the inherited callback, and the view lookups read
 * mJkxView, so they rely on createJkxLayout having set it first.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordTag;

public class FeedbackView extends BaseJkxFragment implements OnClickListener
{
	private EditText feedbackEdit;
	
	public FeedbackView(Context context, EventCallback eventCallback)
	{
		super(context, eventCallback);
	}
	
	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_notice, null);
	}
	
	@Override
	protected void initJkxData()
	{
		setupTitleBar();
		findViews();
	}

	private void findViews()
	{
		feedbackEdit = (EditText) mJkxView.findViewById(R.id.feedback_content);
	}
	/**
	 * Only works after initJkxData, since feedbackEdit is assigned in findViews.
	 */
	public void clearInput()
	{
		feedbackEdit.setText("");
	}
	
	private void setupTitleBar()
	{
		TextView titleCenter = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleCenter.setText(R.string.jkx_notice);
		Button leftImageBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftImageBtn.setVisibility(View.VISIBLE);
		leftImageBtn.setOnClickListener(this);
		
		Button rightBtn = (Button)mJkxView.findViewById(R.id.jkx_title_right_btn);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText(mContext.getResources().getString(R.string.fabiao));
		rightBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(3, null);
				break;
				
			case R.id.jkx_title_right_btn:
				
				// Before findViews has run, feedbackEdit is null and a submit click does nothing.
				if (null != feedbackEdit)
				{
					String str = feedbackEdit.getText().toString();
					// Length is measured after trim, so five letters padded with spaces count as 5
					// and are rejected, while exactly 20 trimmed characters pass; the untrimmed
					// text is what goes into slot1.
					if (null != str && str.trim().length() >= 20)
					{
						RecordTag recordTag = new RecordTag();
						recordTag.setSlot1(str);
						mEventCallBack.onEvent2(1, recordTag);
					}else{
						mEventCallBack.onEvent2(2, mContext.getResources().getString(R.string.fabiao_tip));
					}
				}
				break;
		}
	}
	
}
