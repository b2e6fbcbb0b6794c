package cool.dingstock.appbase.widget.recyclerview.item;

/**
 * Row shown above the items of a {@link cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter}.
 */
public abstract class HeaderItem<T> extends RecyclerItem<T> {

    public HeaderItem(T data) {
        super(data);
    }
}
