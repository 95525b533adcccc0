/*
 * Extends BaseView with one success callback that delivers a list of BrandPurDetail records.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.BrandPurDetail;

import java.util.List;

public interface BrandPurViews extends BaseView{
    void onSuccess(List<BrandPurDetail> brandPurDetails);
}
