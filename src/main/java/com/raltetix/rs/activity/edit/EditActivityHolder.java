/*
 * Declares a final class with no members, so it does nothing.
 */
package com.raltetix.rs.activity.edit;

public final class EditActivityHolder
{
}
