package cool.dalrora.shoes.dagger;

// Empty marker type, only used to select a builder constructor overload.
public final class ShoesModule {
}
