/*
 * Adds nothing to RequestManager and only forwards its constructor. GeneratedAppGlideModuleImpl's
 * factory builds this type for each request manager.
 */
package com.privivio.beast.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager that {@link GlideApp} hands out; load and into are Glide's own.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }
}
