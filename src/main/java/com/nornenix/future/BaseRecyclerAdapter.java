/*
 * A RecyclerView adapter base that holds a list of items and two optional click listeners.
 * onCreateViewHolder picks the row layout from the view type, inflates it, builds the holder class
 * named in the subclass's type arguments by reflection, and wires a row tap to the item-click
 * listener. onBindViewHolder then passes each item to the subclass's convert. setNewData swaps the
 * list and redraws every row.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The one list adapter base (BaseListAdapter, BaseItemAdapter and BaseMultiItemAdapter are this
 * class under other names). Subclasses fill a row in convert(holder, item). Rows come from one
 * layout, or from one layout per item type (addItemType, items that are ItemTypeEntity). A tap on
 * a row goes to the item-click listener; child views a row registers (ViewHolder.addOnClickListener)
 * go to the child-click listener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    private final int layoutRes;
    /**
     * Stays empty unless addItemType is called; only then do view types get layouts of their own.
     */
    private final SparseIntArray layouts = new SparseIntArray();
    /**
     * Never null, because setNewData replaces a null list with an empty one. getData returns this
     * same list object.
     */
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseRecyclerAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void convert(@NonNull VH holder, T item);

    /** Gives an item type its own row layout; items then say their type through ItemTypeEntity. */
    public void addItemType(int type, int layoutRes) {
        layouts.put(type, layoutRes);
    }

    /** The row layout of a view type: the one given to addItemType, else the constructor's. */
    public int getLayoutId(int viewType) {
        return layouts.get(viewType, layoutRes);
    }

    @Override
    public int getItemViewType(int position) {
        T item = data.get(position);
        // Items that are not ItemTypeEntity all get view type 0. For example, after addItemType(1,
        // a), an entity of type 1 inflates a, while an entity of type 2 falls back to layoutRes.
        return item instanceof ItemTypeEntity ? ((ItemTypeEntity) item).getItemType() : 0;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // Notifies a full change, since nothing here tracks how the new list differs from the old
        // one.
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setNewData(data);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The adapter is set only when it differs, so calling this twice doesn't replace it again.
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final VH holder = newHolder(view);
        // The holder keeps this adapter; child views registered through
        // ViewHolder.addOnClickListener reach the child-click listener through it.
        holder.adapter = this;
        view.setOnClickListener(v -> {
            // The position is read at tap time because holders are recycled across rows.
            // NO_POSITION means the row is being removed or isn't laid out yet, so the tap is
            // dropped.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }

    /** Makes the holder class the subclass names as its second type argument. */
    @SuppressWarnings("unchecked")
    private VH newHolder(View view) {
        // Walks up from the concrete class. At each level it checks the generic superclass's type
        // arguments and takes the first one that is a ViewHolder subclass. For example, class A
        // extends BaseListAdapter<Food, FoodHolder> yields new FoodHolder(view).
        Class<?> type = getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            return (VH) ((Class<?>) argument).getConstructor(View.class).newInstance(view);
                        } catch (Exception e) {
                            // A holder class without a public (View) constructor, or one whose
                            // constructor throws, fails here when the row is created.
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            // Moves one level up, so type arguments fixed higher in the hierarchy are still found.
            type = type.getSuperclass();
        }
        // Falls back to a plain ViewHolder when no level names a concrete holder class, for
        // example when VH is left as a type variable, which is not a Class.
        return (VH) new ViewHolder(view);
    }
}
