package androidx.databinding;

/** Written per app by the data binding compiler: DataBindingUtil's static init creates it. Hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalveren.bunnylive.DataBinderMapperImpl());
    }
}
