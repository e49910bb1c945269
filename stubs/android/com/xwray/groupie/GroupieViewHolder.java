// Stand-in for com.xwray.groupie.GroupieViewHolder (Groupie, not served here).
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public GroupieViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
