package app.dialog2.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters used by the generated layout bindings.
 */
public class BindingAdapters {

    /**
     * Layouts set this as the "adapter" attribute on a RecyclerView.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
