/*
 * Final class with a private constructor that holds no constants at all.
 */
package com.raltetix.util.permission;

public final class PermissionConstants {

    // Constructor
    //--------------------------------------------------

    private PermissionConstants() { /* protect */ }

}
