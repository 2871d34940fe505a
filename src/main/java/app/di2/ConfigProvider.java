package app.di2;

public final class ConfigProvider implements dagger.internal.Factory {
  public final AppModule module;

  public ConfigProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // This depends only on the module, and each get() asks it for the client.
    okhttp3.OkHttpClient client = module.provideHttpClient();
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
