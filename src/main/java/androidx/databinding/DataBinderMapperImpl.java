package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data binding compiler generates it: it merges the app's
 * own mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.raltetix.rtc.DataBinderMapperImpl());
  }
}
