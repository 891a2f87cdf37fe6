/*
 * Builds the OkHttp interceptor on each get() by calling ApplicationModule.provideInterceptor with
 * a lazy SystemService and the current Context. The SystemService provider is wrapped in
 * DoubleCheck.lazy, so the interceptor gets the service only when it first asks for it. After
 * that, the same Lazy returns that one instance.
 */
package com.privivio.beast;

import android.content.Context;
import com.privivio.beast.modules.system.SystemService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.Interceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out what ApplicationModule.provideInterceptor returns; scoping is left to the component's wrapping.
 */
public final class ApplicationModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideInterceptorFactory(ApplicationModule module, Provider<SystemService> systemServiceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.systemServiceProvider = systemServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The null check makes a module method that returns null fail here, at injection, with this
    // message rather than later inside OkHttp.
    return Preconditions.checkNotNull(module.provideInterceptor(DoubleCheck.lazy(systemServiceProvider), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideInterceptorFactory create(ApplicationModule module, Provider<SystemService> systemServiceProvider, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideInterceptorFactory(module, systemServiceProvider, contextProvider);
  }
}
