package com.privivio.beast.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.i;
import android.support.v4.app.j;
import android.view.View;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import java.io.File;

/**
 * Static access to the Glide singleton that hands out this app's {@link GlideRequests}.
 */
public final class GlideApp {
  private GlideApp() {}

  /**
   * Builds the Glide singleton from the given builder; call it before the first use of get or
   * with.
   */
  @SuppressLint("VisibleForTests")
  public static void init(Context context, f_2 builder) {
    e_2.a(context, builder);
  }

  /**
   * Installs an existing Glide instance as the singleton in place of building one.
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(e_2 glide) {
    e_2.a(glide);
  }

  /**
   * Clears the singleton so that a later get or with builds a new one.
   */
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    e_2.a();
  }

  public static e_2 get(Context context) {
    return e_2.b(context);
  }

  /**
   * The cast holds only while the app's generated request manager factory produces GlideRequests;
   * any other factory makes it throw ClassCastException.
   */
  public static com.privivio.beast.ui.GlideRequests with(Context context) {
    return (com.privivio.beast.ui.GlideRequests) e_2.c(context);
  }

  public static com.privivio.beast.ui.GlideRequests with(Activity activity) {
    return (com.privivio.beast.ui.GlideRequests) e_2.a(activity);
  }

  public static com.privivio.beast.ui.GlideRequests with(j activity) {
    return (com.privivio.beast.ui.GlideRequests) e_2.a(activity);
  }

  @Deprecated
  public static com.privivio.beast.ui.GlideRequests with(Fragment fragment) {
    return (com.privivio.beast.ui.GlideRequests) e_2.a(fragment);
  }

  public static com.privivio.beast.ui.GlideRequests with(i fragment) {
    return (com.privivio.beast.ui.GlideRequests) e_2.a(fragment);
  }

  public static com.privivio.beast.ui.GlideRequests with(View view) {
    return (com.privivio.beast.ui.GlideRequests) e_2.a(view);
  }

  public static File getPhotoCacheDir(Context context) {
    return e_2.a(context);
  }

  public static File getPhotoCacheDir(
      Context context, String cacheName) {
    return e_2.a(context, cacheName);
  }
}
