// Stand-in for WRView (com.tzg.wheelrecyclerView), written from this app's calls; a RecyclerView.
package com.tzg.wheelrecyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A vertical list that settles with an item centred, like a wheel. */
public class WRView extends RecyclerView {

    public WRView(Context context) {
        this(context, null);
    }

    public WRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        new LinearSnapHelper().attachToRecyclerView(this);
    }
}
