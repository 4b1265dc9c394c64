/*
 * Pops up a panel showing week and day text supplied by the caller, plus the time the popup was
 * built. Every handled tap is reported through the TransmitDatass callback as a string: "cancel"
 * before dismissing, "ok&" followed by the week and day text on confirm, and "&" when the
 * selection area is tapped. An empty selection on confirm shows a toast and keeps the popup open.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 允许选中孕周 PopupWindow
 */
public class YunZhouPopupWindow extends PopupWindow implements OnClickListener,OnItemClickListener {
	private Context context;
	private LinearLayout select_yunzhou;
	/**
	 *  回传孕周等引用
	 */
	private TransmitDatass method;
	private TextView yunzhou;
	private TextView daysum;
	private TextView datetime;
	private TextView cancel;
	private TextView ok;
	/**
	 * The callback starts null, so setTransmitData must be called before any button is tapped,
	 * because onClick invokes it without a null check.
	 */
	public YunZhouPopupWindow(Context context) {
		super(context);
		this.context = context;
		method=null;
		View view=LayoutInflater.from(this.context).inflate(R.layout.jkx_yunzhou_popup_view, null);
		this.setContentView(view);
		initUI(view);
		
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
	}
	
	/** 初始化UI. */
	private void initUI(View view) {
		yunzhou=(TextView)view.findViewById(R.id.yunzhou);
		daysum=(TextView)view.findViewById(R.id.daysum);
		cancel=(TextView)view.findViewById(R.id.cancel);
		ok=(TextView)view.findViewById(R.id.ok);
		datetime=(TextView)view.findViewById(R.id.datetime);
		select_yunzhou=(LinearLayout)view.findViewById(R.id.select_yunzhou);
		select_yunzhou.setOnClickListener(this);
		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);
		initUIDATA();		
	}
	/** 外部调用时设置数据. */
	public void setYunZhouData(String yunzhou_text,String daysum_text){
		// Wraps each value in the di prefix and the zhou or tian suffix strings from resources.
		yunzhou.setText(context.getResources().getString(R.string.di)+yunzhou_text+context.getResources().getString(R.string.zhou));
		daysum.setText(context.getResources().getString(R.string.di)+daysum_text+context.getResources().getString(R.string.tian));
	}
	/**加载数据. */
	private void initUIDATA(){
			//日期格式化
		    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Stamped once at construction, so the displayed time does not change when the popup
			// is shown later.
			datetime.setText(sdf.format(new Date()));
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		dismiss();

	}	
	/** 构建对象时 回传数据并回调 方法
	 * @param method 回调
	 */
	public void setTransmitData(TransmitDatass method){
		this.method=method;
	}
	
	public interface TransmitDatass{
		void TransmitStringData(String data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel://取消
			method.TransmitStringData("cancel");
			dismiss();
			break;
		case R.id.ok://取得选中
			// Empty only when both the week and day views are empty; once setYunZhouData has run,
			// the text also carries the resource prefixes and suffixes.
			String text=yunzhou.getText().toString()+daysum.getText().toString();
			if("".equals(text)){//如果选中信息认为空 提示信息
				Toast.makeText(context, context.getResources().getString(R.string.select_yunzhou), Toast.LENGTH_SHORT).show();
			}else{//传回选中信息并关闭
				// The ok& prefix lets the receiver tell this result apart from the cancel and &
				// messages.
				method.TransmitStringData("ok&"+yunzhou.getText().toString()+daysum.getText().toString());
				dismiss();	
			}		
			break;
		case  R.id.select_yunzhou:
			// Does not dismiss; the popup stays open after reporting the tap.
			method.TransmitStringData("&");//每当点击弹出时方法
			break;

		default:
			break;
		}
	}
	
	
}
