package app.di2;

import app.dashboard.ApiRepository;

public final class CacheProvider implements l.c.c {
  public final DataModule component;

  public final n.a.a_2<a.f.b.k_2> databaseProvider;

  public CacheProvider(DataModule component, n.a.a_2<a.f.b.k_2> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // The value from databaseProvider is fetched anew on every call and passed into
    // provideGsonParser.
    ApiRepository apiRepository = component.provideGsonParser(databaseProvider.get());
    k.s.y.b(apiRepository, "Cannot return null from a non-@Nullable @Provides method");
    return apiRepository;
  }
}
