/*
 * Adds the app's generated binding mapper to the framework's merged mapper, so that the app's
 * layouts can be looked up.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new csxm.hhxj.soajd.DataBinderMapperImpl());
    }
}
