package com.android.app.dialogs.server.model;

/**
 * What the stored link JSON is parsed into; none of its fields is read.
 */
public class LinkEntry {
}
