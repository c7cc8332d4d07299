// Data-binding glue that the Android build's data-binding compiler would generate; written for this project.
package androidx.databinding;

/**
 * The mapper aggregate that databinding-runtime's DataBindingUtil creates by this name. It holds the
 * app's mapper; MergedDataBinderMapper adds the mappers that one depends on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dravorio.fieldco.DataBinderMapperImpl());
    }
}
