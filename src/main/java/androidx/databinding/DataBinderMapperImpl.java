package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates it: DataBindingUtil's mapper,
 * merging the app's own (com.alrelix.android.ebs.DataBinderMapperImpl, which adds the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alrelix.android.ebs.DataBinderMapperImpl());
  }
}
