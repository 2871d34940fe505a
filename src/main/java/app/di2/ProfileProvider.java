package app.di2;

public final class ProfileProvider implements l.c.c {
  public final AppModule module;

  public ProfileProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // This returned type is also what the DataModule-backed providers take as input.
    a.f.b.k_2 value = module.provideGson();
    k.s.y.b(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
