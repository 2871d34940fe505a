package app.di2;

public final class ConfigProvider implements l.c.c {
  public final AppModule module;

  public ConfigProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // This depends only on the module, and each get() asks it for the client.
    p.x client = module.provideHttpClient();
    k.s.y.b(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
