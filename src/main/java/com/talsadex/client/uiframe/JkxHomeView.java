/*
 * Builds the home screen: a title bar with a collect button, a grid of menu buttons, and a banner
 * carousel that loops without end. initJkxData wires the title, the menu and the banner in turn,
 * and each step looks its views up in mJkxView, so createJkxLayout must have inflated it first.
 * Banner image and link URLs come from a cached BannerInfo string, which is parsed into two
 * parallel lists. onClick turns menu taps into numbered onEvent2 calls and banner taps into event
 * 12 carrying the matching link. The pager adapter reports Integer.MAX_VALUE pages and maps each
 * position onto the banner views by modulo, and onPageSelected keeps the dot indicator in step.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.storage.BannerInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.NetUtil;
import com.talsadex.client.view.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class JkxHomeView extends BaseView implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	private AutoScrollViewPager bannerPager;
	/**
	 * Fallback drawables, one per banner; the length of this array fixes how many banners and dots
	 * exist, whatever the number of cached URLs.
	 */
	private int[] bannerResIds;
	private ImageView[] bannerViews;
	private ImageView[] pointViews;
	private MyAdapter adapter;

	/**
	 * Parallel lists filled by parseBannerData, where entry i of each belongs to banner i; both
	 * stay null if the cache held no usable data.
	 */
	private List<String> imageUrls;
	private List<String> linkUrls;

	public void onVisibilityChanged(boolean isVisible) {

	}

	public JkxHomeView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_home_view,
				null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		bindMenuClicks();
		initBannerViews();
	}

	// 加载banner数据，在线获取
	private void initBannerViews() {
		bannerResIds = new int[] { R.drawable.banner11, R.drawable.banner21,
				R.drawable.banner31 };
		pointViews = new ImageView[bannerResIds.length];
		LinearLayout linearPoint = (LinearLayout) mJkxView
				.findViewById(R.id.home_point);
		bannerPager = (AutoScrollViewPager) mJkxView
				.findViewById(R.id.home_Pager);
		for (int i = 0; i < pointViews.length; i++) {
			ImageView imageView = new ImageView(mContext);
			// The params passed to addView below take over from these 10x10 ones, so each dot ends
			// up wrap_content with 5 px margins on each side.
			imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
			pointViews[i] = imageView;
			// The first dot starts selected to match the banner the pager starts on.
			if (i == 0) {
				pointViews[i].setBackgroundResource(R.drawable.ic_jkx_point_select);
			} else {
				pointViews[i].setBackgroundResource(R.drawable.ic_jkx_point_def);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			params.leftMargin = 5;
			params.rightMargin = 5;
			linearPoint.addView(imageView, params);
		}
		bannerViews = new ImageView[bannerResIds.length];
		/************** 在线获取banner图片 ***************/
		BannerInfo bannerInfo = (BannerInfo) PrefsCache.getInstance(mContext)
				.load("key_banner_image");
		// A missing cache entry or a null URL throws here; the catch swallows it, so imageUrls
		// stays null and every banner falls back to its bundled drawable.
		try {
			String urlStr = bannerInfo.getUrl();
			parseBannerData(urlStr);
		} catch (Exception e) {
		}

		for (int i = 0; i < bannerViews.length; i++) {
			ImageView imageView = new ImageView(mContext);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerViews[i] = imageView;
			// The id equals the banner index 0, 1 or 2, which the matching cases in onClick use to
			// pick the link.
			bannerViews[i].setId(i);// 用于点击的监听
			bannerViews[i].setOnClickListener(this);
			// The URL stays empty when the list is null, too short (the IndexOutOfBoundsException
			// is caught), blank, or the literal "NO"; the loader then shows the fallback resource
			// through showImageForEmptyUri.
			String imageUrl = "";
            try {
                if(imageUrls != null && imageUrls.get(i) != null && imageUrls.get(i).trim().length() >= 1 && !imageUrls.get(i).equals("NO")){
                    imageUrl = imageUrls.get(i);
                }
            } catch (Exception e) {

            }

			// When offline, the bundled drawable is set as the background and no load is
			// attempted.
			if (NetUtil.isNetworkAvailable(mContext)) {
				loadBannerImage(imageUrl, imageView, bannerResIds[i]);
			} else {
				imageView.setBackgroundResource(bannerResIds[i]);
			}
		}

		adapter = new MyAdapter();
		bannerPager.setAdapter(adapter);
		// With three banners 1073741823 % 3 is 0, so the pager starts on item 1073741823, which
		// maps to banner 0.
		bannerPager.setOnPageChangeListener(this);
		// 从中间位置开始，且对齐到第一张banner，使左右都能循环滑动
		bannerPager.setCurrentItem(1073741823 - 1073741823
				% bannerResIds.length);
	}

	/**
	 * Splits '#'-separated entries of the form "image@link" into imageUrls and linkUrls, resetting
	 * both lists first. For example "a.png@x#b.png" gives imageUrls [a.png, b.png] and linkUrls
	 * [x, ""]. An entry with two or more '@' splits into three or more parts and is dropped, while
	 * "a.png@" splits into one part because split drops trailing empty strings, so it gets an
	 * empty link.
	 */
	public void parseBannerData(String string) {

		imageUrls = new ArrayList<String>();
		linkUrls = new ArrayList<String>();
		String[] srcArray = string.split("#");

		for (int i = 0; i < srcArray.length; i++) {
			String[] itemStr = srcArray[i].split("@");
			if (itemStr.length == 2) {
				imageUrls.add(itemStr[0]);
				linkUrls.add(itemStr[1]);
			}
			if (itemStr.length == 1) {
				imageUrls.add(itemStr[0]);
				linkUrls.add("");
			}
		}
	}

	/**
	 * Universal Image Loader caches in memory and on disc; resID is shown while loading and when
	 * the url is empty.
	 */
	private void loadBannerImage(String url, ImageView bannerView, int resID) {
		com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
		builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(resID).showImageOnLoading(resID);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, bannerView, builder.build());
	}

	/**
	 * All nine menu buttons share this view as their listener, as does the title button, so
	 * onClick tells them apart by view id.
	 */
	private void bindMenuClicks() {

		ImageButton btnConsult = (ImageButton) mJkxView
				.findViewById(R.id.home_gh);
		ImageButton btnOntime = (ImageButton) mJkxView
				.findViewById(R.id.home_tj);
		ImageButton btnHealthLive = (ImageButton) mJkxView
				.findViewById(R.id.home_jkzb);
		ImageButton btnMsg = (ImageButton) mJkxView
				.findViewById(R.id.home_dd);
		ImageButton btnHealthCheck = (ImageButton) mJkxView
				.findViewById(R.id.home_jcjy);
		ImageButton btnRemind = (ImageButton) mJkxView
				.findViewById(R.id.home_bj);
		ImageButton btnTreatment = (ImageButton) mJkxView
				.findViewById(R.id.home_us);
		ImageButton btnMacs = (ImageButton) mJkxView
				.findViewById(R.id.home_fw);
		ImageButton btnSignDoctor = (ImageButton) mJkxView.findViewById(R.id.sign_doctor);
		btnConsult.setOnClickListener(this);
		btnOntime.setOnClickListener(this);
		btnHealthLive.setOnClickListener(this);
		btnMsg.setOnClickListener(this);
		btnHealthCheck.setOnClickListener(this);
		btnRemind.setOnClickListener(this);
		btnTreatment.setOnClickListener(this);
		btnMacs.setOnClickListener(this);
		btnSignDoctor.setOnClickListener(this);
	}

	public void initTitleBar() {
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.public_title);
		Button btnCollect = (Button) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		btnCollect.setBackgroundResource(R.drawable.ic_collect);
		btnCollect.setVisibility(View.VISIBLE);
		btnCollect.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Menu button ids come from R.id, while the banner views carry ids 0, 1 and 2 set in
		// initBannerViews.
		int flag = v.getId();

		// The bundle is only passed on for banner taps; menu events send null.
		Bundle bundle = new Bundle();
		bundle.putString("title", "居民健康");

		switch (flag) {
		case R.id.home_gh:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.home_dd:
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.home_jkzb:
			mEventCallBack.onEvent2(4, null);
			break;
		case R.id.home_tj:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.home_bj:
			mEventCallBack.onEvent2(7, null);
			break;
		case R.id.home_jcjy:
			mEventCallBack.onEvent2(8, null);
			break;
		case R.id.home_us:
			mEventCallBack.onEvent2(10, null);
			break;
		
		case R.id.home_fw:
			mEventCallBack.onEvent2(11, null);
			break;
		case R.id.sign_doctor:
			mEventCallBack.onEvent2(13, null);
			break;
		case R.id.jkx_title_right_btn:
			mEventCallBack.onEvent2(9, null);
			break;
		
		// banner点击，打开对应链接
		case 0:
			// A link is only sent on if the list reaches this index and the entry is not empty;
			// otherwise the tap does nothing.
			if (linkUrls != null && linkUrls.size() > 0 && !"".equals(linkUrls.get(0))) {
				bundle.putString("url", linkUrls.get(0));
				mEventCallBack.onEvent2(12, bundle);
			}
			break;
		case 1:
			if (linkUrls != null && linkUrls.size() > 1 && !"".equals(linkUrls.get(1))) {
				bundle.putString("url", linkUrls.get(1));
				mEventCallBack.onEvent2(12, bundle);
			}
			break;
		case 2:
			if (linkUrls != null && linkUrls.size() > 2 && !"".equals(linkUrls.get(2))) {
				bundle.putString("url", linkUrls.get(2));
				mEventCallBack.onEvent2(12, bundle);
			}
			break;
		}
	}

	/**
	 * Advances one page with animation and wraps to position 0 when the current item is the
	 * adapter's last; with Integer.MAX_VALUE pages that wrap is practically never reached.
	 */
	public void scrollToNext() {
		if (bannerPager.getCurrentItem() < (adapter.getCount() - 1))
			bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);
		else
			bannerPager.setCurrentItem(0, true);
	}

	public void startAutoScroll() {
		bannerPager.startAutoScroll();
	}

	public void stopAutoScroll() {
		bannerPager.stopAutoScroll();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Folds the virtual position into a banner index; for example position 1073741825 % 3
		// selects dot 2.
		updatePointIndicator(arg0 % bannerViews.length);
	}

	private void updatePointIndicator(int selectedIndex) {
		for (int i = 0; i < pointViews.length; i++) {
			if (i == selectedIndex) {
				pointViews[i].setBackgroundResource(R.drawable.ic_jkx_point_select);
			} else {
				pointViews[i].setBackgroundResource(R.drawable.ic_jkx_point_def);
			}
		}
	}

	/**
	 * Presents the banner views as an effectively endless sequence, mapping each position to a
	 * view by modulo.
	 */
	public class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The key object for a page is the view itself, as returned by instantiateItem.
			return arg0 == arg1;
		}

		/**
		 * Nothing is removed because the views are reused; instantiateItem detaches a view from
		 * any old parent before adding it, since adding a child that already has a parent throws
		 * IllegalStateException.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int selectedIndex = position % bannerViews.length;
			View view = bannerViews[selectedIndex];
			ViewParent vp = view.getParent();
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(view);
			}
			container.addView(view);
			return view;
		}
	}

}
