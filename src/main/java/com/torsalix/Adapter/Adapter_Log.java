package com.torsalix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsalix.R;
import com.torsalix.model.ListHistoryModel;

import java.util.ArrayList;

/**
 * Rows of the conversion history. Each row shows the record's own ID, base and number, which
 * HistoryActivity reads back on a tap.
 */
public class Adapter_Log extends BaseAdapter {
    private final ArrayList<ListHistoryModel> list;
    private final Context context;

    public Adapter_Log(ArrayList<ListHistoryModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_history_item, parent, false);
        }
        ListHistoryModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.list_history_tv_id)).setText(model.getID());
        ((TextView) convertView.findViewById(R.id.list_history_tv_base)).setText(model.getBaseName());
        ((TextView) convertView.findViewById(R.id.list_history_tv_number)).setText(model.getNumber());
        return convertView;
    }
}
