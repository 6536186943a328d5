package ir.galvolin.navigation.guidance.mainlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ir.galvolin.navigation.guidance.R;
import ir.galvolin.navigation.guidance.setting.G;

import java.util.ArrayList;

/**
 * تعیین خصوصیات ای‌تم یا سطر
 */
public class MainItemAdapter extends ArrayAdapter<MainItem> {

    /**
     * Needs G.context, so G.onCreate must have run before any adapter is built. The list passed in
     * is the one shown, and removing a row changes it.
     */
    public MainItemAdapter(ArrayList<MainItem> items) {
        super(G.context, R.layout.adapter_main_item_listview, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        MainItem item = getItem(position);
        MainItemHolder holder;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = G.inflater.inflate(R.layout.adapter_main_item_listview, parent, false);
            holder = new MainItemHolder(convertView);
            convertView.setTag(holder);

        } else {
            // Only this method sets tags on these rows, so the tag is always a MainItemHolder.
            holder = (MainItemHolder) convertView.getTag();
        }

        // Populate the data into the template view using the data object
        holder.bind(this, item, position);

        return convertView;
    }

}
