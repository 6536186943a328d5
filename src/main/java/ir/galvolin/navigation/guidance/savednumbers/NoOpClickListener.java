package ir.galvolin.navigation.guidance.savednumbers;

import android.view.View;

/**
 * Clicking a saved number row does nothing.
 */
class NoOpClickListener implements View.OnClickListener {
    final SavedNumberHolder holder;

    /**
     * Set on every bind, replacing the previous listener. A click does nothing.
     */
    NoOpClickListener(SavedNumberHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
