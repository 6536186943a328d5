package ir.galvolin.navigation.guidance.mainlist;

import android.view.View;
import android.widget.ArrayAdapter;

import ir.galvolin.navigation.guidance.MainActivity;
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
     * Removes the row first, then clears the stored slot. The loader skips empty slots, so the
     * slot is the one holding the position-th filled entry, counted from 0.
     */
    @Override
    public void onClick(View v) {
        adapter.remove(item);
        LocationStore store = new LocationStore(G.context);
        int code = -1;
        for (int row = -1; row < position && code < MainActivity.codeLength; ) {
            if (!store.getMainItem(++code).number.equals("0")) {
                row++;
            }
        }
        store.removeLocation(code, item.number);
    }
}
