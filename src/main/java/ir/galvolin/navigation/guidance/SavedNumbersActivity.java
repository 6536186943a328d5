package ir.galvolin.navigation.guidance;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ir.galvolin.navigation.guidance.savednumbers.SavedNumberAdapter;
import ir.galvolin.navigation.guidance.savednumbers.SavedNumberLoader;
import ir.galvolin.navigation.guidance.setting.G;

/**
 * Lists the numbers that are answered without asking.
 */
public class SavedNumbersActivity extends ActionBarActivity {

    public ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_numbers);
        ListView listView = (ListView) findViewById(R.id.savedNumbersList);
        new SavedNumberLoader();
        adapter = new SavedNumberAdapter(G.savedNumbers);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.stayOpen = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainActivity.stayOpen = false;
    }
}
