/*
 * Adapts the app's GlideModule to Glide's generated-module contract. The constructor creates one
 * GlideModule, and applyOptions, registerComponents and isManifestParsingEnabled pass straight
 * through to it. No module classes are excluded. The request-manager factory builds GlideRequests,
 * so every RequestManager created through this module has that type.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.privivio.beast.ui.GlideModule;
import com.privivio.beast.ui.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's GlideModule: Glide finds this class by
 * name, runs the module, and hands out GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created once in the constructor and used by all three delegating calls, so options, components
   * and the manifest flag come from the same module object.
   */
  private final GlideModule appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new GlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
          Context context) {
        // Each call builds a new GlideRequests bound to the given lifecycle and tree node; nothing
        // is cached here.
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
