/*
 * Deletes one saved number when its delete icon is tapped. The row leaves the adapter first, then
 * storage clears the first slot whose value equals the number. If the number is stored more than
 * once, the other copies stay stored and show again on the next load.
 */
package ir.galvolin.navigation.guidance.savednumbers;

import android.view.View;
import android.widget.ArrayAdapter;

import ir.galvolin.navigation.guidance.setting.G;
import ir.galvolin.navigation.guidance.setting.LocationStore;

class DeleteNumberListener implements View.OnClickListener {
    final SavedNumberHolder holder;
    private final ArrayAdapter<SavedNumber> adapter;
    private final SavedNumber item;

    DeleteNumberListener(
            SavedNumberHolder holder,
            ArrayAdapter<SavedNumber> adapter,
            SavedNumber item
    ) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.remove(item);
        new LocationStore(G.context).removeSavedNumber(item.number);
    }
}
