/*
 * Package-private class with no members; it defines no behavior.
 */
package com.raltetix.util.permission;

class PermissionMarker {

}
