/*
 * Keeps one shared DialogCache for the process; its only operation unhides a dialog by deleting
 * that id from the hidden list of a FavouritesDatabase opened on the application context.
 */
package app.hidden;

import com.android.C85Cys.Pt.storage.FavouritesDatabase;

import org.telegram.messenger.ApplicationLoader;

/**
 * The hidden dialogs, as FavouritesDatabase's hidden list keeps them.
 */
public class DialogCache {
    private static final DialogCache INSTANCE = new DialogCache();

    public static DialogCache getInstance() {
        return INSTANCE;
    }

    /**
     * The dialog is no longer hidden once its id leaves the hidden store.
     */
    public void removeDialog(long dialogId) {
        new FavouritesDatabase(ApplicationLoader.applicationContext).removeHidden(dialogId);
    }
}
