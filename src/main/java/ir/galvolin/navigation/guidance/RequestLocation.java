package ir.galvolin.navigation.guidance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Asks the user whether to send the location to the number in the "myNumber" extra.
 */
public class RequestLocation extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_location);
        dialog.setCancelable(false);
        TextView number = (TextView) dialog.findViewById(R.id.txtRequestNumber);
        number.setText(getIntent().getStringExtra("myNumber"));
        CheckBox remember = (CheckBox) dialog.findViewById(R.id.chkRemember);
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new RequestLocationConfirmListener(this, dialog, remember));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new RequestLocationCancelListener(this, dialog));
        dialog.show();
    }
}
