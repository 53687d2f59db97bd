/*
 * Error code plus message; the one-argument constructor uses an empty message.
 */
package com.raltetix.rc.updater.lib

class UpdateError(val name: UpdateErrorCode, val message: String) {
  constructor(name: UpdateErrorCode) : this(name, "")
}
