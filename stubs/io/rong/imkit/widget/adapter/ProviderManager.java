/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.widget.adapter.ProviderManager): the row
 * providers of a kit list, in order; an item's row comes from the first provider that takes it,
 * else from the default provider. A row's view type is its provider's place in the list.
 */
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();
    private final IViewProvider<T> defaultProvider;

    public ProviderManager(List<IViewProvider<T>> providers, IViewProvider<T> defaultProvider) {
        this.providers.addAll(providers);
        this.defaultProvider = defaultProvider;
    }

    public synchronized void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    public synchronized void removeProvider(int index) {
        providers.remove(index);
    }

    /** The view type of the item's row: its provider's place, or -1 for the default provider. */
    public synchronized int getProviderIndex(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) return i;
        }
        return -1;
    }

    public synchronized IViewProvider<T> getProvider(int viewType) {
        return viewType >= 0 && viewType < providers.size() ? providers.get(viewType) : defaultProvider;
    }

    public synchronized IViewProvider<T> getProvider(T item) {
        return getProvider(getProviderIndex(item));
    }
}
