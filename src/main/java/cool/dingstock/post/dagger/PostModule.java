package cool.dingstock.post.dagger;

// Marker type for the extra PostComponentBuilder constructor
public final class PostModule {

}
