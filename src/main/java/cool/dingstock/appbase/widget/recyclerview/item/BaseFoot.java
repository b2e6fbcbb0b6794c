package cool.dingstock.appbase.widget.recyclerview.item;

import androidx.viewbinding.ViewBinding;

/**
 * Row shown below the items of a section.
 */
public abstract class BaseFoot<T, VB extends ViewBinding> extends BaseItem<T, VB> {

    public BaseFoot(T data) {
        super(data);
    }
}
