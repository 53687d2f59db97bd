package com.raltetix.rs.activity.edit.view;

/**
 * Holds no members; final so it cannot be subclassed.
 */
public final class Constants {
}
