package com.raltetix.net.rc45.protocol;

/**
 * Holds the one Rc45Client, created when this class is first loaded.
 */
class Rc45ClientHolder {
    static final Rc45Client INSTANCE = new Rc45Client();

    private Rc45ClientHolder() {
    }
}
