/*
 * Empty class whose only constructor is private, so no outside code creates it.
 */
package com.raltetix.rs.activity.edit

internal class ConstructorMarkerHolder private constructor()
