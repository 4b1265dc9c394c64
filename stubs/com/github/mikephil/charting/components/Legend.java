// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.components.Legend: the key under
// the chart, one coloured form and label per data set (or per slice).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

	/**
	 * CIRCLE, which the library's LegendForm also has, is missing here.
	 */
	public enum LegendForm {
		SQUARE,
		LINE
	}

	LegendForm form = LegendForm.SQUARE;

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public LegendForm getForm() {
		return form;
	}
}
