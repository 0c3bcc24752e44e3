/*
 * Lists the themes of a given ArrayList, one row per entry showing its code, with rows inflated
 * from history_item and reused when the list hands one back. Each row's R.id.pos tag holds its
 * position, so a listener can read back which entry was touched.
 */
package com.alrorio.arcommon.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrorio.arcommon.R;
import com.alrorio.arcommon.entity.ThemeEntity;

import java.util.ArrayList;

/**
 * Shows the list it is given (null is empty), a row per theme with its code; each row is tagged
 * R.id.pos with its position.
 */
public class SearchHistoryAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ThemeEntity> mData;

	public SearchHistoryAdapter(Context context, ArrayList<ThemeEntity> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getItem for a row.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public ThemeEntity getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.history_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv)).setText(getItem(position).getCode());
		// Set on every bind, since a reused row still carries the position it had before.
		convertView.setTag(R.id.pos, position);
		return convertView;
	}
}
