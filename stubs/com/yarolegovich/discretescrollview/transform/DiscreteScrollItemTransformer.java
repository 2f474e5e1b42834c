// Replacement for DiscreteScrollView's item transformer: position is the signed distance from the centre in item widths.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
