// Stand-in for the mapper the data binding compiler generates for the app
// (androidx.databinding.DataBinderMapperImpl): it merges the app module's mapper, which names the
// mappers of the modules it depends on. The modules are added by name (as feature mappers are), so
// this stand-in compiles whichever of them are in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cool.dalrora.mobile");
        addMapper("cool.dalrora.find");
    }
}
