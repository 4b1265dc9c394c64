/*
 * Holds the picker kind enums; the private constructor keeps the class from being instantiated.
 */
package com.talsadex.client.view.pickerview;

/**
 * 选择器的种类。
 */
public class Constant {

	private Constant() {
	}

	/** 时间选择器显示哪些列 */
	public enum Type {
		/** 年月日时分 */
		ALL,
		/** 年月日 */
		YEAR_MONTH_DAY,
		/** 孕周（孕产记录） */
		YUN_ZHOU
	}

	/** 选项选择器的种类 */
	public enum TypeW {
		/** 单列选项（时段、性别、关系、原因） */
		TIME_INTERVAL
	}
}
