/*
 * A horizontal bar of toggle buttons, each of which drops a shared popup below the bar showing the
 * view paired with it. Tapping the open button again closes the popup, and tapping another button
 * swaps the popup's content in place. setValue must run before any tap, because it builds the
 * buttons and the two parallel lists that onClick, showPopup and the title methods index by
 * position. The popup is created on the first show and then reused. showPopup sets selectPosition
 * and the buttons' checked states together, and onDismiss resets them together.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * 顶部的筛选标签栏：每个标签是一个按钮，点一下在标签栏下方展开它对应的选择视图，
 * 再点一下或点另一个标签就收起（或换成另一个）。界面在代码里搭建，不依赖布局文件。
 */
public class ExpandTabView extends LinearLayout implements View.OnClickListener,
		PopupWindow.OnDismissListener {

	/**
	 * Parallel to contentViews: index i holds the button whose tag is Integer i, so the tag read
	 * in onClick indexes both lists.
	 */
	private final ArrayList<ToggleButton> toggleButtons = new ArrayList<ToggleButton>();
	private final ArrayList<View> contentViews = new ArrayList<View>();
	private PopupWindow popupWindow;
	private FrameLayout popupContent;
	/** 正在展开的标签序号，-1 表示没有展开的 */
	private int selectPosition = -1;

	public ExpandTabView(Context context) {
		super(context);
		init();
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);
	}

	/**
	 * 设置各标签的标题和展开后显示的视图，两个列表按下标一一对应。
	 */
	public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
		removeAllViews();
		toggleButtons.clear();
		contentViews.clear();
		selectPosition = -1;
		// Entries past the end of the shorter list are ignored; for example, 3 titles and 2 views
		// give 2 buttons.
		int count = Math.min(textArray.size(), viewArray.size());
		for (int i = 0; i < count; i++) {
			ToggleButton button = new ToggleButton(getContext());
			String title = textArray.get(i);
			// Giving textOn and textOff the same title keeps the label unchanged when the button's
			// checked state flips.
			button.setTextOn(title);
			button.setTextOff(title);
			button.setText(title);
			button.setChecked(false);
			button.setTag(Integer.valueOf(i));
			button.setOnClickListener(this);
			// A width of 0 with weight 1 splits the bar's width equally among all the buttons.
			LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			addView(button, params);
			toggleButtons.add(button);
			contentViews.add(viewArray.get(i));
		}
	}

	/**
	 * 标签的标题；没有这个标签时为空串。
	 */
	public String getTitle(int position) {
		if (position < 0 || position >= toggleButtons.size()) {
			return "";
		}
		CharSequence text = toggleButtons.get(position).getText();
		return text == null ? "" : text.toString();
	}

	public void setTitle(String valueText, int position) {
		if (position < 0 || position >= toggleButtons.size()) {
			return;
		}
		ToggleButton button = toggleButtons.get(position);
		button.setTextOn(valueText);
		button.setTextOff(valueText);
		button.setText(valueText);
	}

	/**
	 * 收起正在展开的标签。收起了一个时返回 true，本来就没有展开的返回 false。
	 */
	public boolean onPressBack() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int position = ((Integer) v.getTag()).intValue();
		if (position == selectPosition && popupWindow != null && popupWindow.isShowing()) {
			// 再点一次同一个标签：收起
			popupWindow.dismiss();
			return;
		}
		showPopup(position);
	}

	private void showPopup(int position) {
		if (popupWindow == null) {
			popupContent = new FrameLayout(getContext());
			popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// 有背景时点外面和返回键可以收起
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(false);
			popupWindow.setOnDismissListener(this);
			// 点在标签栏上的外部触摸不在这里收起，交给标签的点击：同一个标签收起，另一个换过去
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
						return false;
					}
					// The outside touch comes in screen coordinates, so it is shifted into this
					// bar's own frame. Returning true consumes a touch that lands on the bar, so
					// the popup stays open and the button's click decides what happens.
					int[] location = new int[2];
					getLocationOnScreen(location);
					float x = event.getRawX() - location[0];
					float y = event.getRawY() - location[1];
					return x >= 0 && x < getWidth() && y >= 0 && y < getHeight();
				}
			});
		}
		selectPosition = position;
		// The checked states are set here for every button, overriding whatever the tap itself
		// left, so only the shown tab's button is checked.
		for (int i = 0; i < toggleButtons.size(); i++) {
			toggleButtons.get(i).setChecked(i == position);
		}
		View content = contentViews.get(position);
		// A view can have only one parent, so a content view still attached elsewhere is detached
		// first. When its parent is already popupContent, removeAllViews below detaches it
		// instead.
		if (content.getParent() != null && content.getParent() != popupContent) {
			((ViewGroup) content.getParent()).removeView(content);
		}
		popupContent.removeAllViews();
		popupContent.addView(content, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.TOP));
		// When switching tabs while the popup is open, update() re-lays out the existing popup
		// rather than showing it a second time.
		if (popupWindow.isShowing()) {
			popupWindow.update();
		} else {
			popupWindow.showAsDropDown(this);
		}
	}

	@Override
	public void onDismiss() {
		// The listener fires on each dismissal, whether it comes from onPressBack, a repeat tap or
		// an outside touch, so the bar returns to its nothing-open state.
		for (int i = 0; i < toggleButtons.size(); i++) {
			toggleButtons.get(i).setChecked(false);
		}
		selectPosition = -1;
	}
}
