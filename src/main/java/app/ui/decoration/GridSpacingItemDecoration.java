/*
 * Sets the spacing around each RecyclerView child, choosing the pattern from layoutType: 0 is a
 * horizontal list, 1 and 3 are vertical lists, 2 is a grid, and -1 picks one from the layout
 * manager on first use. Every item gets left and top spacing. Right or bottom spacing goes only on
 * the last item, or on the last column or row, so each gap between neighbours is one spacing wide
 * and the closing edge is still covered.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    /**
     * Not final because a -1 is replaced with the detected type on the first getItemOffsets call
     * and kept for every later call.
     */
    public int layoutType;

    public GridSpacingItemDecoration(Context context, int spacing, int layoutType) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutType == -1) {
            if (layoutManager instanceof GridLayoutManager) {
                layoutType = 2;
            } else {
                Intrinsics.checkNotNull(layoutManager);
                // A non-grid layout needs a layout manager here. canScrollHorizontally() true
                // selects case 0, otherwise case 1.
                layoutType = !layoutManager.canScrollHorizontally() ? 1 : 0;
            }
        }

        switch (layoutType) {
            case 0: // Linear horizontal
                outRect.left = spacing;
                // Only the last item gets right spacing, and each other gap comes from the next
                // item's left spacing.
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            case 1: // Linear vertical
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            case 2: // Grid
                if (layoutManager instanceof GridLayoutManager) {
                    int totalSpanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    // Example: 7 items over 3 spans gives 7 / 3 = 2, plus 1 for the part-filled last
                    // row, so 3 rows.
                    int rows = itemCount / totalSpanCount;
                    if (itemCount % totalSpanCount != 0) rows++;
                    outRect.left = spacing;
                    // Example with 3 spans: position 5 gives 5 % 3 = 2, the last column, so it
                    // gets right spacing, while position 4 gives 1 and gets none. With 7 items in
                    // 3 rows, position 6 gives 6 / 3 = 2 = rows - 1, so it alone gets bottom
                    // spacing.
                    outRect.right = position % totalSpanCount == totalSpanCount - 1
                            ? spacing
                            : 0;
                    outRect.top = spacing;
                    outRect.bottom = position / totalSpanCount == rows - 1
                            ? spacing
                            : 0;
                }
                break;
            case 3:
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
        }
    }
}
