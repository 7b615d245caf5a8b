package org.telegram.tgnet;

/**
 * Stand-in for the host client's messenger protocol objects: the types and fields that the app
 * uses.
 */
public class TLRPC {
    public static class Dialog {
        /** a user's id, minus a chat's id, or a secret chat's id in the high 32 bits */
        public long id;
    }

    public static class User {
        public int id;
        public String first_name;
        public String last_name;
        public String username;
        public boolean bot;
        public UserStatus status;
    }

    public static class UserStatus {
        /** unix time in seconds until which the user counts as online */
        public int expires;
    }

    public static class Chat {
        public String title;
        public boolean megagroup;
        public boolean broadcast;
    }

    public static class TL_contact {
        public int user_id;
    }

    public static class TL_updateUserName {
        public int user_id;
        public String first_name;
        public String last_name;
        public String username;
    }

    public static class TL_updateUserPhoto {
        public int user_id;
    }

    public static class TL_updateUserPhone {
        public int user_id;
        public String phone;
    }
}
