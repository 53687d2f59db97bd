package com.raltetix.rs.activity.edit.view;

/**
 * Listener of an RCToggleButton: told the new state when the user toggles it.
 */
public interface ToggleChangeHandler {

    void onToggle(boolean toggled);
}
