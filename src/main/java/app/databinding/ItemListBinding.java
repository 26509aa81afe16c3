package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares a binding holding an action button and a RecyclerView, with no variable fields and one
 * abstract method, refreshItems, left to a subclass.
 */
public abstract class ItemListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemListBinding(Object bindingComponent, View view, AppCompatButton actionButton, RecyclerView itemList) {
        super(0, view, bindingComponent);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

    public abstract void refreshItems();

    public final AppCompatButton actionButton;
    public final RecyclerView itemList;
}
