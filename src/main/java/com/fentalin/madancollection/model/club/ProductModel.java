/*
 * Groups TotalPurchaseList records under a title by handing both straight to the ExpandableGroup
 * base constructor.
 */
package com.fentalin.madancollection.model.club;

import com.fentalin.madancollection.model.ExpandableGroup;

import java.util.List;

public class ProductModel extends ExpandableGroup<TotalPurchaseList> {
    public ProductModel(String title, List<TotalPurchaseList> items) {
        super(title, items);
    }
}
