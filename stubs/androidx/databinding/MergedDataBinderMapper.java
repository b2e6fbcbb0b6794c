// Stand-in for the data binding library (androidx.databinding:databinding-runtime, not served):
// asks each added mapper (and, once, each of its dependencies) in turn; the first answer wins.
// Feature mappers can be added by class name; a name whose class is absent is skipped.
package androidx.databinding;

import android.view.View;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Merges mappers as the library class does, except in loadFeatures: every queued name is removed
 * before it is tried, so a name whose class is absent, is not a mapper or fails to construct is
 * tried once and then dropped, while the library removes only the names it loaded and logs the
 * failures.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> existingMappers = new HashSet<>();
    private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();
    private final List<String> featureBindingMappers = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
        if (existingMappers.add(mapperClass)) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) addMapper(dependency);
        }
    }

    protected void addMapper(String featureMapper) {
        featureBindingMappers.add(featureMapper + ".DataBinderMapperImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) return result;
        }
        if (loadFeatures()) return getDataBinder(bindingComponent, view, layoutId);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) return result;
        }
        if (loadFeatures()) return getDataBinder(bindingComponent, view, layoutId);
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) return result;
        }
        if (loadFeatures()) return getLayoutId(tag);
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) return result;
        }
        if (loadFeatures()) return convertBrIdToString(id);
        return null;
    }

    /** Adds the feature mappers whose classes are present; true when one was added. */
    private boolean loadFeatures() {
        boolean found = false;
        for (String name : new ArrayList<>(featureBindingMappers)) {
            featureBindingMappers.remove(name);
            try {
                Class<?> cls = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(cls)) {
                    addMapper((DataBinderMapper) cls.getDeclaredConstructor().newInstance());
                    found = true;
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // the feature is not in this build
            }
        }
        return found;
    }
}
