/*
 * Runs a questionnaire that shows one question per page. loadQuestions builds the question items
 * from a string-array resource, and the adapter always draws a single row for the item at
 * currentIndex. The Previous and Next buttons move currentIndex, update the page counter and
 * redraw the row. Next refuses to advance until the current item reports getIsAsk. Commit is shown
 * only on the last page; it joins every item's score with commas and sends them, with the member
 * ID and location, as event 2. setMemberId and setLocation must be called before Commit is tapped,
 * because Commit reads both.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.GlobalState;
import com.talsadex.client.request.obj.HealthKindSubmitRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.rsp.obj.JkxQuestionItem;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ListViewForScrollView;

import java.util.ArrayList;

/**
 * @description: 体质测试题目界面
 * 
 */
public class HealthKindQuestionView extends BaseView implements View.OnClickListener{

	//视图
	private ListViewForScrollView questionList;
	private Button btCommit;
	private Button btNext,btPre;
	private TextView tvPageNumber;
	
	//属性
	private String memberId;
	private LocationInfo location;
	/**
	 * loadQuestions appends to this list rather than replacing it, so each extra call would add
	 * another full set of items; the adapter reads the list directly.
	 */
	ArrayList<JkxQuestionItem> questions;
	private QuestionAdapter adapter;
	/**
	 * Zero-based index of the question on screen; the button handlers keep it within 0 to
	 * questions.size()-1.
	 */
	int currentIndex = 0;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param eventCallback
	 */
	public HealthKindQuestionView(Context context,
			EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_health_kind_question, null);
	}
	
	@Override
	protected void initJkxData() {
		// The order matters: bindViews creates the adapter and tvPageNumber, and loadQuestions
		// uses both.
		initTitleBar();
		bindViews();
		loadQuestions();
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
		questionList = (ListViewForScrollView) mJkxView.findViewById(R.id.question_list);
		btCommit = (Button) mJkxView.findViewById(R.id.bt_commit);
		btNext = (Button) mJkxView.findViewById(R.id.bt_next);
		btPre = (Button) mJkxView.findViewById(R.id.bt_pre);
		tvPageNumber = (TextView) mJkxView.findViewById(R.id.tv_page_number);
		
		adapter = new QuestionAdapter();
		questionList.setAdapter(adapter);
		
		btNext.setOnClickListener(this);
		btPre.setOnClickListener(this);
		btCommit.setOnClickListener(this);
	}

	/**
	 * @description: 加载题目
	 */
	private void loadQuestions() {
		
		String question[]=mContext.getResources().getStringArray(R.array.question_array);
		JkxQuestionItem item;
		
		if(questions == null){
			questions = new ArrayList<JkxQuestionItem>();
		}
		
		for(int i=0; i<question.length; i++){
			item = new JkxQuestionItem();
			item.setQuestion(question[i]);
			questions.add(item);
		}
		
		// At index 0 with n items, the counter reads "1/n".
		tvPageNumber.setText((currentIndex+1) + "/" + questions.size());
		adapter.notifyDataSetChanged();
		
	}

	/**
	 * @description: 设置会员信息 
	 * 
	 * @param memberId
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * @description: 设置坐标信息 
	 * 
	 * @param location
	 */
	public void setLocation(LocationInfo location) {
		this.location = location;
	}

	/**
	 * 绑定控件监听回来的handler
	 * 
	 * @param h
	 */
	public void bindHandler(Handler h) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_left_btn), h);
	}
	
	class QuestionAdapter extends BaseAdapter{

		final HealthKindQuestionView owner = HealthKindQuestionView.this;

		class QuestionViewHolder{

			TextView tvQuestion;
			RadioGroup rgGroup;
			RadioButton rbOption1,rbOption2,rbOption3,rbOption4,rbOption5;
		}
		
		@Override
		public int getCount() {
			// There is always exactly one row, and the position argument is ignored everywhere in
			// this adapter; paging happens only by changing currentIndex and calling
			// notifyDataSetChanged.
			return 1;
		}

		@Override
		public Object getItem(int position) {
			// Returns the item at currentIndex whatever position is asked for, or null before the
			// list exists.
			return (questions==null) ? null : questions.get(currentIndex);
		}

		@Override
		public long getItemId(int position) {
			return currentIndex;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A new row is inflated on every call and convertView is ignored, so the holder only
			// groups lookups for this one call.
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.jkx_sign_health_kind_question_item, null);
			
			QuestionViewHolder questionViewHolder = new QuestionViewHolder();
			questionViewHolder.tvQuestion = (TextView) view.findViewById(R.id.tv_question);
			questionViewHolder.rgGroup = (RadioGroup) view.findViewById(R.id.rg_group);
			questionViewHolder.rbOption1 = (RadioButton) view.findViewById(R.id.rg_button1);
			questionViewHolder.rbOption2 = (RadioButton) view.findViewById(R.id.rg_button2);
			questionViewHolder.rbOption3 = (RadioButton) view.findViewById(R.id.rg_button3);
			questionViewHolder.rbOption4 = (RadioButton) view.findViewById(R.id.rg_button4);
			questionViewHolder.rbOption5 = (RadioButton) view.findViewById(R.id.rg_button5);
			
			view.setTag(questionViewHolder);
			
			//填充题目及选中状态
			JkxQuestionItem questionItem = (JkxQuestionItem) getItem(currentIndex);
			questionViewHolder.tvQuestion.setText(questionItem.getQuestion());
			// All five buttons are cleared first, so at most the one matching the stored score
			// ends up checked.
			questionViewHolder.rbOption1.setChecked(false);
			questionViewHolder.rbOption2.setChecked(false);
			questionViewHolder.rbOption3.setChecked(false);
			questionViewHolder.rbOption4.setChecked(false);
			questionViewHolder.rbOption5.setChecked(false);
			if(questionItem != null){
				// A score of 1 to 5 checks the matching button, and any other integer leaves all
				// five unchecked. parseInt throws on text that is not a decimal integer, so each
				// item's score must hold one before its row is drawn.
				switch (Integer.parseInt(questionItem.getScore())) {
					case 1:
						questionViewHolder.rbOption1.setChecked(true);
						break;
					case 2:
						questionViewHolder.rbOption2.setChecked(true);
						break;
					case 3:
						questionViewHolder.rbOption3.setChecked(true);
						break;
					case 4:
						questionViewHolder.rbOption4.setChecked(true);
						break;
					case 5:
						questionViewHolder.rbOption5.setChecked(true);
						break;
					default:
						questionViewHolder.rbOption1.setChecked(false);
						questionViewHolder.rbOption2.setChecked(false);
						questionViewHolder.rbOption3.setChecked(false);
						questionViewHolder.rbOption4.setChecked(false);
						questionViewHolder.rbOption5.setChecked(false);
						break;
				}
			}
			
			//监听问题分数
			questionViewHolder.rgGroup.setOnCheckedChangeListener(new QuestionRadioListener(this));
			
			return view;
		}
		
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.jkx_title_left_btn:
				// Event 1 is the title-bar back action; it carries no data.
				mEventCallBack.onEvent2(1, null);
				break;
			case R.id.bt_commit:
				HealthKindSubmitRequest submitRequest = new HealthKindSubmitRequest(); 
				
				// Next will not pass an unanswered item, so earlier items were answered before the
				// user reached the last page; checking only the last item is what gates
				// submission.
				if(questions.get(questions.size()-1).getIsAsk()){
					
					// Three items scored 3, 1 and 5 give "3,1,5".
					String scores = joinScores(questions,",");
					submitRequest.setMemberId(memberId);
					submitRequest.setScores(scores);
					// location must have been set through setLocation before this point.
					submitRequest.setLongitude(Double.toString(location.getLongitude()));
					submitRequest.setLatitude(Double.toString(location.getLatitude()));
					mEventCallBack.onEvent2(2, submitRequest);//回答完毕且正确提交
				}else{
					ToastUtil.show(mContext, mContext.getResources().getString(R.string.last_question_not_answer), 0);//最后一题未回答
				}
				break;
			case R.id.bt_pre:
				// Commit belongs only to the last page, so any step back swaps it out for Next.
				btCommit.setVisibility(View.GONE);
				btNext.setVisibility(View.VISIBLE);
				// At index 0 the index stays put and a toast is shown; the counter and row are
				// still refreshed.
				if(currentIndex > 0){
					currentIndex--;
				}else if(currentIndex==0){
					ToastUtil.show(mContext, mContext.getResources().getString(R.string.already_last_page), 0);
				}
				tvPageNumber.setText((currentIndex+1) + "/" + questions.size());
				adapter.notifyDataSetChanged();
				break;
			case R.id.bt_next:
				// Moving forward requires the current item to report getIsAsk.
				if(questions.get(currentIndex).getIsAsk()){
					if(currentIndex == questions.size()-1){
						ToastUtil.show(mContext, mContext.getResources().getString(R.string.already_last_page), 0);
					}else{
						if(currentIndex < questions.size()-1){
							currentIndex++;
						}
						// Reaching the final index swaps Next for Commit. For example, with 3
						// items, going from index 1 to 2 makes the counter read "3/3" and shows
						// Commit.
						if(currentIndex == questions.size()-1){
							btCommit.setVisibility(View.VISIBLE);
							btNext.setVisibility(View.GONE);
						}
						tvPageNumber.setText((currentIndex+1) + "/" + questions.size());
						adapter.notifyDataSetChanged();
					}
				}else{
					ToastUtil.show(mContext, mContext.getResources().getString(R.string.you_not_answer), 0);//当前题未回答，不能往下一题 
				}
				break;
		}
	}

	/**
	 * @description: 分数字符化输出
	 * 
	 * @param list
	 * @param separator
	 * @return
	 */
	public String joinScores(ArrayList<JkxQuestionItem> list,String separator){
		
		// Each score is appended followed by the separator, and then exactly one trailing
		// character is cut off. Scores "2" and "4" give "2,4," and then "2,4". Only a
		// one-character separator is fully removed. An empty list makes the end index -1, which
		// substring rejects with an exception.
		StringBuilder stringBuilder = new StringBuilder();
		for(int i=0; i < list.size(); i++){
		    stringBuilder.append(list.get(i).getScore()).append(separator);             
		}
		return stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
		
	}

	/**
	 * @description: 开始测试
	 */
	public void startTest() {
		
		// The item 1 / status "new" pair matches the retest case of
		// HealthKindStartView.updateButtons. The bundle is stored in GlobalState.arguments and
		// also sent as event 3.
		Bundle b = new Bundle();
		b.putString("MEMBER_ID", memberId);
		b.putInt("item", 1);
		b.putString("status", "new");
		GlobalState.arguments = b;
		mEventCallBack.onEvent2(3, b);
	}

}
