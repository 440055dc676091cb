// Stands in for android.databinding.DataBinderMapper of the data binding runtime 3.x (not served): the base of
// the app's DataBinderMapperImpl, which turns an inflated layout into its binding class.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this module depends on, asked for the layouts this one does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
