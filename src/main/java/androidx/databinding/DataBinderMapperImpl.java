package androidx.databinding;

/**
 * The app's data binding mapper: the phone app's own, and the mapper of each library module whose
 * package is listed (each module's {@code <package>.DataBinderMapperImpl}, loaded when present).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new awl.application.DataBinderMapperImpl());
    addMapper("ca.zenvazo.jasper");
  }
}
