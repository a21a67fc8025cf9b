/*
 * Merges the app module's generated binding mapper into the lookup chain, so that module's layouts
 * resolve to their binding classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initializer; the data binding compiler would
 * generate it. It registers the app's mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calribex.guya.DataBinderMapperImpl());
    }
}
