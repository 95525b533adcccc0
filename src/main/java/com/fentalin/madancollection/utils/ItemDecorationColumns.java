/*
 * Spaces grid cells so that the outer edges get the full gap and each inner gap also adds up to
 * one full gap.
 */
package com.fentalin.madancollection.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationColumns extends RecyclerView.ItemDecoration {

    private final int spacingPx;
    private final int columns;

    public ItemDecorationColumns(int spacingPx, int columns) {
        this.spacingPx = spacingPx;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        // Example with spacingPx 12 and 3 columns: columns 0, 1 and 2 get left 12, 8, 4 and right
        // 4, 8, 12, so each inner gap is 4+8=12.
        outRect.left = spacingPx - column * spacingPx / columns;
        outRect.right = (column + 1) * spacingPx / columns;
        // Only the first row gets a top gap; the bottom gaps separate the rows below it.
        outRect.top = position < columns ? spacingPx : 0;
        outRect.bottom = spacingPx;
    }
}
