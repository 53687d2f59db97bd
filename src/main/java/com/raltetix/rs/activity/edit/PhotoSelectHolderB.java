/*
 * Holder that only keeps the adapter given at construction; the rest is inherited.
 */
package com.raltetix.rs.activity.edit;

import holder.PhotoHolder;

class PhotoSelectHolderB extends PhotoHolder {
    final PhotoGridAdapter adapter;

    PhotoSelectHolderB(PhotoGridAdapter app) {
        this.adapter = app;
    }
}
