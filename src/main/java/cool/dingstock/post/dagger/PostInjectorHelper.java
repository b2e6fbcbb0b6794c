package cool.dingstock.post.dagger;

// Marker type for the extra PostComponentImpl constructor
public final class PostInjectorHelper {

}
