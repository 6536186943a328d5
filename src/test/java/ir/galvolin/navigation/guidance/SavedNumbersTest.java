/*
 * Tests the saved-numbers screen that MainActivity's Settings button opens. Numbers added through
 * LocationStore are listed in local form and removed with a row's delete button. Back from the
 * screen leaves MainActivity.stayOpen false. While a received location is unread, the button opens
 * nothing and shows a toast.
 */
package ir.galvolin.navigation.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ir.galvolin.navigation.guidance.setting.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class SavedNumbersTest {

    @Test
    public void savedNumbersAreListedAndDeleted() {
        LocationStore store = new LocationStore(TestDevice.app());
        store.addSavedNumber("+989121111111");
        store.addSavedNumber("09122222222");
        MainActivity main = TestDevice.mainActivity();
        main.findViewById(R.id.Settings).performClick();
        SavedNumbersActivity screen = Robolectric.buildActivity(SavedNumbersActivity.class,
                shadowOf(TestDevice.app()).getNextStartedActivity()).setup().get();
        assertEquals(2, screen.adapter.getCount());
        View row = screen.adapter.getView(0, null, (ListView) screen.findViewById(R.id.savedNumbersList));
        // The stored "+989121111111" is shown as "09121111111", while a number already in local
        // form is shown as it is.
        assertEquals("09121111111", ((TextView) row.findViewById(R.id.txtNumber)).getText().toString());
        View second = screen.adapter.getView(1, null, (ListView) screen.findViewById(R.id.savedNumbersList));
        assertEquals("09122222222", ((TextView) second.findViewById(R.id.txtNumber)).getText().toString());

        // Deleting row 0 empties slot 0 to "0" and leaves the second number in slot 1, so slots do
        // not shift up. The adapter still drops to one row.
        row.findViewById(R.id.myDelete).performClick();
        assertEquals(1, screen.adapter.getCount());
        assertEquals("0", store.getSavedNumber(0).number);
        assertEquals("09122222222", store.getSavedNumber(1).number);
        screen.onBackPressed();
        assertFalse(MainActivity.stayOpen);
    }

    @Test
    public void pendingLocationKeepsTheScreenShut() {
        MainActivity main = TestDevice.mainActivity();
        // Set after MainActivity is built, so this lastLocation is what the Settings click sees.
        MainActivity.lastLocation = "lat/lng: (35.7,51.4)";
        main.findViewById(R.id.Settings).performClick();
        assertNull(shadowOf(TestDevice.app()).getNextStartedActivity());
        assertEquals("ابتدا باید موقعیت جدیدی که دریافت کرده اید را مشاهده نمایید!", ShadowToast.getTextOfLatestToast());
    }
}
