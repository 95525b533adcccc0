/*
 * BrandPurFragment and CustomerLedgerFragment cast their host activity to this type to set the
 * toolbar title.
 */
package com.fentalin.madancollection.interfaces;

public interface ToolbarTitleChangeListener {
    void setToolbarTitle(String title);
}
