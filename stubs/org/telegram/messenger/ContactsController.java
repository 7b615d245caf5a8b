package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;

/**
 * Stand-in for the host client's contacts, one list per account, as the messenger server would
 * hand them in (tests and tries fill it).
 */
public class ContactsController {
    public final ArrayList<TLRPC.TL_contact> contacts = new ArrayList<>();

    public static ContactsController getInstance(int num) {
        return ApplicationLoader.getInstance(ContactsController.class, num, account -> new ContactsController());
    }

    public static String formatName(String firstName, String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }
}
