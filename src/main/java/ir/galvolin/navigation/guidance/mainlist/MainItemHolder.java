/*
 * Caches the views of one main-list row and fills them for whichever MainItem the adapter binds
 * next. The constructor looks the views up once and applies the bundled font. bind runs on every
 * getView and replaces all three click listeners each time, so a recycled row never acts on the
 * item it showed before. An icon tap navigates to the point, a row tap shows it on the map, and
 * the delete icon removes the row.
 */
package ir.galvolin.navigation.guidance.mainlist;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.galvolin.navigation.guidance.R;
import ir.galvolin.navigation.guidance.setting.G;

/**
 * دریافت شماره همگذاری روی ای‌تم
 */
class MainItemHolder {

    public TextView titleView;

    public TextView descriptionView;

    ImageView iconView;

    ImageView deleteIcon;

    public ViewGroup rootLayout;

    public MainItemHolder(View itemView) {

        titleView = (TextView) itemView.findViewById(R.id.txtTitle);
        descriptionView = (TextView) itemView.findViewById(R.id.txtDescription);
        rootLayout = (ViewGroup) itemView.findViewById(R.id.layoutRoot);
        iconView = (ImageView) itemView.findViewById(R.id.list_icon);
        deleteIcon = (ImageView) itemView.findViewById(R.id.iconDelete);


        // The same font asset is loaded once per view, and again for every new holder the adapter
        // creates.
        Typeface typeface = Typeface.createFromAsset(G.context.getAssets(), "font/BNAZANIN.TTF");
        titleView.setTypeface(typeface);

        Typeface typeface1 = Typeface.createFromAsset(G.context.getAssets(), "font/BNAZANIN.TTF");
        descriptionView.setTypeface(typeface1);


    }

    public void bind(ArrayAdapter<MainItem> adapter, MainItem item, int position) {

        // replace the +98 country code with a leading 0; other numbers stay as they are
        char[] chars = new char[item.number.length()];
        // For "+989121234567" the text starts as "0" and the loop appends the ten characters after
        // index 3, giving "09121234567"; only length minus 3 cells of chars are ever filled.
        String shownNumber = item.number.startsWith("+98") ? "0" : item.number;
        if (item.number.startsWith("+98")) {
            item.number.getChars(3, item.number.length(), chars, 0);
            for (int i = 0; i < item.number.length() - 3; i++) {
                shownNumber = shownNumber + chars[i];
            }
        }
        titleView.setText(shownNumber);
        descriptionView.setText(item.date);
        iconView.setImageResource(item.icon);

        iconView.setOnClickListener(new LocationClickListener(this, item));

        rootLayout.setOnClickListener(new ShowOnMapListener(this, item));

        // position is the row index at this bind; the delete maps it to its storage slot.
        deleteIcon.setOnClickListener(new DeleteItemListener(this, adapter, item, position));
    }


}
