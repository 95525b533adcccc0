/*
 * Turns a given NLevelItem into the Android View that displays it.
 */
package com.fentalin.madancollection.Expandable;

import android.view.View;

public interface NLevelView {
    public View getView(NLevelItem item);
}
