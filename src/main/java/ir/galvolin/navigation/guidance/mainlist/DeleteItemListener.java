package ir.galvolin.navigation.guidance.mainlist;

import android.view.View;
import android.widget.ArrayAdapter;

import ir.galvolin.navigation.guidance.setting.G;
import ir.galvolin.navigation.guidance.setting.LocationStore;

/**
 * حذف یک سطر
 */
class DeleteItemListener implements View.OnClickListener {
    final MainItemHolder holder;
    private final ArrayAdapter<MainItem> adapter;
    private final MainItem item;
    private final int position;

    DeleteItemListener(MainItemHolder holder, ArrayAdapter<MainItem> adapter, MainItem item, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Removes the row first, then clears the stored slot. The slot is the row position captured at
     * bind time, which matches only while rows follow slot order.
     */
    @Override
    public void onClick(View v) {
        adapter.remove(item);
        new LocationStore(G.context).removeLocation(position, item.number);
    }
}
