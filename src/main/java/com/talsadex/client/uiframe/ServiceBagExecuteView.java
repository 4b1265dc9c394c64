/*
 * Shows one member's service bag as header fields above an expandable list. Each group in the list
 * is a project, and its children are that project's plans; each plan row shows either an evaluate
 * button or a star rating. requestServiceBagDetail asks the host for the detail through event 2,
 * and the host passes the response to showServiceBag, which fills the header and rebuilds the
 * project and plan lists. initJkxData must run before showServiceBag or onClick, because both use
 * the views it looks up. The inner adapter exposes its owning view so EvaluateClickListener can
 * fire event 3 from a child row.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordSpan;
import com.talsadex.client.rsp.obj.JkxPLANResponse;
import com.talsadex.client.rsp.obj.JkxPROJECTResponse;
import com.talsadex.client.rsp.obj.JkxServiceBagExecuteResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;

public class ServiceBagExecuteView extends BaseView implements View.OnClickListener{

	private ExpandableListView serviceBagList;
	private TextView titleText;
	private TextView memberNameView,openTimeView,suitableObjectView,favorablePriceView,validityDateView,descView;
	private ServiceBagExecuteAdapter adapter;
	private ArrayList<JkxPROJECTResponse> projects;
	private ArrayList<ArrayList<JkxPLANResponse>> plans;
	/**
	 * Records whether the list is currently hidden, so the single title-bar text can both hide and
	 * restore the list.
	 */
	boolean listHidden = false;

	public ServiceBagExecuteView(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_service_bag_execute, null);
	}



	/**
	 * Puts the member ID in slot 1 and the record ID in slot 2 of a RecordSpan and hands it to the
	 * host as event 2; the result comes back later through showServiceBag.
	 */
	public void requestServiceBagDetail(String memberID, String recordID){
		RecordSpan spanRequest = new RecordSpan();
		spanRequest.setSlot2(recordID);
		spanRequest.setSlot1(memberID);
		mEventCallBack.onEvent2(2, spanRequest);
	}

	/**
	 * Every view is looked up in mJkxView, so createJkxLayout must have run first. The back button
	 * and the hide-list text both go to this view's onClick.
	 */
	private void initTitleBar(){
		Button leftBtn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		//隐藏列表
		TextView hideList=(TextView) mJkxView.findViewById(R.id.jkx_title_right);
		hideList.setText(mContext.getResources().getString(R.string.hide_list));
		hideList.setOnClickListener(this);
		//标题栏
		titleText = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		titleText.setText(mContext.getResources().getString(R.string.service_bag_list));
	}

	private void initViews(){
		serviceBagList = (ExpandableListView) mJkxView.findViewById(R.id.service_bag_list);
		// Null removes the list's default expand arrow; group rows draw their own arrow in
		// getGroupView.
		serviceBagList.setGroupIndicator(null);
		memberNameView=(TextView) mJkxView.findViewById(R.id.ktr);
		openTimeView=(TextView) mJkxView.findViewById(R.id.ktt);
		favorablePriceView=(TextView) mJkxView.findViewById(R.id.yuan_price);
		suitableObjectView=(TextView) mJkxView.findViewById(R.id.use_people);
		validityDateView=(TextView) mJkxView.findViewById(R.id.use_date);
		descView=(TextView) mJkxView.findViewById(R.id.jieshao_desc);
	}

	/**
	 * Needs initViews to have run. getPROJECT must not return null, because addAll would throw on
	 * it.
	 */
	public void showServiceBag(JkxServiceBagExecuteResponse response){
		memberNameView.setText(response.getMEMBER_NAME());
		openTimeView.setText(response.getOPEN_TIME());
		favorablePriceView.setText(response.getFAVORABLE_PRICE());
		suitableObjectView.setText(response.getSUITABLE_OBJECT());
		validityDateView.setText(response.getVALIDITY_DATE());
		descView.setText(response.getDESC());

		//项目
		if(projects==null){
			projects=new ArrayList<JkxPROJECTResponse>();
		}
		// The lists are reused, so they are cleared first; without the clear, a second response
		// would be added on top of the first.
		projects.clear();
		projects.addAll(response.getPROJECT());
		//计划
		if(plans==null){
			plans=new ArrayList<ArrayList<JkxPLANResponse>>();
		}
		plans.clear();
		// Builds plans in the same order as projects, so plans.get(i) is whatever getPLAN returns
		// for project i; for example, 3 projects give 3 inner entries.
		for(int i=0;i<projects.size();i++){
			plans.add(projects.get(i).getPLAN());
		}

		// The new adapter reads these same list objects, so any later showServiceBag refills them
		// in place before it swaps in a fresh adapter.
		adapter=new ServiceBagExecuteAdapter(mContext,projects,plans);
		serviceBagList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Back sends event 1 with no payload; what happens next is up to the host.
			mEventCallBack.onEvent2(1, null);
			break;

		case R.id.jkx_title_right:
			// Each tap flips between GONE and VISIBLE and keeps listHidden in step with the list,
			// so the next tap does the opposite.
			if(!listHidden){
				serviceBagList.setVisibility(View.GONE);	
				listHidden = true;
			}else{
				serviceBagList.setVisibility(View.VISIBLE);	
				listHidden=false;
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Lets the host attach a Handler to the centre title view through ViewHandlerUtil.
	 */
	public void bindTitleHandler(Handler handler){
		android.view.View view = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bindHandler(view, handler);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	//执行内容列表adapter
	public class ServiceBagExecuteAdapter extends BaseExpandableListAdapter{

		private Context context;
		private LayoutInflater inflater;
		/**
		 * Same list objects the owning view holds; group i's children are plans.get(i).
		 */
		private ArrayList<JkxPROJECTResponse> projects;
		private ArrayList<ArrayList<JkxPLANResponse>> plans;

		public ServiceBagExecuteAdapter(Context context,ArrayList<JkxPROJECTResponse> projects,ArrayList<ArrayList<JkxPLANResponse>> plans){
			this.context=context;
			inflater=LayoutInflater.from(context);
			this.projects=projects;
			this.plans=plans;
		}

		//供外部点击监听访问所属视图
		ServiceBagExecuteView getOwnerView(){
			return ServiceBagExecuteView.this;
		}

		@Override
		public int getGroupCount() {
			// A null project list gives zero groups, so the list shows nothing.
			return projects==null?0:projects.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Relies on plans having one entry per project. A null inner list for a group would
			// throw here.
			return plans.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return projects.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return plans.get(groupPosition).get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Group and child IDs are only positions, which is why hasStableIds reports false.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}
		/**
		 * One holder type serves both row kinds. Group rows fill the first seven fields and child
		 * rows the last five; the rest stay null.
		 */
		class ViewHolder{
			TextView projectName;// 项目名称
			TextView frequencyView;// 频率
			TextView countView;// 总数
			TextView priceView;// 单价
			LinearLayout itemHeightLayout;//为确定两level item之间的高度
			LinearLayout stretchLayout;// 展开布局
			ImageView stretchStatusView;// 展开图标

			TextView planTitleView;// 方案标题
			TextView receiveTimeView;// 执行时间
			TextView evaluationContentView;// 评价内容
			TextView evaluateButton;// 评价按钮
			RatingBar ratingBar;//评分
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// A recycled row already carries its holder in its tag, so the findViewById lookups
			// run only when a row is first inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.jkx_service_bag_execute_item, null);
				holder=new ViewHolder();
				//项目名称
				holder.projectName=(TextView) convertView.findViewById(R.id.xiangmu);
				//频率
				holder.frequencyView=(TextView) convertView.findViewById(R.id.pinlv);
				//总数
				holder.countView=(TextView) convertView.findViewById(R.id.zongshu);
				//单价
				holder.priceView=(TextView) convertView.findViewById(R.id.danjia);
				//高度布局
				holder.itemHeightLayout=(LinearLayout) convertView.findViewById(R.id.item_height);
				//展开布局
				holder.stretchLayout=(LinearLayout) convertView.findViewById(R.id.stretch);
				//展开图标
				holder.stretchStatusView=(ImageView) convertView.findViewById(R.id.stretch_status);
				convertView.setTag(holder);
			}else{
				holder=(com.talsadex.client.uiframe.ServiceBagExecuteView.ServiceBagExecuteAdapter.ViewHolder) convertView.getTag();
			}

			JkxPROJECTResponse project=projects.get(groupPosition);
			holder.projectName.setText(project.getNAME());
			holder.frequencyView.setText(project.getFREQUENCY());
			holder.countView.setText(project.getNUM());
			holder.priceView.setText(project.getPRICE());

			//展开图标
			if(isExpanded){
				// The arrow follows isExpanded, which the list passes each time it redraws the
				// group.
				holder.stretchStatusView.setBackgroundResource(R.drawable.icon_sl);
			}else{
				holder.stretchStatusView.setBackgroundResource(R.drawable.icon_xl);
			}


			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jkx_service_bag_pingjia_item, null);
				holder=new ViewHolder();
				//方案名称
				holder.planTitleView=(TextView) convertView.findViewById(R.id.title);
				//执行时间
				holder.receiveTimeView=(TextView) convertView.findViewById(R.id.when_to_receive);
				//评价内容
				holder.evaluationContentView=(TextView) convertView.findViewById(R.id.pingjia_content);
				//评价按钮
				holder.evaluateButton=(TextView) convertView.findViewById(R.id.pingjia);
				//评分
				holder.ratingBar=(RatingBar) convertView.findViewById(R.id.rb_start);

				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}

			// The plan title is the project name plus the 1-based child index; for example, the
			// second plan of project "Massage" shows "Massage2".
			JkxPLANResponse plan=plans.get(groupPosition).get(childPosition);
			//方案名称
			holder.planTitleView.setText(projects.get(groupPosition).getNAME()+(childPosition+1));
			//执行时间
			holder.receiveTimeView.setText(plan.getTIME()
					+ mContext.getResources().getString(R.string.receive_the_service));
			//评价内容
			holder.evaluationContentView.setText(plan.getCONTENT());

			//是否已评价
			if("1".equals(plan.getSTATUS())){
				// STATUS "1" shows the rating bar instead of the evaluate button; any other value,
				// null included, shows the button.
				holder.evaluateButton.setVisibility(View.GONE);
				holder.ratingBar.setVisibility(View.VISIBLE);
			}else{
				holder.evaluateButton.setVisibility(View.VISIBLE);
				holder.ratingBar.setVisibility(View.GONE);
			}
			// An empty or null score becomes 0 stars. Any other value must parse as a float or the bind
			// throws. The rating is set even while the bar is hidden.
			String s=plan.getSCORE();
			//星级
			float score=Float.parseFloat((s==null||"".equals(s))?"0":s);
			holder.ratingBar.setRating(score);

			//评价点击事件
			holder.evaluateButton.setOnClickListener(new EvaluateClickListener(this,plan));


			// Every bind gives the evaluate button a new listener tied to this plan, so a recycled
			// row always posts the plan it currently shows.
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Child rows can't be selected; only the evaluate button inside them reacts to taps.
			return false;
		}


	}

}
