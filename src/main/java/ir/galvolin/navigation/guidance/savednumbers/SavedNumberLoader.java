/*
 * Clears the shared G.savedNumbers list and refills it from the 100 stored slots, 0 to 99, in slot
 * order. Slots whose value is "0" are skipped, which also covers an absent key. Cleared slots are
 * never compacted, so the list order follows slot position.
 */
package ir.galvolin.navigation.guidance.savednumbers;

import android.widget.ArrayAdapter;

import ir.galvolin.navigation.guidance.setting.G;
import ir.galvolin.navigation.guidance.setting.LocationStore;

/**
 * دریافت اطلاعات ذخیره شده
 */
public class SavedNumberLoader {

    public ArrayAdapter<SavedNumber> adapter;

    public SavedNumberLoader() {
        G.savedNumbers.clear();

        LocationStore store = new LocationStore(G.context);
        for (int i = 0; i < 100; i++) {
            SavedNumber item = store.getSavedNumber(i);
            if (!item.number.equals("0")) {
                G.savedNumbers.add(item);
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
