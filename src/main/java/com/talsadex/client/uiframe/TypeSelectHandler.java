/*
 * Turns a type choice into a list reload. The type tab's title becomes both the filter and the tab
 * label, then one fixed title maps to an empty filter before onRefresh.
 */
package com.talsadex.client.uiframe;

class TypeSelectHandler implements JkxHospitalTypeView.HospitalTypeSelectListener {
		final SelectHospitalView2 hospitalView;

		TypeSelectHandler(SelectHospitalView2 hospitalView) {
			this.hospitalView = hospitalView;
		}

		@Override
		public void onSelected(String title, String value) {
			hospitalView.typeFilter = hospitalView.typeView.getTitle();
			hospitalView.updateTabTitle(hospitalView.typeView, hospitalView.typeFilter);
			if ("\u5168\u90E8".equals(hospitalView.typeFilter))
				hospitalView.typeFilter = "";
			hospitalView.onRefresh();
		}
	}
