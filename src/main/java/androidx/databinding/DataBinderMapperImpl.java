/*
 * Merges the app module's generated data binding mapper into the merged mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obraren.game.commongamenew.DataBinderMapperImpl());
    }
}
