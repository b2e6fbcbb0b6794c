package cool.dalrora.shoes.dagger;

// Empty marker type, only used to select a component constructor overload.
public final class ShoesFactoryMarker {
}
