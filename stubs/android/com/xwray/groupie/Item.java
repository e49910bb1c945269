// Stand-in for com.xwray.groupie.Item (Groupie, not served here): one row of a GroupieAdapter,
// with its layout, its view holder and how it binds.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class Item<VH extends GroupieViewHolder> {

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Whether other stands for the same entry; by default only the same object does. */
    public boolean isSameAs(@NonNull Item<?> other) {
        return this == other;
    }

    /** Whether other would show the same content, so no rebind is needed. */
    public boolean hasSameContentAs(@NonNull Item<?> other) {
        return equals(other);
    }
}
