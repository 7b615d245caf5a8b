package com.android.app.dialogs.server.model;

/**
 * Constructed by LinkConfigLoader, which calls nothing on it.
 */
public class cypersut {
}
