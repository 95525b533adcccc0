/*
 * A single back-press hook, which BrandPurFragment and CustomerLedgerFragment implement to move to
 * another screen.
 */
package com.fentalin.madancollection.interfaces;

public interface OnBackPressedListener {
    void onBackPressed();
}
