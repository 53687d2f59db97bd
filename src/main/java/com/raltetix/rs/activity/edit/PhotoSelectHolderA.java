package com.raltetix.rs.activity.edit;

import model.PhotoViewHolder;

/**
 * Keeps the adapter passed at construction; all other behavior comes from PhotoViewHolder.
 */
class PhotoSelectHolderA extends PhotoViewHolder {
    final PhotoGridAdapter adapter;

    PhotoSelectHolderA(PhotoGridAdapter app) {
        this.adapter = app;
    }
}
