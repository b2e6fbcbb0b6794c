package cool.dalrora.setting.dagger;

// Empty marker type, only used to select a builder constructor overload.
public final class SettingModule {
}
