/*
 * Dialog with a single NumberPicker under the shared title bar from TimePickerView.buildFrame.
 * setPicker turns each item into a label, using getPickerViewText for IPickerViewData and
 * String.valueOf for anything else, and the picker's value is the item's index. Confirm reports
 * that index as the first argument and then closes; cancel only closes.
 */
package com.talsadex.client.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的单列选项选择器（测量时段、性别、关系、解约原因）。选项显示 IPickerViewData 的文字，
 * 点“确定”把选中的下标交给 OnOptionsSelectListener（后两个参数为 0）后关闭。
 */
public class MesureTimePickerView<T> extends Dialog implements View.OnClickListener {

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int options2, int options3);
	}

	private final NumberPicker picker;
	private final TextView titleView;
	private final Button submitButton;
	private List<T> items = new ArrayList<T>();
	private OnOptionsSelectListener optionsSelectListener;

	public MesureTimePickerView(Context context, Constant.TypeW type) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		picker = new NumberPicker(context);
		// Blocking descendant focus keeps the picker's inner text field from taking focus and
		// opening the keyboard.
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		View[] bar = TimePickerView.buildFrame(this, picker);
		titleView = (TextView) bar[0];
		submitButton = (Button) bar[1];
		// Starts with an empty list until the caller supplies options.
		setPicker(null);
	}

	/** 选项列表；null 当作空列表 */
	public void setPicker(List<T> options) {
		items = options == null ? new ArrayList<T>() : options;
		// An empty list still needs one label, so it shows a single blank entry and the picker is
		// disabled.
		String[] texts = new String[Math.max(items.size(), 1)];
		texts[0] = "";
		for (int i = 0; i < items.size(); i++) {
			T item = items.get(i);
			texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
		}
		// The old labels are cleared before the range changes, so the previous array is never
		// paired with a range it does not fit. The new labels are set once min and max match them.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(texts.length - 1);
		picker.setDisplayedValues(texts);
		picker.setEnabled(!items.isEmpty());
	}

	/** 选中第几项 */
	public void setSelectOptions(int option) {
		// Indexes outside the range are ignored, and the current selection stays.
		if (option >= picker.getMinValue() && option <= picker.getMaxValue()) {
			picker.setValue(option);
		}
	}

	public void setCyclic(boolean cyclic) {
		picker.setWrapSelectorWheel(cyclic);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		optionsSelectListener = listener;
	}

	@Override
	public void show() {
		super.show();
		TimePickerView.placeAtBottom(this);
	}

	@Override
	public void onClick(View v) {
		// With no items nothing is reported, but the dialog still closes.
		if (v == submitButton && optionsSelectListener != null && !items.isEmpty()) {
			optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0);
		}
		dismiss();
	}
}
