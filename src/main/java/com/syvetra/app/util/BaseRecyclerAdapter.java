package com.syvetra.app.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are data-binding layouts. Subclasses inflate into binding.
 */
public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder<B>> {

    protected B binding;

    private final List<T> items = new ArrayList<>();

    public abstract int getLayout();

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * A null list adds nothing.
     */
    public void addItems(@Nullable List<T> list) {
        if (list == null) return;
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public B binding;

        public BaseViewHolder(@NonNull B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface RecyclerItemClickedListener<T> {
        void onItemClicked(@Nullable View v, @Nullable T item, int position);
    }
}
