/*
 * Extends BaseView with one callback that receives a MapModel to draw a path from.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.map.MapModel;

public interface GoogleDirectionView extends BaseView {
    void drawPath(MapModel mapModel);
}
