/*
 * Contract for a tree row that knows its parent, its expansion state and its view.
 */
package com.fentalin.madancollection.Expandable;

import android.view.View;

public interface NLevelListItem {
    NLevelListItem getParent();
    boolean isExpanded();
    void toggle();
    View getView();
}
