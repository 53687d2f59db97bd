/*
 * An empty final class that declares no fields, constants or methods.
 */
package com.raltetix.rs.activity.edit;

public final class EditConstants {
}
