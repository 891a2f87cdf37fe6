/*
 * Provides MediaTypeService objects, which need no dependencies. The factory itself is a single
 * shared instance returned by create, and each call to get, provideInstance or newMediaTypeService
 * constructs a new service.
 */
package com.privivio.beast.modules.common;

import dagger.internal.Factory;

public final class MediaTypeService_Factory implements Factory<MediaTypeService> {
  private static final MediaTypeService_Factory INSTANCE = new MediaTypeService_Factory();

  @Override
  public MediaTypeService get() {
    return provideInstance();
  }

  public static MediaTypeService_Factory create() {
    return INSTANCE;
  }

  public static MediaTypeService newMediaTypeService() {
    return new MediaTypeService();
  }

  public static MediaTypeService provideInstance() {
    return new MediaTypeService();
  }
}
