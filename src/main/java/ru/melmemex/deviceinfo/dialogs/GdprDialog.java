/*
 * Shows a non-cancelable consent dialog built from the gdpr_dialog layout. Its privacy button
 * opens a fixed web address through the hosting Activity with ACTION_VIEW. Back presses and
 * outside taps are disabled, so only the agree listener can move past it.
 */
package ru.melmemex.deviceinfo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import ru.melmemex.deviceinfo.R;

public class GdprDialog extends Dialog {
    private Button agreeBtn;

    public GdprDialog(final Activity context) {
        super(context);
        setContentView(R.layout.gdpr_dialog);
        setCancelable(false);
        Button privacyBtn = findViewById(R.id.privacy_btn);
        agreeBtn = findViewById(R.id.agree_btn);

        privacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://privacy.example/privacy"));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Call this after construction; agreeBtn is found in the constructor. The listener receives
     * this dialog and 0 as the which argument, and nothing here dismisses the dialog.
     */
    public void setAgreeListener(final DialogInterface.OnClickListener listener) {
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(GdprDialog.this, 0);
            }
        });
    }
}
