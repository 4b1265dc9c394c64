/*
 * Shows a list of hospital grades for a filter panel, with labels and codes held in parallel
 * arrays so that row i of levelNames carries code i of levelValues. Every constructor goes through
 * initView, which inflates the list layout, sets the left-side background and attaches a
 * TextAdapter with 17 sp text. Row taps go to a HospitalLevelItemClickListener that is handed this
 * view; the PageCallback methods do nothing.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talsadex.client.R;
import com.talsadex.client.view.TextAdapter;

public class JkxHospitalLevelView extends RelativeLayout implements PageCallback{
	// 医院等级
	String title = "医院级别";
	String[] levelNames = { "全部", "三级甲等", "三级乙等", "二级甲等", "二级乙等", "一级", "未定级" };
	/**
	 * Must keep the same length and order as levelNames, since the two are matched by index.
	 */
	String[] levelValues = { "1", "2", "3", "4", "5", "6", "7" };
	private ListView listView;
	private Context context;
	private String selectedValue;

	private TextAdapter adapter;// 数据

	public JkxHospitalLevelView(Context context) {
		super(context);
		initView(context);
	}

	public JkxHospitalLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public JkxHospitalLevelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public String getTitle() {
		return this.title;
	}

	HospitalLevelSelectListener listener;

	public void setOnSelectListener(HospitalLevelSelectListener listener) {
		this.listener = listener;
	}

	private void initView(Context context) {

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jkx_hospitallevel_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_left));

		listView = (ListView) findViewById(R.id.listView);
		
		adapter = new TextAdapter(this.context, levelNames, R.drawable.choose_item_right, R.drawable.jkx_hospitallevel_item_selector);
		// When selectedValue matches a code, that row is marked without a data-change notification
		// and title takes its name, so getTitle reports the current choice; otherwise title keeps
		// its default.
		if (selectedValue != null) {
			for (int i = 0; i < levelValues.length; i++) {
				if (levelValues[i].equals(selectedValue)) {
					adapter.setSelectedPositionNoNotify(i);
					title = levelNames[i];
					break;
				}
			}
		}
		adapter.setTextSize(17);
		listView.setAdapter(adapter);
		adapter.setOnItemClickListener(new HospitalLevelItemClickListener(this));
	}

	public interface HospitalLevelSelectListener {
		public void onSelected(String levelValue, String name);
	}

	@Override
	public void initViews() {
		
	}

	@Override
	public void bindEvents() {
		
	}
}
