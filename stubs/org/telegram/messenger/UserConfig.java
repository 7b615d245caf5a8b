package org.telegram.messenger;

/**
 * Stand-in for the host client's account settings: the selected account and its own user id,
 * which sign-in would set (tests and tries set it).
 */
public class UserConfig {
    public static int selectedAccount;
    public int clientUserId;

    public static UserConfig getInstance(int num) {
        return ApplicationLoader.getInstance(UserConfig.class, num, account -> new UserConfig());
    }

    public int getClientUserId() {
        return clientUserId;
    }
}
