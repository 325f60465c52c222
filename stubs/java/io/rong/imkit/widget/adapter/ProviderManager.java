/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

/** The row providers of a list, asked in order; replaceProvider swaps one kind for another. */
public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();

    public ProviderManager() {
    }

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public IViewProvider<T> getProvider(T item) {
        for (IViewProvider<T> provider : providers) {
            if (provider.isItemViewType(item)) {
                return provider;
            }
        }
        return providers.isEmpty() ? null : providers.get(providers.size() - 1);
    }

    public int getProviderIndex(T item) {
        IViewProvider<T> provider = getProvider(item);
        return provider == null ? 0 : providers.indexOf(provider);
    }

    public IViewProvider<T> getProvider(int index) {
        return providers.get(index);
    }
}
