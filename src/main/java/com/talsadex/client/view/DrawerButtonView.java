/*
 * Inflates a layout holding a sliding drawer, three image buttons and a cart count badge. Each
 * button click is turned into one of three int codes for a registered listener, and then the
 * drawer closes. The cart count shows as a number for 1 to 99, or as a separate overflow view
 * above 99, and can also be saved to the preferences cache.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.CarCount;
import com.talsadex.client.storage.PrefsCache;

public class DrawerButtonView extends RelativeLayout implements
		View.OnClickListener {
	private MultiDirectionSlidingDrawer mSlidingDrawer;
	private TextView mNumText;
	private TextView mNumTextAdd;

	/**
	 * These codes, not view ids, are what the listener receives.
	 */
	public static final int DRUG_HOME = 1;

	public static final int DRUG_CART = 2;

	public static final int SHOP_LIST = 3;

	public DrawerButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(
				R.layout.jkx_view_drawer_button, this, true);
		mSlidingDrawer = (MultiDirectionSlidingDrawer) view.findViewById(R.id.slidingdrawer);
		ImageButton mShopListBtn = (ImageButton) view.findViewById(R.id.shop_list);
		ImageButton mDrugCartBtn = (ImageButton) view.findViewById(R.id.drug_cart);
		ImageButton mDrugHomeBtn = (ImageButton) view.findViewById(R.id.drug_home);
		mNumText=(TextView)view.findViewById(R.id.drug_cart_num);
		mNumTextAdd=(TextView)view.findViewById(R.id.drug_cart_num_add);
	
		mShopListBtn.setOnClickListener(this);
		mDrugCartBtn.setOnClickListener(this);
		mDrugHomeBtn.setOnClickListener(this);
	}
	
	/**
	 * 根据数量显示数字
	 * @param num
	 * @return int
	 */
	public int setShowCartNumTip(final int num){
		// Both badges are hidden first so an old count never stays visible; for example 0 shows
		// nothing, 5 shows "5", and 150 shows only the overflow view.
		mNumText.setVisibility(View.GONE);
		mNumTextAdd.setVisibility(View.GONE);
		if(num>=1){
			if(num>99){
				mNumTextAdd.setVisibility(View.VISIBLE);
			}else{
				mNumText.setText(String.valueOf(num));
				mNumText.setVisibility(View.VISIBLE);
			}
		}
		// The input is returned unchanged, whatever was displayed.
		return num;
	}
	
	/**
	 * 将数量传入并push到本地缓存
	 * @param c
	 * @param num
	 */
	public void setShowCartNumTipAndSave(final Context c,final int num){
		int car_count=this.setShowCartNumTip(num);
		// Negative counts are not stored, while zero is.
		if(car_count>=0){
			CarCount count = new CarCount();
			count.setCount(car_count);
			CacheRecord item=new CacheRecord();
			// A cached count is found under this key.
			item.setKey("key_car_count");
			item.setValue(count);
			PrefsCache.getInstance(c).save(item);
		}
	}
	
	
	public interface OnChoiceTagListener {
		public void onClickDrawerButton(int id);
	}

	private OnChoiceTagListener mClickListen = null;

	public void setOnChoiceTagListener(OnChoiceTagListener listener) {
		this.mClickListen = listener;
	}

	@Override
	public void onClick(View view) {
		// With no listener set, clicks do nothing and the drawer stays open.
		if (mClickListen != null) {
			switch (view.getId()) {
			case R.id.drug_cart:
				mClickListen.onClickDrawerButton(DRUG_CART);
				break;
			case R.id.drug_home:
				mClickListen.onClickDrawerButton(DRUG_HOME);
				break;
			case R.id.shop_list:
				mClickListen.onClickDrawerButton(SHOP_LIST);
				break;
			default:
				break;
			}
			// The drawer closes after every click that reaches this point, including ids that
			// match no case.
			mSlidingDrawer.close();
		}
	}

}
