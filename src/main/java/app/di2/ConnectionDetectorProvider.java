package app.di2;

import android.content.Context;
import app.util.ConnectionDetector;

public final class ConnectionDetectorProvider implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public ConnectionDetectorProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    ConnectionDetector connectionDetector = module.provideConnectionDetector(contextProvider.get());
    // A null detector is rejected with NullPointerException before it can be returned.
    dagger.internal.Preconditions.checkNotNull(connectionDetector, "Cannot return null from a non-@Nullable @Provides method");
    return connectionDetector;
  }
}
