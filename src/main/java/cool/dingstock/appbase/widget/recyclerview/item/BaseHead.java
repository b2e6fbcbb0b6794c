package cool.dingstock.appbase.widget.recyclerview.item;

import androidx.viewbinding.ViewBinding;

/**
 * Row shown above the items of a section.
 */
public abstract class BaseHead<T, VB extends ViewBinding> extends BaseItem<T, VB> {

    public BaseHead(T data) {
        super(data);
    }
}
