/*
 * Extends BaseView to deliver customer ledger entries or to signal that there is no ledger.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.customerledger.CustomerLedDetailsItem;

import java.util.List;

public interface CustomerLedgerView extends BaseView {
    void setCustomerLedger(List<CustomerLedDetailsItem> customerLedgerList);

    /**
     * The argument is typed Object, so any cast or inspection is up to the implementer.
     */
    void noLedger(Object noledger);
}
