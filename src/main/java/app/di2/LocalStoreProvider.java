package app.di2;

import app.dashboard.RequestMapper;

public final class LocalStoreProvider implements l.c.c {
  public final DataModule component;

  public final n.a.a_2<a.f.b.k_2> databaseProvider;

  public LocalStoreProvider(DataModule component, n.a.a_2<a.f.b.k_2> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // The value from databaseProvider is fetched anew on every call and passed into
    // provideRequestMapper, which must return non-null.
    RequestMapper requestMapper = component.provideRequestMapper(databaseProvider.get());
    k.s.y.b(requestMapper, "Cannot return null from a non-@Nullable @Provides method");
    return requestMapper;
  }
}
