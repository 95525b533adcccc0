/*
 * Extends BaseView with a single setter that receives a list of StoreListDataItem records.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.storelist.StoreListDataItem;

import java.util.List;

public interface StoreListView extends BaseView {

    void setStoreList(List<StoreListDataItem> storeListDataItem);
}
