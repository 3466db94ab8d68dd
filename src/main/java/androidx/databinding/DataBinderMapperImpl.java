/*
 * Registers the app module's generated mapper, so this app's layout ids resolve to their binding
 * classes.
 */
package androidx.databinding;

/** The app-level mapper the data-binding compiler generates: it merges the app module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.beldetra.walk.DataBinderMapperImpl());
    }
}
