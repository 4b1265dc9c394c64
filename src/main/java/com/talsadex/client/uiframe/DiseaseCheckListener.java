/*
 * Collects the ticked chronic-disease boxes from the dialog into one comma-joined label and one
 * comma-joined id list. It writes the ids into the outer view's areaCode and the label into its
 * chronicType field, then dismisses the dialog.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.CheckBox;

import com.talsadex.client.R;
import com.talsadex.client.bean.Interval;

import java.util.ArrayList;

class DiseaseCheckListener implements View.OnClickListener{
	final CheckBox  hypertensionBox;
	final CheckBox  diabetesBox;
	final CheckBox otherBox;
	final PurchaseApplyView.ChronicTypeDialog dialog;
	DiseaseCheckListener(PurchaseApplyView.ChronicTypeDialog dialog,CheckBox  hypertensionBox,
			CheckBox  diabetesBox,CheckBox  otherBox){
		this.hypertensionBox=hypertensionBox;
		this.diabetesBox=diabetesBox;
		this.otherBox=otherBox;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		ArrayList<Interval> selectedList = new ArrayList<Interval>();
		StringBuilder text = new StringBuilder();
		StringBuilder ids  = new StringBuilder();
		// Boxes are read in a fixed order with fixed ids: hypertension 1, diabetes 2, other 0.
		// With hypertension and other ticked, the ids come out as "1,0" and the names in the same
		// order.
		if(hypertensionBox.isChecked()){
			selectedList.add(new Interval(1L,dialog.outer.mContext.getResources().getString(R.string.hypertension)));
		}
		if(diabetesBox.isChecked()){
			selectedList.add(new Interval(2L,dialog.outer.mContext.getResources().getString(R.string.diabetes)));
		}
		if(otherBox.isChecked()){
			selectedList.add(new Interval(0L,dialog.outer.mContext.getResources().getString(R.string.other)));
		}
		// 拼接选中项的名称和编号，以逗号分隔
		for(int i=0,len=selectedList.size();i<len;i++){
			text.append(selectedList.get(i).getName());
			ids.append(""+selectedList.get(i).getId()+"");
			// A comma goes only between entries, never after the last one. When nothing is ticked
			// both builders stay empty, so areaCode becomes "" and the chronic type text is
			// cleared.
			if(len==1||i==len-1){
				text.append("");
				ids.append("");
			}else{
				ids.append(",");
				text.append(",");
			}
		}
		dialog.outer.areaCode=ids.toString();
		dialog.outer.chronicType.setText(text);
		dialog.dismiss();
		selectedList.clear();
	}
}
