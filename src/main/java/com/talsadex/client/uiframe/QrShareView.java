package com.talsadex.client.uiframe;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talsadex.client.R;

import java.util.List;

/**
 * Pager of share pages. The back button sends event 1.
 */
public class QrShareView extends BaseView implements View.OnClickListener{

	private ViewPager viewPager;
	private List<View> pages;
	private ImageView[] dots;
	
	public QrShareView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_qrc_share_view, null);
	}

	@Override
	protected void initJkxData() {
		
		initPages();
		initDots();
		
	}

	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			
			mEventCallBack.onEvent2(1,null);
			break;

		default:
			break;
		}
	}
	
	public void initPages(){
		
		
	}
	
	public void initDots(){
		
		
	}
	
	private void setupIndicators(){
		
		
	
	}
	
	private void startAutoPlay(){
		
		
	}
	
	class QrPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			
			return pages == null ? 0 : pages.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			
			// Each page is its own key, since instantiateItem returns the page view itself, so
			// identity comparison is enough.
			return arg0 == arg1;
		}
		
		/**
		 * A page view is added when the pager asks for it and removed in destroyItem. A view can
		 * have only one parent, so both steps must stay paired.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position){
			
			container.addView(pages.get(position));
			return pages.get(position);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object){
			
			container.removeView(pages.get(position));
		}
		
	}
}
