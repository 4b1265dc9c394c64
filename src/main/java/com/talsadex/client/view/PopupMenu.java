/*
 * Dropdown popup with three fixed items. A tap reports the item to an optional listener as an enum
 * value with a fixed label, then closes the popup. The width comes from a dimension resource, and
 * showLocation anchors the popup under a view found by id in the activity, raised by 8 dp.
 */
package com.talsadex.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talsadex.client.R;

public class PopupMenu extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View popView;
    private View v_item1;
    private View v_item2;
    private View v_item3;
    private PopupOnItemClickListener onItemClickListener;

    public PopupMenu(Activity context) {
        super(context);
        this.activity = context;


        popView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_menu, null);

        setContentView(popView);
        setWidth((int) context.getResources().getDimension(R.dimen.x80));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);

        setOutsideTouchable(true);
        // A transparent background lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));


        v_item1 = popView.findViewById(R.id.ly_item1);
        v_item2 = popView.findViewById(R.id.ly_item2);
        v_item3 = popView.findViewById(R.id.ly_item3);

        v_item1.setOnClickListener(this);
        v_item2.setOnClickListener(this);
        v_item3.setOnClickListener(this);

    }


    public void showLocation(int resId) {
        // The offsets are converted from dp to pixels; -8 dp moves the popup up over the bottom
        // edge of the anchor.
        this.showAsDropDown(activity.findViewById(resId), dip2px(activity, 0), dip2px(activity, -8));
    }

    @Override
    public void onClick(View v) {
        String resText = "";
        MENUITEM item = null;
        // Only the three item views are registered, so one branch always matches; the popup is
        // dismissed whether or not a listener is set.
        if (v == v_item1) {
            item = MENUITEM.ITEM1;
            resText = "选项卡一";
        } else if (v == v_item2) {
            item = MENUITEM.ITEM2;
            resText = "选项卡二";

        } else if (v == v_item3) {
            item = MENUITEM.ITEM3;
            resText = "选项卡三";

        }


        if (this.onItemClickListener != null) {
            this.onItemClickListener.onClick(item, resText);
        }
        dismiss();
    }

    /**
     * Adds 0.5 before the int cast to round: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px. The cast
     * truncates toward zero, so -8 dp at density 2 gives -15.5 and then -15.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public enum MENUITEM {
        ITEM1, ITEM2, ITEM3
    }


    public interface PopupOnItemClickListener {
        public void onClick(MENUITEM itemEnum, String content);
    }

    public void setOnItemClickListener(PopupOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
