/*
 * Adds per-row swipe menus to DragListView by wrapping the page's adapter in MenuAdapter, which
 * puts each row's content in a SwipeRow with the menu behind it. Touches go through handleSwipe
 * from both onInterceptTouchEvent and onTouchEvent. It tracks the touched row, takes over the
 * gesture once it is clearly horizontal, moves the content by its translation and snaps it open or
 * shut on release. openRow is the single row left open; a touch elsewhere, a rebind in getView or
 * a menu click closes it.
 */
package com.talsadex.client.view.swipeMenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.talsadex.client.view.DragListView;

import java.util.List;

/**
 * 带侧滑菜单的下拉刷新列表：行向左滑露出 SwipeMenuCreator 建的菜单，滑过一半松手就停在打开状态。
 * 点菜单项回调 OnMenuItemClickListener（position 是适配器下标），回调返回 false 时菜单收起。
 * 没设 SwipeMenuCreator 时和 DragListView 一样。
 */
public class SwipeMenuListView extends DragListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	/**
	 * The platform's minimum drag distance in pixels; horizontal movement must pass it before a
	 * swipe starts.
	 */
	private final int touchSlop;
	private float downX, downY;
	/**
	 * Row under the last down event, or null when the touch began outside any SwipeRow.
	 */
	private SwipeRow touchRow;
	private SwipeRow openRow;
	/**
	 * Content offset at the moment the finger went down, so a swipe on an open row goes on from
	 * −menuWidth instead of jumping back to 0.
	 */
	private float startTranslation;
	private boolean swiping;

	public SwipeMenuListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator creator) {
		menuCreator = creator;
		// Rebinds the visible rows so getView runs ensureMenu on them now that a creator is set.
		invalidateViews();
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		menuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Every adapter is wrapped, so getAdapter returns the MenuAdapter and the page's own
		// adapter is reached through getWrappedAdapter; null passes through unwrapped.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	private SwipeRow rowAt(float x, float y) {
		int position = pointToPosition((int) x, (int) y);
		if (position == INVALID_POSITION) {
			return null;
		}
		// pointToPosition gives an adapter position, and subtracting the first visible position
		// turns it into a child index; a child that is not a SwipeRow gives null and never swipes.
		View child = getChildAt(position - getFirstVisiblePosition());
		return child instanceof SwipeRow ? (SwipeRow) child : null;
	}

	/**
	 * 处理左右滑动，正在滑时返回 true（事件由这里消费）。
	 */
	private boolean handleSwipe(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			touchRow = rowAt(downX, downY);
			// Only one row stays open: touching anywhere else closes it before the new gesture
			// starts.
			if (openRow != null && openRow != touchRow) {
				openRow.setOffset(0);
				openRow = null;
			}
			startTranslation = touchRow == null ? 0 : touchRow.getOffset();
			// Down is never consumed, so the list still gets it for clicks and scrolling.
			return false;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (!swiping) {
				// A swipe starts only on a row whose laid-out menu is wider than 0, once the
				// horizontal distance passes the slop and beats the vertical one: with slop 16, dx
				// −30 and dy 10 start it, while dx −30 and dy 40 leave the gesture to the list.
				if (touchRow != null && touchRow.menuWidth() > 0 && Math.abs(dx) > touchSlop
						&& Math.abs(dx) > Math.abs(ev.getY() - downY)) {
					swiping = true;
					// The list already took the down event, so it gets a copy of this move as a
					// cancel, dropping its pressed state and any pending click or scroll before
					// the row takes over.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				} else {
					return false;
				}
			}
			// setOffset clamps, so dragging right on a closed row, or left past the menu width,
			// moves nothing beyond 0 or −menuWidth.
			touchRow.setOffset(startTranslation + dx);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!swiping) {
				return false;
			}
			swiping = false;
			// More than half the menu showing snaps it open: with a 200 px menu, an offset of −120
			// opens to −200 and −80 closes to 0.
			if (-touchRow.getOffset() > touchRow.menuWidth() / 2f) {
				touchRow.setOffset(-touchRow.menuWidth());
				openRow = touchRow;
			} else {
				touchRow.setOffset(0);
				if (openRow == touchRow) {
					openRow = null;
				}
			}
			return true;
		default:
			// Other actions, such as extra pointers, stay consumed while a swipe is in progress.
			return swiping;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true takes the rest of the gesture from the row's children once a swipe
		// starts; the later events then arrive in onTouchEvent.
		if (menuCreator != null && handleSwipe(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// 按下在 onInterceptTouchEvent 和这里可能各来一次，handleSwipe 对按下重复处理无妨
		if (menuCreator != null && handleSwipe(ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 一行：底层是右对齐的菜单，上层是适配器给的内容，内容左移露出菜单。
	 */
	class SwipeRow extends FrameLayout implements View.OnClickListener {
		/**
		 * Added first, so it lies under the content and shows only where the content has moved
		 * left; right gravity keeps it at the row's right edge.
		 */
		final LinearLayout menuLayout;
		View content;
		SwipeMenu menu;
		/**
		 * Adapter position from the last getView, passed to the click listener.
		 */
		int position;

		SwipeRow(Context context) {
			super(context);
			menuLayout = new LinearLayout(context);
			menuLayout.setOrientation(LinearLayout.HORIZONTAL);
			addView(menuLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		}

		void setContent(View view) {
			// A view is swapped in only when it is new; when the inner adapter hands back the same
			// recycled view, it stays attached as it is.
			if (view != content) {
				if (content != null) {
					removeView(content);
				}
				ViewGroup.LayoutParams src = view.getLayoutParams();
				content = view;
				// Width always fills the row; a fixed positive height from the adapter's layout
				// params is kept, and match-parent, wrap or missing params become wrap content.
				addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						src != null && src.height > 0 ? src.height : ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}

		void ensureMenu() {
			// Built once per row: a recycled row keeps the menu from its first binding, and
			// without a creator the row has none.
			if (menu != null || menuCreator == null) {
				return;
			}
			menu = new SwipeMenu(getContext());
			menuCreator.create(menu);
			List<SwipeMenuItem> items = menu.getMenuItems();
			for (int i = 0; i < items.size(); i++) {
				SwipeMenuItem item = items.get(i);
				ImageView itemView = new ImageView(getContext());
				itemView.setScaleType(ImageView.ScaleType.CENTER);
				if (item.getIcon() != 0) {
					itemView.setImageResource(item.getIcon());
				}
				if (item.getBackground() != null) {
					itemView.setBackgroundDrawable(item.getBackground());
				}
				// The tag carries the item's index in menu order, which onClick reads back.
				itemView.setTag(Integer.valueOf(i));
				itemView.setOnClickListener(this);
				menuLayout.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(),
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}

		int menuWidth() {
			// 0 until a menu exists, and also 0 before the first layout, so no swipe can start on
			// an unmeasured row.
			return menu == null ? 0 : menuLayout.getWidth();
		}

		float getOffset() {
			return content == null ? 0 : content.getTranslationX();
		}

		void setOffset(float offset) {
			if (content != null) {
				// Kept within [−menuWidth, 0]: the content only slides left, and at most by the
				// menu's width.
				content.setTranslationX(Math.max(-menuWidth(), Math.min(0, offset)));
			}
		}

		@Override
		public void onClick(View v) {
			int index = ((Integer) v.getTag()).intValue();
			// With no listener, or with a listener returning false, the row closes; only a true
			// answer leaves it open.
			boolean keepOpen = menuItemClickListener != null
					&& menuItemClickListener.onMenuItemClick(position, menu, index);
			if (!keepOpen) {
				setOffset(0);
				if (openRow == this) {
					openRow = null;
				}
			}
		}
	}

	/**
	 * 把页面的适配器包一层，每行装进 SwipeRow；数据和通知都交给原适配器。
	 */
	class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
		/**
		 * All data and observer calls pass straight to this adapter, so its notifyDataSetChanged
		 * reaches the list unchanged.
		 */
		final ListAdapter inner;

		MenuAdapter(ListAdapter inner) {
			this.inner = inner;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return inner;
		}

		@Override
		public int getCount() {
			return inner.getCount();
		}

		@Override
		public Object getItem(int position) {
			return inner.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return inner.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return inner.hasStableIds();
		}

		@Override
		public int getViewTypeCount() {
			// The inner view types are kept, so a recycled SwipeRow always holds content of the
			// same type, which is passed back to the inner adapter as its convertView.
			return inner.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return inner.getItemViewType(position);
		}

		@Override
		public boolean isEnabled(int position) {
			return inner.isEnabled(position);
		}

		@Override
		public boolean areAllItemsEnabled() {
			return inner.areAllItemsEnabled();
		}

		@Override
		public boolean isEmpty() {
			return inner.isEmpty();
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			inner.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			inner.unregisterDataSetObserver(observer);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(parent.getContext());
			// A rebound row shows a new position, so it stops being the open row and is closed by
			// the setOffset(0) below.
			if (row == openRow) {
				openRow = null;
			}
			// The row's current content is offered as convertView so the inner adapter can reuse
			// its own view.
			row.setContent(inner.getView(position, row.content, row));
			row.position = position;
			row.ensureMenu();
			// Every bind starts closed, so an open offset never carries over to another position.
			row.setOffset(0);
			return row;
		}
	}
}
