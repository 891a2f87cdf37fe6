package com.privivio.beast.modules.file;

import a.a.c_2;

import android.content.Context;

import javax.a.a_2;

/**
 * Stores only a Context supplier. Nothing is fetched until get() or provideInstance runs.
 */
public final class FileChooserService_Factory implements c_2<FileChooserService> {
  private final a_2<Context> contextProvider;

  public FileChooserService_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileChooserService get() {
    return provideInstance(contextProvider);
  }

  public static FileChooserService_Factory create(a_2<Context> contextProvider) {
    return new FileChooserService_Factory(contextProvider);
  }

  public static FileChooserService newFileChooserService(Context context) {
    return new FileChooserService(context);
  }

  /**
   * Builds a new FileChooserService on every call; this factory caches no instance.
   */
  public static FileChooserService provideInstance(a_2<Context> contextProvider) {
    return new FileChooserService(contextProvider.get());
  }
}
