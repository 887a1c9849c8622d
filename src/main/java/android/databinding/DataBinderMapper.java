package android.databinding;

import android.view.View;

import com.quavatec.backgroundchanger.DataBinderMapperImpl;

/**
 * The mapper the 1.3.1 runtime's DataBindingUtil creates, which the data binding compiler writes
 * into each app. It hands every lookup to the app's DataBinderMapperImpl, which overrides them all.
 */
public class DataBinderMapper {

    /**
     * The runtime's ViewDataBinding reads this; the compiler writes the app's minSdkVersion here.
     */
    public static final int TARGET_MIN_SDK = 21;

    private DataBinderMapper impl;

    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return impl().getDataBinder(component, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return impl().getDataBinder(component, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
