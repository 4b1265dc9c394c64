/*
 * Builds a one-page pager that shows a QR code of the app's download address with a tip below it,
 * plus a row of indicator dots that follows the selected page. initJkxData calls initPages before
 * initDots. The order matters because initDots sizes the dots array from pages and attaches its
 * listener to the viewPager that initPages sets up.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.view.TwoDimenPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of share pages (the app's download QR code) with one dot per page. The back button sends
 * event 1.
 */
public class QrShareView extends BaseView implements View.OnClickListener{

	private ViewPager viewPager;
	private List<View> pages;
	private ImageView[] dots;
	/** 本应用的下载页（分享菜单分享的也是它） */
	public static final String DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.talsadex.client";
	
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
	
	/**
	 * 标题栏，以及分享页：本应用下载地址的二维码（zxing 生成，边长为屏幕宽度的 2/3）和说明。
	 */
	public void initPages(){
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.qrc_share_title);

		pages = new ArrayList<View>();
		LinearLayout page = new LinearLayout(mContext);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.CENTER);
		// Two thirds of the screen width in pixels, used for both sides so the code is square; for
		// example, a width of 1080 gives 720.
		int side = mContext.getResources().getDisplayMetrics().widthPixels * 2 / 3;
		ImageView qrImage = new ImageView(mContext);
		qrImage.setImageBitmap(TwoDimenPopupWindow.createQRImage(DOWNLOAD_URL, side, side));
		page.addView(qrImage);
		TextView tip = new TextView(mContext);
		tip.setText(R.string.qrc_share_tip);
		page.addView(tip);
		pages.add(page);

		viewPager = (ViewPager) mJkxView.findViewById(R.id.qr_share_pager);
		viewPager.setAdapter(new QrPagerAdapter());
	}
	
	/**
	 * 每页一个圆点，当前页的圆点不可点（白色），见 guide_dot。
	 */
	public void initDots(){
		LinearLayout dotLayout = (LinearLayout) mJkxView.findViewById(R.id.qr_share_dots);
		// Ten density-independent pixels converted to pixels, for example 10 * 3.0 = 30 on a
		// density-3 screen; half of this is the margin on each side of a dot.
		int size = (int) (10 * mContext.getResources().getDisplayMetrics().density);
		dots = new ImageView[pages.size()];
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new ImageView(mContext);
			dots[i].setImageResource(R.drawable.guide_dot);
			// Only the dot at index 0 starts disabled, since the pager opens on page 0.
			dots[i].setEnabled(i != 0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, size / 2, size / 2, size / 2);
			dotLayout.addView(dots[i], params);
		}
		// Disables exactly the dot of the newly selected page and enables all the others.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < dots.length; i++) {
					dots[i].setEnabled(i != position);
				}
			}
		});
	}
	
	private void setupIndicators(){
		
		
	
	}
	
	private void startAutoPlay(){
		
		
	}
	
	/**
	 * Serves the prebuilt views in pages directly; each page view is also its own key, so
	 * isViewFromObject compares by identity.
	 */
	class QrPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			
			return pages == null ? 0 : pages.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			
			return arg0 == arg1;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position){
			
			// Adds the stored view for this position to the container and returns it as the page
			// key. destroyItem removes that same view, so it can be added again later.
			container.addView(pages.get(position));
			return pages.get(position);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object){
			
			container.removeView(pages.get(position));
		}
		
	}
}
