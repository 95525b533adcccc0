/*
 * Extends BaseView with one success callback that delivers a list of ShopingBonusList entries.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.club.ShopingBonusList;

import java.util.List;

public interface ShopingBonusViews extends BaseView {
    void onSuccess(List<ShopingBonusList> shopingBonusListList);
}
