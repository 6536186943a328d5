/*
 * Caches the number view and delete icon of one saved-number row and fills them on each bind.
 * Listeners are attached again on every bind, so a recycled row deletes the item it now shows. The
 * row itself gets a listener that does nothing.
 */
package ir.galvolin.navigation.guidance.savednumbers;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.galvolin.navigation.guidance.R;
import ir.galvolin.navigation.guidance.setting.G;

class SavedNumberHolder {
    public TextView numberView;
    ImageView deleteIcon;
    public ViewGroup rootLayout;

    public SavedNumberHolder(View itemView) {

        numberView = (TextView) itemView.findViewById(R.id.txtNumber);
        rootLayout = (ViewGroup) itemView.findViewById(R.id.mylayoutRoot);
        deleteIcon = (ImageView) itemView.findViewById(R.id.myDelete);

        // A new Typeface is created from the asset for every holder the adapter inflates.
        Typeface typeface = Typeface.createFromAsset(G.context.getAssets(), "font/BNAZANIN.TTF");
        numberView.setTypeface(typeface);

    }

    public void bind(ArrayAdapter<SavedNumber> adapter, final SavedNumber item, int position) {

        // replace the +98 country code with a leading 0; other numbers stay as they are
        char[] chars = new char[item.number.length()];
        // A number with the +98 prefix shows as "0" plus the rest, so "+989121234567" shows as
        // "09121234567". Any other number shows unchanged, and the stored value is never altered.
        String shownNumber = item.number.startsWith("+98") ? "0" : item.number;
        if (item.number.startsWith("+98")) {
            item.number.getChars(3, item.number.length(), chars, 0);
            for (int i = 0; i < item.number.length() - 3; i++) {
                shownNumber = shownNumber + chars[i];
            }
        }

        numberView.setText(shownNumber);

        rootLayout.setOnClickListener(new NoOpClickListener(this));
        deleteIcon.setOnClickListener(new DeleteNumberListener(this, adapter, item));
    }

}
