/*
 * Wraps the store_list JSON array as StoreListDataItem objects, with a getter and a setter that
 * keeps the given list.
 */
package com.fentalin.madancollection.model.storelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreListResponse{

	@SerializedName("store_list")
	private List<StoreListDataItem> storeList;

	public List<StoreListDataItem> getStoreList() {
		return storeList;
	}

	public void setStoreList(List<StoreListDataItem> storeList) {
		this.storeList = storeList;
	}
}
