package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Written by hand in the form the data binding compiler generates it: DataBindingUtil's mapper,
 * merging the app's own (com.alrelix.android.ebs.DataBinderMapperImpl, which adds the library's).
 * The app's mapper builds its bindings in place of their generated constructors; the static calls
 * below reach the ViewDataBinding members those constructors call, which only this package sees.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alrelix.android.ebs.DataBinderMapperImpl());
  }

  public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }

  public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
    binding.setContainedBinding(included);
  }
}
