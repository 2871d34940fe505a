package app.di2;

import app.dashboard.JsonConverter;

public final class RepositoryProvider implements l.c.c {
  public final DataModule component;

  /**
   * This holds a provider of the type ProfileProvider returns, and it is resolved again on each
   * get().
   */
  public final n.a.a_2<a.f.b.k_2> databaseProvider;

  public RepositoryProvider(DataModule component, n.a.a_2<a.f.b.k_2> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // The message says provideJsonConverter must not return null.
    JsonConverter jsonConverter = component.provideJsonConverter(databaseProvider.get());
    k.s.y.b(jsonConverter, "Cannot return null from a non-@Nullable @Provides method");
    return jsonConverter;
  }
}
