/*
 * A plain EditText, without the real class's own cursor drawing.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

/**
 * Stand-in for the host client's edit text, a plain one.
 */
public class EditTextBoldCursor extends EditText {
    public EditTextBoldCursor(Context context) {
        super(context);
    }
}
