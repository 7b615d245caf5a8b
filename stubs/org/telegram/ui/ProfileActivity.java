/*
 * Reuses the chat screen, so it shows only a title, with no avatar or profile details.
 */
package org.telegram.ui;

import android.os.Bundle;

/**
 * Stand-in for the host client's profile screen: like the chat screen's stand-in, it shows, as its
 * title, the name of the user that its user_id argument names.
 */
public class ProfileActivity extends ChatActivity {
    public ProfileActivity(Bundle args) {
        super(args);
    }
}
