package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the host client's alert dialog, built on the platform's.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        /**
         * These setters return nothing here, while the host's builder returns itself for chaining.
         */
        public void setTitle(CharSequence title) {
            dialog.setTitle(title);
        }

        public void setMessage(CharSequence message) {
            dialog.setMessage(message);
        }

        public void setView(View view) {
            dialog.setView(view);
        }

        public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
        }

        public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
        }

        public AlertDialog create() {
            return dialog;
        }
    }
}
