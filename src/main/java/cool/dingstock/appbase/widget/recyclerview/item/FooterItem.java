package cool.dingstock.appbase.widget.recyclerview.item;

/**
 * Row shown below the items of a {@link cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter}.
 */
public abstract class FooterItem<T> extends RecyclerItem<T> {

    public FooterItem(T data) {
        super(data);
    }
}
