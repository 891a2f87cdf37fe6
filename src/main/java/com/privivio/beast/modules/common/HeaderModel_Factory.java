package com.privivio.beast.modules.common;

import a.a.c_2;

import android.content.Context;

import javax.a.a_2;

/**
 * Fetches the Context only inside get(), and builds a new HeaderModel on every call.
 */
public final class HeaderModel_Factory implements c_2<HeaderModel> {
  private final a_2<Context> contextProvider;

  public HeaderModel_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderModel get() {
    return provideInstance(contextProvider);
  }

  public static HeaderModel_Factory create(a_2<Context> contextProvider) {
    return new HeaderModel_Factory(contextProvider);
  }

  /**
   * For callers that already hold a Context; this skips the supplier.
   */
  public static HeaderModel newHeaderModel(Context context) {
    return new HeaderModel(context);
  }

  public static HeaderModel provideInstance(a_2<Context> contextProvider) {
    return new HeaderModel(contextProvider.get());
  }
}
