/*
 * Builds a three-page image guide in a ViewPager, with a row of dots that show the current page
 * and jump to a page when tapped. initPages sets the shared pager, dots and selectMode fields that
 * DotClickListener, GuidePageChangeListener and GuideFinishListener read. Tapping the last image
 * ends the guide. A static helper decodes large drawables downsampled toward a requested size.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talsadex.client.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePage extends BaseJkxFragment
{
	/**
	 * Holds one dot per page, taken from the dot layout's children; a disabled dot marks the
	 * current page.
	 */
	ImageView[] dots;
	ViewPager pager;
	boolean selectMode;
	
	private List<View> pages = null;

	public GuidePage(Context context, EventCallback callback)
	{
		super(context, callback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_guide_view, null);
	}

	@Override
	protected void initJkxData()
	{
		initPages();
	}

	public void setSelectMode(boolean select)
	{
		selectMode = select;
	}

	// 加载大尺寸图片
	public static Bitmap decodeSampledBitmap(Resources res, int resId,
			int reqWidth, int reqHeight)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置该字段为true，则不会真的加载图片，但是会解析图片的尺寸
		options.inJustDecodeBounds = true;
		// The first pass fills only outWidth and outHeight, which the sample size is computed
		// from.
		BitmapFactory.decodeResource(res, resId, options);
		// 计算inSampleSize的值
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		// 使用获取到的inSampleSize值再次解析图片
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight)
	{
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Example: for a 2000x1000 image and a 500x500 request, width is larger, so the ratio uses
		// height: round(1000/500) = 2. Then 2,000,000/4 = 500,000 is not above the 500,000 cap, so
		// 2 is returned.
		if (height > reqHeight || width > reqWidth)
		{
			if (width > height)
			{
				inSampleSize = Math.round((float) height / (float) reqHeight);
			}
			else
			{
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
			float totalPixels = width * height;
			float totalReqPixelsCap = reqWidth * reqHeight * 2;
			// Raises the factor until the decoded pixel count is at most twice the requested area.
			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
			{
				inSampleSize++;
			}
		}
		return inSampleSize;
	}

	public void initPages()
	{
		pager = (ViewPager) mJkxView.findViewById(R.id.guide_viewPager);
		LinearLayout dot_ll = (LinearLayout) mJkxView.findViewById(R.id.guide_dots_LinearLayout);

		pages = new ArrayList<View>();
		int[] p = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3 };
		dots = new ImageView[p.length];

		for (int i = 0; i < p.length; i++)
		{
			LinearLayout subLL = new LinearLayout(mContext);
			
			subLL.setGravity(Gravity.CENTER);
			
			ImageView imgView = new ImageView(mContext);
			imgView.setImageResource(p[i]);
			subLL.addView(imgView);
			pages.add(subLL);

			// 点击最后一张图片结束引导
			if (i == p.length - 1) {
				imgView.setOnClickListener(new GuideFinishListener(this));
			}

			// The dot layout must hold at least as many children as p has entries, or this yields
			// null.
			dots[i] = (ImageView) dot_ll.getChildAt(i);
			dots[i].setEnabled(true);// 都设为灰色
			dots[i].setTag(i);// 记录圆点对应的页码
			dots[i].setOnClickListener(new DotClickListener(this));
		}
		
		dots[0].setEnabled(false);// 设置白色，即选中状态
		
		pager.setAdapter(new GuidePageAdapter(pages));// 设置适配器
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));// 设置监听器
	}
	
	public void releasePages() 
	{
		// After this the dots array is gone, so initPages must run again before the pager changes
		// pages.
		dots = null;
		pages = null;
		
		pager.removeAllViews();
		pager.destroyDrawingCache();
	}

	class GuidePageAdapter extends PagerAdapter
	{

		private List<View> views = null;

		public GuidePageAdapter(List<View> views)
		{
			this.views = views;
		}

		@Override
		public int getCount()
		{
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// The page view itself serves as the key object, which isViewFromObject matches by
			// identity.
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView(views.get(position));
		}
	}
}
