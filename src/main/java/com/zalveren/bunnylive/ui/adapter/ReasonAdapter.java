/*
 * Backs a list of reason strings, each row a name with a radio button. Only the row whose index
 * equals the stored position is checked. setPosition only stores the index and does not notify the
 * list, so rows change only when getView runs again for them.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalveren.bunnylive.R;

import java.util.List;

public class ReasonAdapter extends BaseAdapter {

    private List<String> nameList;
    /**
     * Index of the selected row, or -1 for none; stored as a long and compared against the int row
     * index.
     */
    private long position = -1;

    public ReasonAdapter(List<String> nameList) {
        this.nameList = nameList;
    }

    @Override
    public int getCount() {
        return nameList.size();
    }

    @Override
    public Object getItem(int position) {
        return nameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries a holder tag. Otherwise the row is inflated
        // with a null parent, so no layout params from the parent are applied.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reason_item, null);
            holder = buildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_name.setText(nameList.get(position));
        // Each row is set to checked or unchecked, because a recycled view may still hold the
        // state of another row.
        if (this.position == position) {
            holder.select.setChecked(true);
        } else {
            holder.select.setChecked(false);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView item_name;
        private RadioButton select;
    }

    private ViewHolder buildHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.item_name = view.findViewById(R.id.item_name);
        holder.select = view.findViewById(R.id.select);
        return holder;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
