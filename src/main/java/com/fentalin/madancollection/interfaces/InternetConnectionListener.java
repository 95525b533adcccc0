/*
 * ConnectivityReceiver calls this with the current connection state on each broadcast it receives.
 */
package com.fentalin.madancollection.interfaces;

public interface InternetConnectionListener {
    void onNetworkConnectionChanged(boolean isConnected);
}
