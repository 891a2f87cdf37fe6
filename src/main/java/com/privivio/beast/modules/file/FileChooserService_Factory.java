/*
 * Creates FileChooserService objects from an Android Context. The Context provider is kept in a
 * final field, and get() delegates to provideInstance, which resolves it and constructs a new
 * service on each call. newFileChooserService takes a Context directly, for callers that already
 * hold one.
 */
package com.privivio.beast.modules.file;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class FileChooserService_Factory implements Factory<FileChooserService> {
  private final Provider<Context> contextProvider;

  public FileChooserService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileChooserService get() {
    return provideInstance(contextProvider);
  }

  public static FileChooserService_Factory create(Provider<Context> contextProvider) {
    return new FileChooserService_Factory(contextProvider);
  }

  public static FileChooserService newFileChooserService(Context context) {
    return new FileChooserService(context);
  }

  public static FileChooserService provideInstance(Provider<Context> contextProvider) {
    return new FileChooserService(contextProvider.get());
  }
}
