/*
 * Static entry point that forwards every call to the Glide singleton. init and tearDown install or
 * drop the global instance, and get returns it. The with overloads return a request manager for a
 * context, activity, fragment or view, cast to GlideRequests. That cast succeeds only if Glide
 * hands back a GlideRequests; any other manager type throws ClassCastException.
 */
package com.privivio.beast.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static access to the Glide singleton that hands out this app's {@link GlideRequests}.
 */
public final class GlideApp {
  /**
   * The class has only static members, and this private constructor keeps it from being
   * instantiated.
   */
  private GlideApp() {}

  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    // Init and tearDown are marked VisibleForTests in Glide; the suppression silences that lint
    // warning here.
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    // Drops the global instance, so the next get or with call builds a new one.
    Glide.tearDown();
  }

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  public static com.privivio.beast.ui.GlideRequests with(Context context) {
    return (com.privivio.beast.ui.GlideRequests) Glide.with(context);
  }

  public static com.privivio.beast.ui.GlideRequests with(Activity activity) {
    return (com.privivio.beast.ui.GlideRequests) Glide.with(activity);
  }

  public static com.privivio.beast.ui.GlideRequests with(FragmentActivity activity) {
    return (com.privivio.beast.ui.GlideRequests) Glide.with(activity);
  }

  @Deprecated
  public static com.privivio.beast.ui.GlideRequests with(android.app.Fragment fragment) {
    return (com.privivio.beast.ui.GlideRequests) Glide.with(fragment);
  }

  public static com.privivio.beast.ui.GlideRequests with(Fragment fragment) {
    return (com.privivio.beast.ui.GlideRequests) Glide.with(fragment);
  }

  /**
   * A view resolves to the request manager of the activity or fragment that hosts it.
   */
  public static com.privivio.beast.ui.GlideRequests with(View view) {
    return (com.privivio.beast.ui.GlideRequests) Glide.with(view);
  }

  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  public static File getPhotoCacheDir(
      Context context, String cacheName) {
    // cacheName names a subdirectory inside the app's cache directory.
    return Glide.getPhotoCacheDir(context, cacheName);
  }
}
