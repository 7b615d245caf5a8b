/*
 * Test helpers that drive LaunchActivity under Robolectric. start brings the activity up. views
 * walks the view tree depth-first, collecting shown views of a type; texts and find are built on
 * that walk. tap clicks a found view and then drains the main looper, so the next screen is in
 * place before the test reads it.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.telegram.ui.LaunchActivity;

/**
 * Starts the launcher and reads and taps what it shows, as a user would.
 */
public final class Screens {
    public static LaunchActivity start() {
        // setup() runs create, start, resume and visible, so the window and its views exist when
        // this returns.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Runs what is due on the main thread, layout passes included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // isShown is false if this view or any ancestor is not visible, so views of screens that
        // are not showing drop out. Each parent is added before its children.
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts of the shown views of a type that show any, in screen order. */
    public static List<String> texts(View root, Class<? extends TextView> type) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, type)) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The shown view with that text or description. */
    public static View find(View root, String text) {
        for (View view : views(root, View.class)) {
            // Matching the content description as well lets icon buttons without text, such as
            // Back or More options, be tapped by name.
            if (text.equals(view.getContentDescription()) || view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    public static void tap(View root, String text) {
        find(root, text).performClick();
        // Idling after the click lets posted work, such as a fragment transition, finish before
        // the caller looks.
        idle();
    }
}
