// Stand-in for the app-level mapper that the data-binding compiler writes: DataBindingUtil
// loads it, and it merges the project's own com.garletro.cpdashcam.DataBinderMapperImpl, which
// names every binding class of the app. That class is looked up by name: it joins the build
// once all its binding classes do (see README).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.garletro.cpdashcam.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException notInBuild) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
