package app.di2;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements dagger.internal.Factory {
  public final AppModule module;

  public ExecutorProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // There are no dependencies, and the module alone supplies the Executor on each get().
    Executor executor = module.provideExecutor();
    dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    return executor;
  }
}
