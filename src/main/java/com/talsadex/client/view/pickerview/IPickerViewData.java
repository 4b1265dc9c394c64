/*
 * Contract for picker items: the text shown and an id string.
 */
package com.talsadex.client.view.pickerview;

/**
 * 能放进选项选择器的数据：显示文字和它的编号。
 */
public interface IPickerViewData {

	String getPickerViewText();

	String getPickerViewId();
}
