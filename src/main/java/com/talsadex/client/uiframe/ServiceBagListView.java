/*
 * Lists service bags page by page, lets the user tick bags and returns the choice to the host.
 * requestList, onRefresh and onLoadMore ask for a page through event 2 with a RecordLabel. The
 * host passes each page to updateServiceBagList, which replaces or extends allServiceBags and
 * reapplies the preselected states given earlier to setServiceBagData. Row taps go to
 * ServiceBagSelectClickListener, which changes IS_DEFAULT, or to ServiceBagDetailClickListener,
 * which opens a popup. Depending on sourcePage, the confirm button either sends the ticked IDs as
 * event 4 or hands back the whole list as event 3.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordLabel;
import com.talsadex.client.request.obj.RecordNote;
import com.talsadex.client.request.obj.Token;
import com.talsadex.client.rsp.obj.JkxServiceBagResponse;
import com.bramerel.client.tool.ColoredTextBuilder;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.HYPeriodPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceBagListView extends BaseView implements View.OnClickListener,AdapterView.OnItemClickListener,DragListView.OnRefreshLoadingMoreListener{

	private ListView listView;

	private HYPeriodPopupWindow popupWindow;

	private ServiceBagListAdapter adapter;

	/**
	 * A single request object is reused; only its page number and size change between calls.
	 */
	private RecordLabel listRequest=new RecordLabel();

	//全部的服务包 
	List<JkxServiceBagResponse> allServiceBags=new ArrayList<JkxServiceBagResponse>();
	//选中的服务包
	private List<JkxServiceBagResponse> selectedBags;

	//打开的list是不是首页
	private boolean firstPage=true;

	/**
	 * Set by setServiceBagData. A sourcePage of "from_my_service_bag_list" switches both the back
	 * and the confirm behaviour.
	 */
	private String memberId,sourcePage,serviceBagIds;

	public ServiceBagListView(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_service_bag_list_view, null);
	}

	public void bindTitleHandler(Handler handler){
		android.view.View view = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bindHandler(view, handler);
	}

	public void initListView(){
		listView=(ListView) mJkxView.findViewById(R.id.rh_vaccination_list);
		listView.setOnItemClickListener(this);
		adapter=new ServiceBagListAdapter();
		listView.setAdapter(adapter);

	}

	/**
	 * Fills the popup with this bag and shows it at the bottom. The field is then cleared, so the
	 * next call builds a new popup.
	 */
	public void showDetailPopup(JkxServiceBagResponse spItem){
		if (popupWindow==null) {
				popupWindow = new HYPeriodPopupWindow(mContext);
		}
		popupWindow.setAdapter(spItem);
		popupWindow.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
		popupWindow = null;
	}

	/**
	 * Sends the current PAGE_No and PAGE_SIZE as event 2; the page comes back through
	 * updateServiceBagList.
	 */
	public void requestList(){
		listRequest.setPAGE_NO(PAGE_No);
		listRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, listRequest);
	}

	private void initTitleBar(){
		Button leftBtn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView title = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("服务包列表");

		//确定按钮
		TextView right=(TextView) mJkxView.findViewById(R.id.jkx_title_right);
		right.setVisibility(View.VISIBLE);
		right.setText("确定");
		right.setOnClickListener(this);
	}



	/**
	 * Copies allData into selectedBags as the preselection, then sends spIds in a RecordNote as
	 * event 5. The copied states are applied only the next time updateServiceBagList runs.
	 */
	public void setServiceBagData(ArrayList<JkxServiceBagResponse> allData,String mid,String viewType,String spIds){
		this.memberId=mid;
		this.sourcePage=viewType;
		this.serviceBagIds=spIds;
		if(selectedBags ==null){
			selectedBags = new ArrayList<JkxServiceBagResponse>();
		}
		selectedBags.clear();
		selectedBags.addAll(allData);
		//默认选中传过来的值
		RecordNote request=new RecordNote();
		request.setSlot1(serviceBagIds);
		mEventCallBack.onEvent2(5, request);
	}

	/**
	 * 向list里追加数据，然后刷新
	 * @param serviceBagList
	 */
	public void updateServiceBagList(ArrayList<JkxServiceBagResponse> serviceBagList){
		if(allServiceBags==null){
			allServiceBags=new ArrayList<JkxServiceBagResponse>();
		}
		// For the first page the list is cleared even when the page is null, which leaves it
		// empty.
		if(firstPage){//第一页
			allServiceBags.clear();
			if (serviceBagList==null) {
				return;
			}
			allServiceBags.addAll(serviceBagList);
		}else{
			if (serviceBagList==null) {
				return;
			}
			// Appends only as many items as the adapter lacks. For example, with 25 rows shown and
			// PAGE_SIZE 10, onLoadMore sets PAGE_No to 2; a page of 10 gives 2*10+10 = 30, so
			// needUpdate is 5 and only the first 5 items are added.
			int serServerCount = Integer.parseInt(PAGE_No)
					* Integer.parseInt(PAGE_SIZE) + serviceBagList.size();
			int needUpdate = serServerCount - adapter.getCount();
			if(needUpdate>0){
				int needUpdateFilledCount = serviceBagList.size();//避免Exception
				for(int i=0,j=0; i<needUpdateFilledCount; i++){
					allServiceBags.add(serviceBagList.get(i));
					j++;
					if(j==needUpdate) break;
				}
			}
		}
		//list数据获取之后，在判断selectedBags的值，
		for(int i=0;i<selectedBags.size();i++){
			// setServiceBagData must have run before this, because selectedBags starts as null.
			// Each preselected bag is matched by SP_ID to a listed bag's ID; only the states "1"
			// and "2" are copied across, and only the first match is updated.
			JkxServiceBagResponse selected=selectedBags.get(i);
			for(int j=0;j<allServiceBags.size();j++){
				JkxServiceBagResponse response=allServiceBags.get(j);
				if(selected.getSP_ID().equals(response.getID())){
					if("2".equals(selected.getIS_DEFAULT())||"1".equals(selected.getIS_DEFAULT()))
					response.setIS_DEFAULT(selected.getIS_DEFAULT());
					break;
				}
			}
		}
		// The refresh comes after both the merge and the state copy, so the icons show the
		// reapplied states.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn://返回
			// Outside the my-bag-list flow, going back resets ticked items from "2" to "0" on the
			// shared objects before sending event 1; items in state "1" keep their state.
			if(!"from_my_service_bag_list".equals(sourcePage)){
				for(int i=0;i<allServiceBags.size();i++){
					JkxServiceBagResponse response=allServiceBags.get(i);
					if("2".equals(response.getIS_DEFAULT())){
						response.setIS_DEFAULT("0");
					}
				}
			}
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right://确定
			//我的服务包列表   保存服务包
			if ("from_my_service_bag_list".equals(sourcePage)) {
				// Joins the IDs of all "2" items with commas and trims the trailing comma, so IDs
				// a and c give "a,c". The result goes out with the member ID in a Token as event
				// 4; with nothing ticked, a toast asks for at least one choice instead.
				String id="";
				for(int i=0;i<allServiceBags.size();i++){
					JkxServiceBagResponse response=allServiceBags.get(i);
					if(response.getIS_DEFAULT().equals("2")){
						id+=response.getID();
						id+=",";
					}
				}
				if(!id.equals("")){
					id=id.substring(0,id.length()-1);
					Token requestToken=new Token();
					requestToken.setTokenValue(memberId);
					requestToken.setTokenExpiry(id);
					mEventCallBack.onEvent2(4, requestToken);
				}else{
					ToastUtil.showToast(mContext, "请选择至少一项", Toast.LENGTH_SHORT);
				}
			}else{
				// Otherwise the full list, with every item's current state, goes back as event 3
				// under "selected_service_bag", together with the member ID.
				ArrayList<JkxServiceBagResponse> result=new ArrayList<JkxServiceBagResponse>();
				result.clear();
				result.addAll(allServiceBags);
				Map<String, Object> selectedServiceBag = new HashMap<String, Object>();
				selectedServiceBag.put("selected_service_bag", result);
				selectedServiceBag.put("MEMBER_ID", memberId);
				for(int i=0;i<result.size();i++){
					JkxServiceBagResponse spItem=result.get(i);
					if("2".equals(spItem.getIS_DEFAULT())){
						break;
					}
				}
				mEventCallBack.onEvent2(3, selectedServiceBag);
			}
			break;
		default:
			break;
		}
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//do nothing
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page "0" and sets firstPage, so the reply replaces the list
		// instead of being appended.
		firstPage=true;
		PAGE_No="0";
		requestList();
	}

	@Override
	public void onLoadMore() {
		// The next page number comes from the rows already shown, so 25 rows with PAGE_SIZE 10
		// asks for page 2, and updateServiceBagList reads that same PAGE_No. With no adapter, only
		// the request is set to "0" and PAGE_No stays as it was.
		firstPage=false;
		if (adapter==null) {
			listRequest.setPAGE_NO("0");
		}else{
			PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
			listRequest.setPAGE_NO(PAGE_No);
		}
		listRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, listRequest);
	}

	class ServiceBagListAdapter extends BaseAdapter{

		//供外部点击监听访问所属视图
		ServiceBagListView getOwnerView(){
			return ServiceBagListView.this;
		}

		@Override
		public int getCount() {
			// allServiceBags is only reassigned when it is null, so the adapter reads the view's
			// current list.
			return allServiceBags==null?0:allServiceBags.size();
		}

		@Override
		public Object getItem(int position) {
			return allServiceBags==null?null:allServiceBags.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_service_bag_list_item, null);
				holder = new ViewHolder();
				holder.selectIcon=(ImageView) convertView.findViewById(R.id.ifSelected);
				holder.selectedLayout=(LinearLayout) convertView.findViewById(R.id.lSelected);
				holder.nameView=(TextView) convertView.findViewById(R.id.service_bag_name);
				holder.briefView=(TextView) convertView.findViewById(R.id.service_bag_brief);
				holder.useView=(TextView) convertView.findViewById(R.id.service_bag_use);
				holder.descLayout=(RelativeLayout) convertView.findViewById(R.id.service_bag_desc);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}

			// Each text line puts a label in front of the value and passes the label and a colour
			// resource to ColoredTextBuilder.
			JkxServiceBagResponse spItem=(JkxServiceBagResponse) getItem(position);
			//介绍
			String desc="介绍:"+spItem.getDESC();
			
			ColoredTextBuilder colored = new ColoredTextBuilder(mContext, desc, "介绍:", R.color.color_fonts_000000).apply();
			holder.briefView.setText(colored.build());

			String  brief="适用人群:"+spItem.getSUITABLE_OBJECT();
			colored = new ColoredTextBuilder(mContext, brief, "适用人群:", R.color.color_fonts_000000).apply();
			holder.useView.setText(colored.build());
			//服务包名称
			holder.nameView.setText(spItem.getNAME());
			//默认服务包
			if("2".equals(spItem.getIS_DEFAULT())){
				// State "2", state "1" and any other value each get their own icon, which has to
				// match the states ServiceBagSelectClickListener writes.
				holder.selectIcon.setBackgroundResource(R.drawable.icon_dg);
			}else if("1".equals(spItem.getIS_DEFAULT())){
				//系统默认服务包
				holder.selectIcon.setBackgroundResource(R.drawable.icon_bkxz);
			}else{
				holder.selectIcon.setBackgroundResource(R.drawable.icon_xk);
			}
			//服务包详情
			holder.descLayout.setOnClickListener(new ServiceBagDetailClickListener(this,position));
			//是否选中
			holder.selectedLayout.setOnClickListener(new ServiceBagSelectClickListener(this,position));


			// Both listeners are rebuilt on every bind with the current position, so a recycled
			// row acts on the item it now shows.
			return convertView;
		}

		class ViewHolder
		{
			ImageView selectIcon;// 是否选中的图标
			LinearLayout selectedLayout;// 是否选中的布局
			TextView nameView;// 服务包名称
			TextView briefView;// 服务包介绍
			TextView useView;// 适用人群
			RelativeLayout descLayout;//服务包明细
		}

	}

}
