/*
 * A node of an N-level list that holds its parent and an open/closed flag, and leaves building its
 * row to the NLevelView given at construction.
 */
package com.fentalin.madancollection.Expandable;

import android.view.View;

public class NLevelItem implements NLevelListItem {

    private final NLevelItem parent;
    private final NLevelView nLevelView;
    /**
     * Every item starts closed; toggle is the only thing that changes this.
     */
    private boolean isExpanded = false;

    public NLevelItem(NLevelItem parent, NLevelView nLevelView) {
        this.parent = parent;
        this.nLevelView = nLevelView;
    }

    @Override
    public NLevelListItem getParent() {
        return parent;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void toggle() {
        isExpanded = !isExpanded;
    }

    @Override
    public View getView() {
        // Passes itself so the NLevelView can read this node's state.
        return nLevelView.getView(this);
    }
}
