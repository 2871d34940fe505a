package app.di2;

public final class ProfileProvider implements dagger.internal.Factory {
  public final AppModule module;

  public ProfileProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // This returned type is also what the DataModule-backed providers take as input.
    com.google.gson.Gson value = module.provideGson();
    dagger.internal.Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
