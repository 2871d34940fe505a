package app.di2;

import app.dashboard.FairListingRepository;

public final class PageCacheProvider implements l.c.c {
  public final DataModule component;

  public final n.a.a_2<a.f.b.k_2> databaseProvider;

  public PageCacheProvider(DataModule component, n.a.a_2<a.f.b.k_2> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // The value from databaseProvider is fetched anew on every call and passed into
    // provideResponseParser, which must not return null.
    FairListingRepository fairListingRepository = component.provideResponseParser(databaseProvider.get());
    k.s.y.b(fairListingRepository, "Cannot return null from a non-@Nullable @Provides method");
    return fairListingRepository;
  }
}
