/*
 * Full-width popup listing route strings, each row showing an icon for the travel mode held in
 * type. setAdapter copies the strings into a list owned by the popup and refreshes the inner
 * adapter, which reads that list and type each time it draws a row. Tapping the collapse row
 * closes the popup, and so does a touch outside it.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;

import java.util.ArrayList;

public class PharmacyRoutePopupWindow extends PopupWindow
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private GridAdapter adapter;

    public interface PharmacyTransmitData {
        void TransmitStringData(JkxHYPeriodResponse data, JkxHYChildPeriodResponse appoint_date_child);
    }

    /**
     * Popup's own copy of the rows; it stays null until the first setAdapter call, and the adapter
     * treats null as empty.
     */
    private ArrayList<String> list;

    private ListView pharmacylist;


    private PharmacyTransmitData method = null;

    /**
     * Checked for every row: "drive" and "transit" each pick their own icon, and any other value,
     * null included, picks the third.
     */
    private String type;

    public PharmacyRoutePopupWindow(Context context) {
        super(context);

        this.context = context;

        View conentView = LayoutInflater.from(this.context).inflate(R.layout.jkx_pharmacy_route_list_window, null);

        setContentView(conentView);

        pharmacylist = (ListView) conentView.findViewById(R.id.pharmacylist);
        pharmacylist.setOnItemClickListener(this);

        adapter = new GridAdapter(this.context);
        pharmacylist.setAdapter(adapter);

        initUI(conentView);

        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Stores type before notifying the adapter, so the redrawn rows use the new icon. The caller's
     * strings are copied into the same owned list, so later changes to the caller's list do not
     * show; a null list leaves the popup empty.
     */
    public void setAdapter(ArrayList<String> list, String type) {
        this.type = type;
        initUIDATA(list);
        if (this.list == null) this.list = new ArrayList<String>();
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void initUI(View conentView) {
        LinearLayout shouqi_route = (LinearLayout) conentView.findViewById(R.id.shouqi_route);
        shouqi_route.setOnClickListener(this);
    }

    private void initUIDATA(ArrayList<String> list) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    public void setTransmitData(PharmacyTransmitData method) {
        this.method = method;
    }

    /**
     * Only the collapse row is registered with this listener, and a tap on it closes the popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shouqi_route:
                dismiss();
                break;
        }
    }

    /**
     * Reads the outer list and type on each call, so it always shows what setAdapter last stored.
     */
    class GridAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater mInflater;

        public GridAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list == null ? null : list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A recycled row keeps its ViewHolder in the tag; only a newly inflated row needs the
            // view lookup.
            if (view == null) {
                view = mInflater.inflate(R.layout.jkx_pharmacy_route_list_window_item, null);
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String name = list.get(i);
            holder.text.setText(name);
            if ("drive".equals(type)) {
                setRouteWayDrawable(holder.text,R.drawable.icon_clcar);
            } else if ("transit".equals(type)) {
                setRouteWayDrawable(holder.text,R.drawable.icon_clbus);
            } else {
                setRouteWayDrawable(holder.text,R.drawable.icon_clren);
            }

            return view;
        }

        class ViewHolder {
            TextView text;
        }
    }

    private void setRouteWayDrawable(TextView tv, int icon) {
        Drawable drawable = context.getResources().getDrawable(icon);
        // setCompoundDrawables uses the drawable's bounds as given, so the bounds are first set to
        // its minimum size; the icon is then placed left of the text with 10 pixels of padding.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawablePadding(10);
        tv.setCompoundDrawables(drawable, null, null, null);
    }
}
