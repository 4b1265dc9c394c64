/*
 * Pairs a numeric id with a display name for picker lists; the picker shows the name and gets the
 * id as a decimal string, so id 3 becomes "3".
 */
package com.talsadex.client.bean;

import com.talsadex.client.view.pickerview.IPickerViewData;

/**
 * 选择器中的一项：编号和名称（测量时段、性别、疾病类型）
 */
public class Interval implements IPickerViewData {

	private long id;
	private String name;

	public Interval(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public String getPickerViewText() {
		return name;
	}

	@Override
	public String getPickerViewId() {
		return String.valueOf(id);
	}
}
