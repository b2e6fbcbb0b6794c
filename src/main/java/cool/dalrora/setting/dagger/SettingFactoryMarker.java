package cool.dalrora.setting.dagger;

// Empty marker type, only used to select a component constructor overload.
public final class SettingFactoryMarker {
}
