/*
 * Callback that carries a bill's number, date and shop code when a rating is requested.
 */
package com.fentalin.madancollection.interfaces;

public interface RateBillButtonClickListener {
    void onclickRateBillButton(String billNo, String billDate, String shopCode);
}
