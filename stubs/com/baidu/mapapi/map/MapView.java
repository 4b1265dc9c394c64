// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView. A plain map: no tiles, only a
// light background with a grid, the route lines and markers the overlays add, the "my location"
// point and the info window. Like the real view it is a ViewGroup whose children are the map
// surface (0), the logo (1) and the zoom controls (2); the app pads child 2 and hides the zoom
// controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {

	private static final double METRES_PER_PIXEL_AT_ZOOM_0 = 156543.03;
	private static final double METRES_PER_DEGREE = 111320.0;

	private final BaiduMap map;
	private final Surface surface;
	private final LinearLayout zoomControls;
	private View infoView;
	private InfoWindow infoWindow;
	private boolean loaded;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new BaiduMap(this);
		surface = new Surface(context);
		addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		TextView logo = new TextView(context);
		logo.setText("百度地图");
		logo.setTextColor(Color.GRAY);
		addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.LEFT | Gravity.BOTTOM));

		zoomControls = new LinearLayout(context);
		zoomControls.setOrientation(LinearLayout.VERTICAL);
		Button zoomIn = new Button(context);
		zoomIn.setText("+");
		zoomIn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.setMapStatus(MapStatusUpdateFactory.zoomIn());
			}
		});
		Button zoomOut = new Button(context);
		zoomOut.setText("-");
		zoomOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.setMapStatus(MapStatusUpdateFactory.zoomOut());
			}
		});
		zoomControls.addView(zoomIn);
		zoomControls.addView(zoomOut);
		addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.BOTTOM));
	}

	public void showZoomControls(boolean show) {
		zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Does nothing here, where the Baidu view pauses map rendering.
	 */
	public void onPause() {
	}

	public void onResume() {
		refresh();
	}

	/**
	 * Only drops the info window, where the Baidu view releases the map and its native resources.
	 */
	public void onDestroy() {
		showInfoWindow(null);
	}

	// ---- used by BaiduMap ----

	void refresh() {
		surface.invalidate();
		placeInfoWindow();
	}

	/** 地图加载完成：第一次布局之后回调 onMapLoaded */
	void notifyLoaded() {
		if (loaded) {
			deliverLoaded();
			return;
		}
		post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				deliverLoaded();
			}
		});
	}

	private void deliverLoaded() {
		if (map.mapLoadedCallback != null) {
			map.mapLoadedCallback.onMapLoaded();
		}
	}

	void showInfoWindow(InfoWindow window) {
		if (infoView != null) {
			removeView(infoView);
			infoView = null;
		}
		infoWindow = window;
		if (window == null || window.view == null) {
			return;
		}
		if (window.view.getParent() instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) window.view.getParent()).removeView(window.view);
		}
		infoView = window.view;
		addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
		placeInfoWindow();
	}

	/** 信息窗的底边中点落在它的坐标点上（再按 yOffset 上移） */
	private void placeInfoWindow() {
		if (infoView == null || infoWindow == null || infoWindow.position == null) {
			return;
		}
		float[] xy = project(infoWindow.position);
		infoView.setTranslationX(xy[0] - getWidth() / 2f);
		infoView.setTranslationY(xy[1] - getHeight() / 2f - infoView.getHeight() / 2f - infoWindow.yOffset);
	}

	/** 能把这个范围放进视图的最大缩放级别 */
	float zoomToFit(double minLat, double maxLat, double minLng, double maxLng) {
		int width = getWidth() > 0 ? getWidth() : 480;
		int height = getHeight() > 0 ? getHeight() : 800;
		double midLat = Math.toRadians((minLat + maxLat) / 2);
		double spanX = (maxLng - minLng) * METRES_PER_DEGREE * Math.cos(midLat);
		double spanY = (maxLat - minLat) * METRES_PER_DEGREE;
		double mpp = Math.max(spanX / (width * 0.8), spanY / (height * 0.8));
		if (mpp <= 0) {
			return BaiduMap.MAX_ZOOM - 3;
		}
		double zoom = Math.log(METRES_PER_PIXEL_AT_ZOOM_0 * Math.cos(midLat) / mpp) / Math.log(2);
		return (float) Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, Math.floor(zoom)));
	}

	private LatLng center() {
		if (map.center != null) {
			return map.center;
		}
		if (map.locationData != null) {
			return new LatLng(map.locationData.latitude, map.locationData.longitude);
		}
		return new LatLng(0, 0);
	}

	private double metresPerPixel(LatLng center) {
		return METRES_PER_PIXEL_AT_ZOOM_0 * Math.cos(Math.toRadians(center.latitude))
				/ Math.pow(2, map.zoom);
	}

	/** 经纬度 → 视图坐标 */
	float[] project(LatLng point) {
		// A flat projection around the centre, not the Mercator projection of the Baidu map, so
		// points far from the centre land elsewhere than on the real map.
		LatLng c = center();
		double mpp = metresPerPixel(c);
		double dx = (point.longitude - c.longitude) * METRES_PER_DEGREE * Math.cos(Math.toRadians(c.latitude));
		double dy = (point.latitude - c.latitude) * METRES_PER_DEGREE;
		return new float[] { (float) (getWidth() / 2.0 + dx / mpp), (float) (getHeight() / 2.0 - dy / mpp) };
	}

	/** 视图坐标 → 经纬度 */
	LatLng unproject(float x, float y) {
		LatLng c = center();
		double mpp = metresPerPixel(c);
		double dx = (x - getWidth() / 2.0) * mpp;
		double dy = (getHeight() / 2.0 - y) * mpp;
		return new LatLng(c.latitude + dy / METRES_PER_DEGREE,
				c.longitude + dx / (METRES_PER_DEGREE * Math.cos(Math.toRadians(c.latitude))));
	}

	/** 地图画面：背景、网格、路线、标记、我的位置 */
	private class Surface extends View {

		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Surface(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.rgb(242, 239, 233));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1f);
			paint.setColor(Color.rgb(220, 216, 208));
			for (int x = 0; x < getWidth(); x += 64) {
				canvas.drawLine(x, 0, x, getHeight(), paint);
			}
			for (int y = 0; y < getHeight(); y += 64) {
				canvas.drawLine(0, y, getWidth(), y, paint);
			}

			paint.setColor(Color.rgb(58, 130, 240));
			paint.setStrokeWidth(8f);
			for (List<LatLng> line : map.lines) {
				for (int i = 1; i < line.size(); i++) {
					float[] a = project(line.get(i - 1));
					float[] b = project(line.get(i));
					canvas.drawLine(a[0], a[1], b[0], b[1], paint);
				}
			}

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(230, 60, 50));
			for (LatLng marker : map.markers) {
				float[] p = project(marker);
				canvas.drawCircle(p[0], p[1], 12f, paint);
			}

			if (map.myLocationEnabled && map.locationData != null) {
				float[] p = project(new LatLng(map.locationData.latitude, map.locationData.longitude));
				paint.setColor(Color.argb(60, 30, 120, 255));
				float accuracy = (float) (map.locationData.accuracy / metresPerPixel(center()));
				canvas.drawCircle(p[0], p[1], Math.max(accuracy, 16f), paint);
				paint.setColor(Color.rgb(30, 120, 255));
				canvas.drawCircle(p[0], p[1], 10f, paint);
			}
		}

		/**
		 * Only taps are handled: every ACTION_UP, even one ending a drag, reports a map click, and
		 * unlike the Baidu map there is no panning or pinch zoom.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (map.mapClickListener != null) {
					map.mapClickListener.onMapClick(unproject(event.getX(), event.getY()));
				}
				return true;
			}
			return super.onTouchEvent(event);
		}
	}
}
