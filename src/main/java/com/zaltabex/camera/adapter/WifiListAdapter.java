/*
 * Feeds a list of WifiNetwork entries to an Android list view, showing each network's SSID in a
 * row inflated from R.layout.item_wifi_list. Rows are recycled through a ViewHolder stored as the
 * view tag, so findViewById runs only when a new row is inflated. The list is kept by reference,
 * not copied.
 */
package com.zaltabex.camera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltabex.adlys.R;

import java.util.List;

import wifi.WifiNetwork;

public class WifiListAdapter extends BaseAdapter {

	private List<WifiNetwork> items;

	private Context context;

	public WifiListAdapter(Context context, List<WifiNetwork> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		ViewHolder holder;

		// Inflate the row and cache its TextView only for new rows; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_wifi_list, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.wifi_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String wifiName = items.get(position).ssid;
		// An SSID wrapped in double quotes is shown without them; for example, a quoted Cam_01
		// becomes Cam_01, and an unquoted name is shown unchanged.
		if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
			wifiName = wifiName.substring(1, wifiName.length() - 1);
		}

		holder.nameView.setText(wifiName);

		return convertView;
	}

	private static class ViewHolder {
		TextView nameView;
	}
}
