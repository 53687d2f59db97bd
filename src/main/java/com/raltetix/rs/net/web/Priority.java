/*
 * Two-level priority in which each constant carries an integer code.
 */
package com.raltetix.rs.net.web;

public enum Priority {
	DEFAULT(1), HIGH(2);
	
	private int value;
	Priority(int v) { value = v; }
	/**
	 * Any unknown code, such as 0 or 3, yields DEFAULT rather than null.
	 */
	public static Priority fromValue (int v) {
		for (Priority p : values()) {
			if (p.value == v) { return p; }
		}
		return Priority.DEFAULT;
	}
	public int getValue() {
		return value;
	}
	
	public boolean isHigh() {
		return (this.value == Priority.HIGH.value);
	}
}
