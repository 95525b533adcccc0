package com.fentalin.madancollection.presenter;

/**
 * Presenter to send the user's location to the server
 */
public interface LocationPresenter {
    /**
     * Coordinates and user id are passed as strings, unparsed.
     */
    void getUpdateLatLng(String lati,String longi,String user_id);
}
