package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name, as the data binding compiler generates it: it
 * delegates to the app's mapper and, through it, to the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private. DataBindingUtil builds it by this name from inside the package.
     */
    DataBinderMapperImpl() {
        addMapper(new app.databinding3.DataBindingMapper());
    }
}
