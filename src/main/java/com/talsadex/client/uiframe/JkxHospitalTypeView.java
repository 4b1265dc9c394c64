/*
 * Shows a list of hospital kinds for a filter panel, with labels and codes held in parallel arrays
 * so that row i of typeNames carries code i of typeValues. Every constructor goes through
 * initView, which reuses the hospital-level list layout, sets the right-side background and
 * attaches a TextAdapter with 17 sp text. Row taps go to a HospitalTypeItemClickListener that is
 * handed this view; the PageCallback methods do nothing.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talsadex.client.R;
import com.talsadex.client.view.TextAdapter;

public class JkxHospitalTypeView extends RelativeLayout implements PageCallback{
	// 机构类型
	String title = "机构类型";
	String[] typeNames = { "全部", "综合医院", "妇幼保健院", "中医（综合）医院", "儿童医院", "心血管病医院" };
	/**
	 * Must keep the same length and order as typeNames, since the two are matched by index.
	 */
	String[] typeValues = { "1", "2", "3", "4", "5", "6" };
	private ListView listView;
	private Context context;
	private String selectedValue;

	private TextAdapter adapter;// 数据

	public JkxHospitalTypeView(Context context) {
		super(context);
		initView(context);
	}

	public JkxHospitalTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public JkxHospitalTypeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public String getTitle() {
		return this.title;
	}

	HospitalTypeSelectListener listener;

	public void setOnSelectListener(HospitalTypeSelectListener listener) {
		this.listener = listener;
	}

	private void initView(Context context) {

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jkx_hospitallevel_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_right));

		listView = (ListView) findViewById(R.id.listView);
		
		adapter = new TextAdapter(this.context, typeNames, R.drawable.choose_item_right, R.drawable.jkx_hospitallevel_item_selector);
		// When selectedValue matches a code, that row is marked without a data-change notification
		// and title takes its name, so getTitle reports the current choice; otherwise title keeps
		// its default.
		if (selectedValue != null) {
			for (int i = 0; i < typeValues.length; i++) {
				if (typeValues[i].equals(selectedValue)) {
					adapter.setSelectedPositionNoNotify(i);
					title = typeNames[i];
					break;
				}
			}
		}
		adapter.setTextSize(17);
		listView.setAdapter(adapter);
		adapter.setOnItemClickListener(new HospitalTypeItemClickListener(this));
	}

	public interface HospitalTypeSelectListener {
		public void onSelected(String typeValue, String name);
	}

	@Override
	public void initViews() {
		
	}

	@Override
	public void bindEvents() {
		
	}
}
