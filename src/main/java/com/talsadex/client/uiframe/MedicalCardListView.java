/*
 * Paged list of medical cards that the user picks from. onRefresh and onLoadMore set the page
 * number on the request parameters and send event 3. The caller answers with updateCards, then
 * completeRefresh. The isFirstPage flag, set by whichever of the two ran last, decides whether new
 * results replace the list or are appended, and which completion the list widget gets. initJkxData
 * must run before updateCards, because it creates the adapter.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Department2;
import com.talsadex.client.rsp.obj.JkxMedicalCardResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.DragListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalCardListView extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener{
	private DragListViewForScrollView cardListView;
	private MedicalCardAdapter cardAdapter;
	private ArrayList<JkxMedicalCardResponse> medicalCards;
	/**
	 * Set to true by onRefresh and false by onLoadMore. It drives both updateCards and
	 * completeRefresh.
	 */
	private boolean isFirstPage = true; // 是否是首页数据
	private Department2 requestParams;

	public MedicalCardListView(Context mContext, EventCallback callBack) {
		super(mContext, callBack);
		requestParams = new Department2();
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_medical_card_list, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initList();
	}

	public void setHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView
				.findViewById(R.id.jkx_title_left_btn), handler);
	}

	public void updateCards(List<JkxMedicalCardResponse> response) {
		// The backing list is created lazily. Until then the adapter reports zero rows.
		if (medicalCards == null) {
			medicalCards = new ArrayList<JkxMedicalCardResponse>();
		}
		// A first page replaces everything, so refreshing never leaves stale cards behind.
		if (isFirstPage) {
			medicalCards.clear();
			medicalCards.addAll(response);
		} else {
			int costNum = response.size();
			int pageNo = Integer
					.parseInt(PAGE_No);
			int oldTotal = Integer.parseInt(PAGE_SIZE);
			// Works out how many cards the list should hold after this page and appends only the
			// difference. Example with PAGE_SIZE "10" and 15 cards shown: PAGE_No is 1, a reply of
			// 10 gives 20 expected, so 5 are new. The loop starts at index 5 and skips the 5
			// already displayed.
			int calcTotal = pageNo * oldTotal + costNum;
			int newCostNum = calcTotal - cardAdapter.getCount();
			// If the page brings nothing beyond what is already shown, nothing is added, so a
			// repeated page never duplicates cards.
			if (newCostNum > 0) {
				for (int k = Math.max(0, costNum - newCostNum), j = 0; k < costNum; k++, j++) {
					medicalCards.add(response.get(k));
					if (j + 1 == newCostNum)
						break;
				}
			}
		}
		cardAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is one higher than the adapter index, so position 1 is the first card.
		// The chosen card goes out with event 2 under the key "medical_card_info".
		JkxMedicalCardResponse card = (JkxMedicalCardResponse) cardAdapter
				.getItem(position - 1);
		Map params = new HashMap();
		params.put("medical_card_info", card);
		mEventCallBack.onEvent2(2, params);
	}

	public void initList() {
		cardListView =  (DragListViewForScrollView) mJkxView
				.findViewById(R.id.mFamilyMemberList);
		TextView empty = (TextView) mJkxView.findViewById(R.id.search_empty);
		cardListView.setEmptyView(empty);
		cardAdapter = new MedicalCardAdapter();
		cardListView.setAdapter(cardAdapter);
		cardListView.setOnRefreshListener(this);
		cardListView.setOnItemClickListener(this);
	}

	public void initTitleBar() {
		TextView centerTitle = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		centerTitle.setText("选择就诊卡");
		Button leftbt = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftbt.setVisibility(View.VISIBLE);
		leftbt.setBackgroundResource(R.drawable.bt_back);
		leftbt.setOnClickListener(this);
	}

	/**
	 * Adapter reading straight from the outer medicalCards list. After changing that list,
	 * notifyDataSetChanged must be called, as updateCards does.
	 */
	class MedicalCardAdapter extends BaseAdapter {
		private int selectedPosition = -1;

		public void setSelectedPosition(int position) {
			selectedPosition = position;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return medicalCards == null ? 0 : medicalCards.size();
		}

		@Override
		public Object getItem(int arg0) {
			return medicalCards == null ? null : medicalCards.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			CardViewHolder holder = null;
			// Item views are recycled: the holder is built once per inflated row and stored as the
			// view tag, so later calls skip the findViewById lookups.
			if (arg1 == null) {
				holder = new CardViewHolder();
				arg1 = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_medical_card_item, null);
				holder.nameView = (TextView) arg1
						.findViewById(R.id.resident_name);
				holder.cardNoView = (TextView) arg1
						.findViewById(R.id.card_NO);
				arg1.setTag(holder);
			} else {
				holder = (CardViewHolder) arg1.getTag();
			}

			JkxMedicalCardResponse medicalCard = (JkxMedicalCardResponse) getItem(arg0);
			holder.nameView.setText(medicalCard.getPATIENT_NAME());
			holder.cardNoView.setText(medicalCard.getPATIENT_CARD());
			return arg1;
		}

		class CardViewHolder {
			TextView nameView;
			TextView cardNoView;
		}
	}

	public void setRequestParams(String hosCode,String hosName,String deptCode){
		requestParams.setHospitalName(hosName);
		requestParams.setHospitalCode(hosCode);
		requestParams.setDepartmentCode(deptCode);
	}
	@Override
	public void onRefresh() {
		// Refresh always asks for page "0" and marks the next result as a replacement.
		isFirstPage = true;
		PAGE_No = "0";
		requestParams.setPAGE_SIZE(PAGE_SIZE);
		requestParams.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(3, requestParams);
	}

	@Override
	public void onLoadMore() {
		isFirstPage = false;
		// The next page number is the count of cards shown divided by the page size, rounded down.
		// With 25 cards and size 10 that is page 2, and updateCards then trims any overlap with
		// cards already present.
		PAGE_No = String.valueOf(cardAdapter.getCount()
				/ Integer.parseInt(PAGE_SIZE));
		requestParams.setPAGE_NO(PAGE_No);
		requestParams.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(3, requestParams);
	}

	/** 处理刷新或加载更多完成 */
	public void completeRefresh() {
		// Must follow updateCards for the same request, since isFirstPage still says whether a
		// refresh or a load-more is being finished.
		if (isFirstPage)
			cardListView.onRefreshComplete(true);
		else
			cardListView.onLoadMoreComplete(true);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}
}
