package com.torsalix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsalix.R;
import com.torsalix.model.ListOpeartionModel;

import java.util.ArrayList;

/**
 * Rows of the operation history. Each row shows the record's own fields, which the history
 * screens read back on a tap.
 */
public class Adapter_Operation_Log extends BaseAdapter {
    private final ArrayList<ListOpeartionModel> list;
    private final Context context;

    public Adapter_Operation_Log(ArrayList<ListOpeartionModel> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.list_operation_history_item, parent, false);
        }
        ListOpeartionModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_id)).setText(String.valueOf(model.getID()));
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_firstbase)).setText(model.getFirstBase());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_firstnumber)).setText(model.getFirstNumber());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_operation)).setText(model.getOperation());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_secondbase)).setText(model.getSecondBase());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_secondnumber)).setText(model.getSecondNumber());
        return convertView;
    }
}
