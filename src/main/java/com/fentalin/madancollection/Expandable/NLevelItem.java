package com.fentalin.madancollection.Expandable;

import android.view.View;

public class NLevelItem implements NLevelListItem {

    private final Object wrappedObject;
    private final NLevelItem parent;
    private final NLevelView nLevelView;
    private boolean isExpanded = false;

    public NLevelItem(Object wrappedObject, NLevelItem parent, NLevelView nLevelView) {
        this.wrappedObject = wrappedObject;
        this.parent = parent;
        this.nLevelView = nLevelView;
    }

    public Object getWrappedObject() {
        return wrappedObject;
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
        return nLevelView.getView(this);
    }
}
