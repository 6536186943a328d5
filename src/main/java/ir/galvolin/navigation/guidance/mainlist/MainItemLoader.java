/*
 * Rebuilds the shared G.mainItems list from storage. It clears the list, then reads slots 0
 * through MainActivity.codeLength inclusive and keeps each slot whose number is not "0", the value
 * that marks an empty slot. Each kept slot is read from storage twice.
 */
package ir.galvolin.navigation.guidance.mainlist;

import android.widget.ArrayAdapter;

import ir.galvolin.navigation.guidance.MainActivity;
import ir.galvolin.navigation.guidance.setting.G;
import ir.galvolin.navigation.guidance.setting.LocationStore;

public class MainItemLoader {

    public ArrayAdapter<MainItem> adapter;

    public MainItemLoader() {

        G.mainItems.clear();
        for (int i = 0; i <= MainActivity.codeLength; i++) {
            LocationStore store = new LocationStore(G.context);
            if (!store.getMainItem(i).number.equals("0")) {
                G.mainItems.add(store.getMainItem(i));
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    
}
