package com.raltetix.rs.activity.edit;

import holder.PhotoHolder;

/**
 * Keeps the adapter passed at construction; all other behavior comes from PhotoHolder.
 */
class PhotoSelectHolderA extends PhotoHolder {
    final PhotoGridAdapter adapter;

    PhotoSelectHolderA(PhotoGridAdapter app) {
        this.adapter = app;
    }
}
