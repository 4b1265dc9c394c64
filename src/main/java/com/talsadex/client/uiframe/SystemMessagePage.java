/*
 * Shows system messages in a pull-to-refresh, load-more list that picks one of three row layouts
 * from each message's numeric MSG_TYPE. Data requests go out as SystemMessageRequest objects on
 * event code 2, using the creation time of the last message as the paging cursor. The owner then
 * calls showMessages and finishRefresh, which use the refreshing flag to choose between replacing
 * and appending. Taps are routed by message type to event codes 8, 9, 10 or 11. Taps inside a
 * multi-image row are handled by SystemMessageChildClickListener, which reaches messageList and
 * the callback through the adapter's page field.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.SystemMessageRequest;
import com.talsadex.client.rsp.obj.JkxSystemMessageChildResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SystemMessagePage extends BaseView implements
		View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener{
	
	private DragListView listView;
	private boolean refreshing = true;
	private SystemMessageAdapter adapter;
	/**
	 * Package-private so that SystemMessageChildClickListener can read it through the adapter's
	 * page reference.
	 */
	List<JkxSystemMessageResponse> messageList;
	
	
	public SystemMessagePage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}
	
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_system_message_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
		// Reset after the views exist, so the first showMessages call replaces the list rather
		// than appending to it.
		refreshing = true;
	}


	public void bindHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(
				mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	//初始化listview
	private void initListView(){
		listView = (DragListView) mJkxView.findViewById(R.id.system_list_view);
		// Passes the inherited PAGE_SIZE to the DragListView as its page limit.
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnRefreshListener(this);
		adapter = new SystemMessageAdapter(mContext);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	public void finishRefresh()
	{
		if( refreshing )
			listView.onRefreshComplete(true);
		else
			listView.onLoadMoreComplete(true);
	}

	//显示消息
	public void showMessages(List<JkxSystemMessageResponse> messageList)
	{
		// A null result is ignored completely: unlike an empty list, it neither clears the data
		// nor redraws.
		if(messageList!=null)
		{
			if(this.messageList==null)
				this.messageList = new ArrayList<JkxSystemMessageResponse>();
			
			if(refreshing)
			{
				this.messageList.clear();
				if(messageList!=null)
					this.messageList.addAll(messageList);
			}
			else
			{
				if(messageList!=null && messageList.size()>0)
				{
					this.messageList.addAll(messageList);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	
	//请求消息列表
	public void requestMessages(String startTime, boolean refresh){		
		// A new request is built on every call. It has an empty keyword and uses startTime as the
		// last-message-time cursor, where an empty string means no cursor.
		SystemMessageRequest req = new SystemMessageRequest();
		req.setKeyword("");
		req.setLastMessageTime(startTime);
		req.setPAGE_SIZE(PAGE_SIZE);	
		req.setmRefreshOrLoadMore(refresh);
		mEventCallBack.onEvent2(2,req);
	}
	
	public void initTitleBar()
	{
		Button cancelButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(this);
		
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.more_message);
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.jkx_title_left_btn://标题栏返回按钮
				mEventCallBack.onEvent2(1,null);
				break;
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		// Passing an empty start time asks for the newest messages.
		requestMessages("",true);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;	
		// Reads the last two entries, so it expects messageList to hold at least two messages. If
		// they share the same MSG_CTIME, a single space is sent as the cursor instead of the time.
		// Both branches pass true as the request's refresh flag; it is the refreshing field set to
		// false here that makes showMessages append.
		int index=messageList.size()-1;
		JkxSystemMessageResponse tempTime= messageList.get(index);
		JkxSystemMessageResponse tempTime1= messageList.get(index-1);
		if(tempTime.getMSG_CTIME().equals(tempTime1.getMSG_CTIME())){
			requestMessages(" ",true);
		}else{
		requestMessages(tempTime.getMSG_CTIME(),true);
		}

	}
		public void sendRequest(Employee employee){
			
			// Forwards the employee to the owner on event code 4.
			mEventCallBack.onEvent2(4,employee);
		}
		
	public class SystemMessageAdapter extends BaseAdapter{
		
		Context context;
		LayoutInflater inflater;
		// outer page, used by the child list click listener
		final SystemMessagePage page = SystemMessagePage.this;
		/**
		 * Android requires every value returned by getItemViewType to be below getViewTypeCount,
		 * so message types must fall between 0 and 49.
		 */
		final int VIEW_TYPE_COUNT=50;
		final int TYPE_NEWS=1;
		final int TYPE_HEALTH_FILE=2;
		final int TYPE_COMMUNICATION=3;
		final int TYPE_RESERVATION=4;
		final int TYPE_MORE=5;
		final int TYPE_IMAGE=6;
		final int TYPE_EVALUATION=7;
		final int TYPE_CONSULTATION=8;
		
		final int TYPE_TWELVE=12;
		
		final int TYPE_SINGLE_IMAGE=21;
		final int TYPE_MULTI_IMAGE=22;
		
		final int TYPE_SERVICE=29;
		final int TYPE_MESSAGE_37 = 37;

		
		public SystemMessageAdapter(Context context){
			this.context=context;
			inflater = LayoutInflater.from(this.context);
		}
		
		@Override
		public int getCount()
		{
			return messageList==null?0:messageList.size();
		}
		
		

		@Override
		public Object getItem(int arg0)
		{
			return (messageList==null)?null:messageList.get(arg0);
		}

		@Override
		public long getItemId(int arg0)
		{		
			return arg0;
		}

		
		@Override
		public int getItemViewType(int item){
			JkxSystemMessageResponse mesResponse = messageList.get(item);
			String msgType = mesResponse.getMSG_TYPE();
			// A missing type is treated as "0", which falls through to the default layout and
			// title. A non-numeric type makes Integer.valueOf throw NumberFormatException.
			msgType = msgType==null?"0":msgType;
			int type=Integer.valueOf(msgType);
			
			return type;
		}
		
		@Override
		public int getViewTypeCount(){
			return VIEW_TYPE_COUNT;
		}
		
		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ItemViewHolder holder1 = null;
			NewItemViewHolder holder2 = null;		
			ChildViewHolder holder3 = null;
			// The type chooses both the layout and the holder class. The cast in the recycling
			// branch relies on Android only passing back a convertView that was built for the same
			// view type.
			int type = getItemViewType(position);
			if(convertView == null){
				switch (type) {				
					case TYPE_SINGLE_IMAGE:
						convertView = inflater.inflate(R.layout.jkx_message_new_item, parent, false);
						holder2 = new NewItemViewHolder();
						holder2.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
						holder2.titleText = (TextView)convertView.findViewById(R.id.tv_title);
						holder2.contentText = (TextView)convertView.findViewById(R.id.tv_content);
						holder2.dateText = (TextView)convertView.findViewById(R.id.tv_date);
						convertView.setTag(holder2);
						break;
					case TYPE_MULTI_IMAGE:
						holder3 = new ChildViewHolder();
						convertView = inflater.inflate(R.layout.jkx_message_child_listview, parent, false);				
						holder3.childList=(NoScrollListView)convertView.findViewById(R.id.childListView);
						holder3.dateText = (TextView)convertView.findViewById(R.id.tv_date);
						convertView.setTag(holder3);
						break;
					default:
						convertView = inflater.inflate(R.layout.jkx_message_item, parent, false);
						holder1 = new ItemViewHolder();
						holder1.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
						holder1.titleText = (TextView)convertView.findViewById(R.id.tv_title);
						holder1.contentText = (TextView)convertView.findViewById(R.id.tv_content);
						holder1.dateText = (TextView)convertView.findViewById(R.id.tv_date);
						convertView.setTag(holder1);
						break;
				}
			}
			else{
				switch (type) {	
					case TYPE_SINGLE_IMAGE:
						holder2 = (NewItemViewHolder)convertView.getTag();
						break;
					case TYPE_MULTI_IMAGE:
						holder3 = (ChildViewHolder)convertView.getTag();
						break;
					default:
						holder1 = (ItemViewHolder)convertView.getTag();
						break;
				}
			}
			
			JkxSystemMessageResponse response = (JkxSystemMessageResponse)getItem(position);
			// Every branch except the single-image branch fills holder1, which is the one created
			// by the default layout case. Each branch also stores the display title on the message
			// object itself. Types without a case here, such as 12 and 37, get the default "more
			// messages" title and icon.
			switch (type)
			{
				case TYPE_RESERVATION:
					response.setTitile(context.getResources().getString(R.string.yuyue_message));
					bindItem(holder1, response, context.getResources().getString(R.string.yuyue_message), R.drawable.ic_reserve);
					break;
				case TYPE_MORE:
					response.setTitile(context.getResources().getString(R.string.more_message));
					bindItem(holder1, response, context.getResources().getString(R.string.more_message), R.drawable.ic_message_item5);
					break;
				case TYPE_HEALTH_FILE:
					response.setTitile(context.getResources().getString(R.string.rh_healthfile_text));
					bindItem(holder1, response, context.getResources().getString(R.string.rh_healthfile_text), R.drawable.ic_message_item2);
					break;
				case TYPE_NEWS:
					response.setTitile(context.getResources().getString(R.string.news_information));
					bindItem(holder1, response, context.getResources().getString(R.string.news_information), R.drawable.ic_message_item7);
					break;
				case TYPE_COMMUNICATION:
					response.setTitile(context.getResources().getString(R.string.jiaoliu));
					bindItem(holder1, response, context.getResources().getString(R.string.jiaoliu), R.drawable.ic_message_item3);
					break;
				case TYPE_IMAGE:
					response.setTitile(context.getResources().getString(R.string.img_message));
					bindItem(holder1, response, context.getResources().getString(R.string.img_message), R.drawable.ic_message_item7);
					break;
				case TYPE_EVALUATION:
					response.setTitile(context.getResources().getString(R.string.pingjia_notification));
					bindItem(holder1, response, context.getResources().getString(R.string.pingjia_notification), R.drawable.ic_message_item7);
					break;
				case TYPE_CONSULTATION:
					response.setTitile(context.getResources().getString(R.string.jiuzhen_notification));
					bindItem(holder1, response, context.getResources().getString(R.string.jiuzhen_notification), R.drawable.ic_message_item5);
					break;			
				case TYPE_SINGLE_IMAGE:
					response.setTitile(context.getResources().getString(R.string.single_img_message));	
					// A single-image row takes its title, text and image from the message's
					// MessageTwo child, but takes its date from the parent message.
					JkxSystemMessageChildResponse msgChild = response.getMessageTwo();
					holder2.titleText.setText(msgChild.getARTICLE_TITLE());
					holder2.contentText.setText(msgChild.getARTICLE_CONTENT());
					holder2.dateText.setText(response.getMSG_CTIME());
					
					loadImage(msgChild.getARTICLE_IMAGE1(), R.drawable.plugin_camera_no_pictures, R.drawable.plugin_camera_no_pictures, holder2.icon);
					break;
				case TYPE_MULTI_IMAGE:
					response.setTitile(context.getResources().getString(R.string.multi_img_message));
					// A fresh child adapter and listener are created on every bind, so a recycled
					// row always shows the current message's children. The listener records this
					// row's position for the URL lookup.
					com.talsadex.client.activity.SystemMessageAdapter adapter=new com.talsadex.client.activity.SystemMessageAdapter(context,response.getMessageThreeList());		
					holder3.childList.setAdapter(adapter);
					holder3.childList.setOnItemClickListener(new SystemMessageChildClickListener(this,position));					
					holder3.dateText.setText(response.getMSG_CTIME());
					break;
				case TYPE_SERVICE:
					response.setTitile(context.getResources().getString(R.string.service_notification));
					bindItem(holder1, response, context.getResources().getString(R.string.service_notification), R.drawable.ic_message_item5);
					break;
				default:
					response.setTitile(context.getResources().getString(R.string.more_message));
					bindItem(holder1, response, context.getResources().getString(R.string.more_message), R.drawable.ic_message_item5);
					break;
			}
			
			return convertView;
		}
		
		public class ChildViewHolder{
			NoScrollListView childList;
			TextView dateText;
		}
				
		public class NewItemViewHolder{
			ImageView icon;
			TextView titleText;
			TextView contentText;
			TextView dateText;
		}
		
		public class ItemViewHolder
		{
			ImageView icon;
			TextView titleText;
			TextView contentText;
			TextView dateText;
		}	
	}
	
	private void bindItem(SystemMessageAdapter.ItemViewHolder holder, JkxSystemMessageResponse response, String title, int iconId)
	{
		// Fills a plain message row: a fixed icon and title chosen by the caller, plus the message
		// text and creation time.
		holder.icon.setImageDrawable(mContext.getResources().getDrawable(iconId));
		holder.titleText.setText(title);
		holder.contentText.setText(response.getMSG_TEXT());
		holder.dateText.setText(response.getMSG_CTIME());
	}
	
	//加载图片
	private void loadImage(String image, int resId, int defaultId, ImageView iv)
	{
		// Options are built on each call, with resId shown while the image loads and defaultId
		// shown when the URL is empty.
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.cacheInMemory().cacheOnDisc().showImageOnLoading(resId).showImageForEmptyUri(defaultId).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(image, iv, options);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long index) {
		// Positions are shifted down by one before indexing messageList. Type "21" opens its
		// MessageTwo URL on event 8, and "37" sends only the message id on event 11. Any other
		// type sends the whole message, which must therefore be serializable, on event 10 if it is
		// "29" and on event 9 otherwise.
		if(messageList.get(position-1).getMSG_TYPE().equals("21")){
			Bundle bundle=new Bundle();
			bundle.putString("title", mContext.getResources().getString(R.string.message_detail));
			bundle.putString("url", messageList.get(position-1).getMessageTwo().getURL());
			mEventCallBack.onEvent2(
					8,bundle);
		}else if(messageList.get(position-1).getMSG_TYPE().equals("37")){
			Bundle bundle = new Bundle();
			bundle.putString("msg_id",messageList.get(position-1).getMSG_ID());
			mEventCallBack.onEvent2(11, bundle);
		}
		else {
			Bundle bundle=new Bundle();
			bundle.putSerializable("system_message_detail", messageList.get(position-1));			
			if("29".equals(messageList.get(position-1).getMSG_TYPE())){
				mEventCallBack.onEvent2(10,bundle);
			}else{
				mEventCallBack.onEvent2(9,bundle);
			}			
		}
	}

}
