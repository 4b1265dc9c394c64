/*
 * Turns a level choice into a list reload. The level tab's title becomes both the filter and the
 * tab label, then one fixed title maps to an empty filter before onRefresh.
 */
package com.talsadex.client.uiframe;

class LevelSelectHandler implements JkxHospitalLevelView.HospitalLevelSelectListener {
		final SelectHospitalView2 hospitalView;

		LevelSelectHandler(SelectHospitalView2 hospitalView) {
			this.hospitalView = hospitalView;
		}

		@Override
		public void onSelected(String title, String value) {
			hospitalView.levelFilter = hospitalView.levelView.getTitle();
			hospitalView.updateTabTitle(hospitalView.levelView, hospitalView.levelFilter);
			if ("\u5168\u90E8".equals(hospitalView.levelFilter))
				hospitalView.levelFilter = "";
			hospitalView.onRefresh();
		}
	}
