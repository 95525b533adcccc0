/*
 * Declares one call that loads a customer's ledger between two dates, given a mobile number.
 */
package com.fentalin.madancollection.presenter;

public interface CustomerLedgerPresenter {
    void getCustomerLedger(String custCode, String fromDate, String toDate, String mobNumber);
}
