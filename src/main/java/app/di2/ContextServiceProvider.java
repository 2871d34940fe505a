package app.di2;

import android.content.Context;
import app.util.ConnectionDetector;

public final class ContextServiceProvider implements l.c.c {
  public final AppModule module;

  public final n.a.a_2<Context> contextProvider;

  public ContextServiceProvider(AppModule module, n.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The Context is fetched from contextProvider on every get() and is never stored here.
    ConnectionDetector connectionDetector = module.provideConnectionDetector(contextProvider.get());
    // The message says the module method must not return null.
    k.s.y.b(connectionDetector, "Cannot return null from a non-@Nullable @Provides method");
    return connectionDetector;
  }
}
