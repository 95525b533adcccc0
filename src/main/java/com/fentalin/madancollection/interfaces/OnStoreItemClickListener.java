/*
 * Callback that reports a tapped store by its position in a list.
 */
package com.fentalin.madancollection.interfaces;

public interface OnStoreItemClickListener {
    void onClickStore(int position);
}
