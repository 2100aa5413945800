/*
 * Pairs the outer adapter with the list of its sub-adapters so both travel together; the list is
 * held as given.
 */
package delegate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A vlayout DelegateAdapter together with its sub-adapters. */
public class DelegateAdapterWrapper {
    public final RecyclerView.Adapter<?> adapter;
    public final List<?> adapters;

    public DelegateAdapterWrapper(RecyclerView.Adapter<?> adapter, List<?> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }
}
