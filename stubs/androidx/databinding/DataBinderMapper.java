package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding's runtime (not served by any registry): maps a layout to the
 * binding class made for it. A data-binding build generates the app's DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {

    /** The binding of the layout whose root view is given, or null for a layout it doesn't know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag of the form "layout/name_0", or 0. */
    public abstract int getLayoutId(String tag);
}
