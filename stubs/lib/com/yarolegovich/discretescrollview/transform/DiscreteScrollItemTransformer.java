/*
 * Stand-in for DiscreteScrollItemTransformer of the carousel library
 * com.yarolegovich:discrete-scrollview, which no registry here serves.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /**
     * position: how far the item's centre lies from the carousel's centre, in item widths
     * (0 = centred, -1 / 1 = one item to the left / right, clamped to that range).
     */
    void transformItem(View item, float position);
}
