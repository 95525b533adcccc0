/*
 * Shared fragment base in which errors and failures both become a long Toast, and the progress
 * dialog is handed to Singleton.
 */
package com.fentalin.madancollection.view.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fentalin.madancollection.utils.Singleton;

// What every screen of the app shares: the view interfaces' error, failure and progress calls.
public class BaseFragment extends Fragment {

    public void onError(String message) {
        showMessage(message);
    }

    public void onFailure(String message) {
        showMessage(message);
    }

    public void showProgressDialog() {
        // Skipped while the fragment is detached, since there is no activity to show the dialog
        // in.
        if (getActivity() != null) {
            Singleton.getInstance().showProgressDialog(getActivity(), "Loading...");
        }
    }

    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    private void showMessage(String message) {
        // A detached fragment drops the message instead of showing a toast.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
