/*
 * Order detail screen. showOrder fills labels from a JkxAllOrderResponse and derives orderState
 * from the status and flow codes. It also keeps the order id, hospital id and route coordinates
 * for later actions. Clicks become callback events: back sends 4, evaluate sends 5 or a message as
 * 3 depending on orderState, cancel sends 6, and route sends 1 with the coordinates. confirmCancel
 * opens a dialog whose confirm sends event 2. showThirdPartyApps lays out a one-row grid of app
 * icons and sends event 8 on tap. It reads screen density through the WindowManager, so
 * setWindowManager must be called first.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.AppTypeRequest;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CustomAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("InflateParams")
public class OrderDetailsView extends BaseJkxFragment implements
		OnClickListener
{
	/**
	 * Grows with each showThirdPartyApps call; a null argument clears it.
	 */
	private ArrayList<JkxThirdPartyAppsInfoResponse> thirdPartyApps;// 第三方应用列表
	private WindowManager windowManager;// 存储手机屏幕信息(用于设置控件宽、高)
	private GridView appGrid;// 应用列表
	private String selectedUrl;// 点击应用url
	private String selectedId;// 点击应用ID
	private HashMap<String, String> routeParams;// 获取路线参数
	/**
	 * One instance is reused for every evaluate request.
	 */
	private AppTypeRequest evaluateRequest = new AppTypeRequest();// 请求参数对象
	/**
	 * showOrder writes 1 or 2 only in some branches and never resets it, so the value carries over
	 * between calls.
	 */
	private int orderState = -1;// 订单状态 -1：未完成 1：待评价 2:已评价
	/**
	 * Package-private so OrderCancelCallback can read it at the moment the dialog is confirmed.
	 */
	String orderId;// 订单编号
	String hospitalId;// 医院编号

	public OrderDetailsView(final Context context,
			final EventCallback eventCallback)
	{
		super(context, eventCallback);
	}

	public void setWindowManager(WindowManager windowManager)
	{
		this.windowManager = windowManager;
	}

	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_order_details_view, null);
	}

	@Override
	protected void initJkxData()
	{
		setupTitleBar();
	}

	public void showThirdPartyApps(
			final ArrayList<JkxThirdPartyAppsInfoResponse> apps)
	{
		if (thirdPartyApps == null)
		{
			thirdPartyApps = new ArrayList<JkxThirdPartyAppsInfoResponse>();
		}
		if (null == apps)
		{
			thirdPartyApps.clear();
		}
		else
		{
			// Appends instead of replacing, so passing the same three apps twice shows six tiles.
			thirdPartyApps.addAll(apps);
		}
		appGrid = (GridView) mJkxView
				.findViewById(R.id.appgrid);
		// Each call attaches a new listener and a new adapter over the same list.
		appGrid.setOnItemClickListener(new AppItemClickListener());// 注册应用列表项点击事件
		setupGrid();
		ThirdPartyAppsAdapter thirdPartyAppsAdapter = new ThirdPartyAppsAdapter();
		appGrid.setAdapter(thirdPartyAppsAdapter);

	}

	// 设置信息列表
	private void setupGrid()
	{
		int size = thirdPartyApps.size();

		// 设置控件宽度
		DisplayMetrics dm = new DisplayMetrics();

		windowManager.getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// 77 dp per app makes the grid exactly wide enough for one row: with 4 apps at density 2.0
		// the grid is 616 px and each 73 dp column is 146 px.
		int gridViewWidth = (int) (size * 77 * density);
		int itemWidth = (int) (73 * density);
		// Spacing is in raw pixels and is not scaled by density.
		int horizontalSpacing_ = 3;
		// 设置控件宽、高属性
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				gridViewWidth, LinearLayout.LayoutParams.FILL_PARENT);
		appGrid.setLayoutParams(params);
		appGrid.setColumnWidth(itemWidth);
		appGrid.setHorizontalSpacing(horizontalSpacing_);
		appGrid.setStretchMode(GridView.NO_STRETCH);
		// One column per app keeps everything on a single row; with no apps the column count and
		// the width are both 0.
		appGrid.setNumColumns(size);
		appGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	// 注册点击触发事件
	class AppItemClickListener implements OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id)
		{
			Bundle bundle = new Bundle();
			selectedUrl = thirdPartyApps.get(position)
					.getmTpaUrl();
			selectedId = thirdPartyApps.get(position)
					.getmTpaId();
			// The url is stored under the key "name"; the fields are updated even when the url is
			// null, but the event is sent only when it is not.
			bundle.putString("name", selectedUrl);
			bundle.putString("id", selectedId);
			if (selectedUrl != null)
			{
				mEventCallBack.onEvent2(8, bundle);
			}
		}
	}

	// 应用列表
	public class ThirdPartyAppsAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			// The list is never null here, because this adapter is only created in
			// showThirdPartyApps after the list exists.
			return thirdPartyApps.size();
		}

		@Override
		public Object getItem(int position)
		{
			return thirdPartyApps.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent)
		{
			AppViewHolder holder;
			// 如果ListView的convertView为空，则表示第一次显示该条Item，
			// 需要创建一个新的holder，否则直接从convertView中取出该holder
			if (view == null)
			{
				holder = new AppViewHolder();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.thrid_party_apps_list_item, null);
				holder.logoView = (ImageView) view
						.findViewById(R.id.ItemImage);
				holder.nameView = (TextView) view
						.findViewById(R.id.appname);
				view.setTag(holder);
			}
			else
			{
				holder = (AppViewHolder) view.getTag();
			}
			JkxThirdPartyAppsInfoResponse info = thirdPartyApps
					.get(position);
			// Options are built for every row; images are cached in memory and on disc, so
			// scrolling back reuses them instead of reloading.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(info.getmTpaLogo(), holder.logoView, options);
			holder.nameView.setText(info.getmTpaName());
			return view;
		}

		class AppViewHolder
		{
			ImageView logoView;// 图片控件
			TextView nameView;// 描述控件
		}
	}

	/*
	 * 弹出取消订单确认框
	 */
	public void confirmCancel()
	{
		// Passes this view, so the dialog's confirm reads orderId and hospitalId as they are when
		// it is pressed.
		String[] buttonNames = { "确定", "取消" };
		CustomAlertDialog.show(mContext, 1, "确定要取消订单吗？", "提示",
				buttonNames, new OrderCancelCallback(this));
	}

	@Override
	public void onClick(View view)
	{
		String msg;
		switch (view.getId())
		{
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(4, null);
				break;
			case R.id.evaluate:
				// Any value other than 1 or 2, including the initial -1, falls to default.
				switch (orderState)
				{
					case 1:
						mEventCallBack.onEvent2(5, null);
						break;
					case 2:
						msg = "订单已评价，不能再评价";
						mEventCallBack.onEvent2(3, msg);
						break;
					default:
						msg = "订单未完成，不能再评价";
						mEventCallBack.onEvent2(3, msg);
						break;
				}
				break;
			case R.id.cancel_order:
				// Only signals the owner; the confirmation dialog is opened separately through
				// confirmCancel.
				mEventCallBack.onEvent2(6, null);
				break;
			case R.id.query_route:
				// routeParams stays null until showOrder has run with a non-null order.
				mEventCallBack.onEvent2(1, routeParams);
				break;
		}
	}

	public void bindHandler(Handler handler)
	{
		ViewHandlerUtil.attachHandler(mJkxView
				.findViewById(R.id.jkx_title_center), handler);
	}

	// 显示订单详情
	public void showOrder(JkxAllOrderResponse order)
	{
		// A null order leaves every label and stored field as it was.
		if (order != null)
		{
			orderId = order.getmOrderId();
			hospitalId = order.getmHospitalId();
			TextView orderDate = (TextView) mJkxView
					.findViewById(R.id.order_date);
			orderDate.setText("取号日期：" + order.getmProductTime());
			TextView hospitalName = (TextView) mJkxView
					.findViewById(R.id.order_hospital_name);
			hospitalName.setText(order.getmHospitalName());
			// This local TextView hides the int field of the same name, so the state number below
			// has to be written as this.orderState.
			TextView orderState = (TextView) mJkxView
					.findViewById(R.id.order_state);
			LinearLayout cancelOrQuery = (LinearLayout) mJkxView
					.findViewById(R.id.cancel_order_or_route);
			Button cancel = (Button) mJkxView
					.findViewById(R.id.cancel_order);
			Button queryRoute = (Button) mJkxView.findViewById(R.id.query_route);
			// Listeners are attached here rather than in setupTitleBar, so these buttons respond
			// only after an order has been shown.
			cancel.setOnClickListener(this);
			queryRoute.setOnClickListener(this);
			Button evaluate = (Button) mJkxView.findViewById(R.id.evaluate);
			evaluate.setOnClickListener(this);
			TextView info = (TextView) mJkxView.findViewById(R.id.text_info);
			// Inline HTML lets parts of the notice be coloured differently within one TextView.
			info.setText(Html
					.fromHtml("<font color='0x000000'>1.预约成功后，请您在就诊当天的指定时间段前，"
							+ "凭就诊人的身份证原件到医院指定地点取号，</font>"
							+ "<font color='0xFF0000'>逾期作废</font>。"
							+ "<br/><font color='0x000000'>2.如果您在就诊当天不能前往医院取号就诊，"
							+ "请在就诊日的前一天下午16:00前</font>"
							+ "<font color='0xFF0000'>申请退号</font>。"));

			// 获取数据
			String srcOrderStatus = order.getmOrderStatus();// 订单状态（0：取消1：正常2：暂停）
			String srcOrderFlow = order.getmOrderFlow();// 订单流程
			String srcPcateName = order.getmPcateName();// 品类名称
			String srcProductName = order.getmProductName();// 产品名称
			String srcProductPrice = order.getmProductPrice();// 产品价格
			String srcReceiveName = order.getmReceiveName();// 接种人名称
			String srcReceiveSfcode = order.getmReceiveSfcode();// 接种人身份证号
			String srcReceiveMobile = order.getmReceiveMobile();// 接种人手机号码

			// 设置订单状态
			if (srcOrderStatus.equals("0"))
			{
				orderState.setText("订单已取消");
			}
			else if (srcOrderStatus.equals("1") && srcOrderFlow.equals("3"))
			{
				orderState.setText("待就诊");
				cancelOrQuery.setVisibility(LinearLayout.VISIBLE);
			}
			else if (srcOrderStatus.equals("1") && srcOrderFlow.equals("4"))
			{
				orderState.setText("待评价");
				evaluate.setVisibility(LinearLayout.VISIBLE);
				this.orderState = 1;
			}
			else if (srcOrderStatus.equals("1") && srcOrderFlow.equals("5"))
			{
				orderState.setText("已评价");
				this.orderState = 2;
			}
			else if (srcOrderStatus.equals("2"))
			{
				orderState.setText("停诊");
			}
			else if (srcOrderStatus.equals("1") && srcOrderFlow.equals("7"))
			{
				orderState.setText("未就诊");
			}
			else
			{
				orderState.setText("待评价");
				evaluate.setVisibility(LinearLayout.VISIBLE);
				this.orderState = 1;
			}

			// 设置动态文本
			TextView pcateName = (TextView) mJkxView
					.findViewById(R.id.pcate_name);
			TextView productName = (TextView) mJkxView
					.findViewById(R.id.product_name);
			TextView productPrice = (TextView) mJkxView
					.findViewById(R.id.product_price);
			TextView recieveName = (TextView) mJkxView
					.findViewById(R.id.receive_name);
			TextView recieveSfcode = (TextView) mJkxView
					.findViewById(R.id.receive_sfcode);
			TextView recieveMobile = (TextView) mJkxView
					.findViewById(R.id.receive_mobile);
			pcateName.setText(srcPcateName);
			productName.setText(srcProductName);
			productPrice.setText(srcProductPrice);
			recieveName.setText(srcReceiveName);
			recieveSfcode.setText(srcReceiveSfcode);
			recieveMobile.setText(srcReceiveMobile);
			// 获取路线参数
			routeParams = new HashMap<String, String>();
			routeParams.put("Shop_Lng", order.getmOrderLng());// 门诊经度
			routeParams.put("Shop_Lat", order.getmOrderLat());// 门诊纬度

		}
	}

	private void setupTitleBar()
	{
		Button leftImageBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftImageBtn.setVisibility(View.VISIBLE);
		leftImageBtn.setBackgroundResource(R.drawable.bt_back);
		leftImageBtn.setOnClickListener(this);
		TextView titleCenter = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleCenter.setText(R.string.order_details_title);
	}

	public void requestEvaluate()
	{
		// Only the app type is set, to "a" on each call, before the shared request is sent as
		// event 7.
		evaluateRequest.setAppType("a");
		mEventCallBack.onEvent2(7, evaluateRequest);
	}

}
