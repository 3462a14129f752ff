// Stand-in for the base library's multi-type adapter: a null item is drawn by the empty provider,
// every other item by the content provider.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int emptyType = -1;
    private int contentType = -1;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        if (provider instanceof StkEmptyProvider) {
            emptyType = provider.getItemViewType();
        } else {
            contentType = provider.getItemViewType();
        }
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? emptyType : contentType;
    }
}
