/*
 * Declares one call that requests a route between two coordinate strings.
 */
package com.fentalin.madancollection.presenter;

public interface GoogleDirectionPresenter {
    void getDirection(String sourceLatLng, String destinationLatLng);
}
