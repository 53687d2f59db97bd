/*
 * A final class with no fields or methods, whose private constructor blocks outside instantiation.
 */
package com.raltetix.rtc;

public final class EmptyResourceIds {
    private EmptyResourceIds(){}
}
