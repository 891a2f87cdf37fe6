/*
 * Subclass of Glide's RequestOptions whose static factories and overridden builder methods all
 * return GlideOptions, so chained calls keep this type. Each override calls the superclass method
 * and casts the result. The cast relies on the superclass returning either this object or a clone
 * of it, and a clone keeps the runtime class. The no-argument factories cache one shared instance
 * each, while the factories that take arguments build a new object per call.
 */
package com.privivio.beast.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;

/**
 * Request options whose builder methods and static factories return {@code GlideOptions}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * These fields are filled lazily by the matching no-argument factories. Each one is built with
   * autoClone, so a caller that chains more changes onto it gets a modified copy and the cached
   * instance stays as it was.
   */
  private static GlideOptions fitCenterTransform0;
  private static GlideOptions centerInsideTransform1;
  private static GlideOptions centerCropTransform2;
  private static GlideOptions circleCropTransform3;
  private static GlideOptions noTransformation4;
  private static GlideOptions noAnimation5;

  /**
   * Factories that take an argument build a fresh instance on every call, since the result depends
   * on that argument.
   */
  public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  public static GlideOptions fitCenterTransform() {
    if (fitCenterTransform0 == null) {
      // If this stored a plain instance, the first caller that added an option would change it for
      // every later caller of fitCenterTransform.
      fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterTransform0;
  }

  public static GlideOptions centerInsideTransform() {
    if (centerInsideTransform1 == null) {
      centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideTransform1;
  }

  public static GlideOptions centerCropTransform() {
    if (centerCropTransform2 == null) {
      centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropTransform2;
  }

  public static GlideOptions circleCropTransform() {
    if (circleCropTransform3 == null) {
      circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropTransform3;
  }

  public static GlideOptions decodeTypeOf(Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  public static GlideOptions encodeQualityOf(int quality) {
    return new GlideOptions().encodeQuality(quality);
  }

  public static GlideOptions errorOf(Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  public static GlideOptions errorOf(int resourceId) {
    return new GlideOptions().error(resourceId);
  }

  public static GlideOptions formatOf(DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  public static GlideOptions frameOf(long frame) {
    return new GlideOptions().frame(frame);
  }

  public static GlideOptions noAnimation() {
    if (noAnimation5 == null) {
      noAnimation5 = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimation5;
  }

  public static GlideOptions noTransformation() {
    if (noTransformation4 == null) {
      noTransformation4 = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformation4;
  }

  public static <T> GlideOptions option(com.bumptech.glide.load.Option<T> option, T value) {
    return new GlideOptions().set(option, value);
  }

  /**
   * A single size sets both dimensions. For example, 200 gives a 200 by 200 target.
   */
  public static GlideOptions overrideOf(int size) {
    return new GlideOptions().override(size);
  }

  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  public static GlideOptions placeholderOf(Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  public static GlideOptions placeholderOf(int resourceId) {
    return new GlideOptions().placeholder(resourceId);
  }

  public static GlideOptions priorityOf(com.bumptech.glide.Priority priority) {
    return new GlideOptions().priority(priority);
  }

  public static GlideOptions signatureOf(com.bumptech.glide.load.Key signature) {
    return new GlideOptions().signature(signature);
  }

  /**
   * The multiplier scales the target size. For example, 0.5 with a 400 by 300 target loads at 200
   * by 150. Glide rejects values below 0 or above 1 with IllegalArgumentException.
   */
  public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  /**
   * True bypasses only the memory cache; the disk cache still follows the disk cache strategy.
   */
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().skipMemoryCache(skip);
  }

  public static GlideOptions timeoutOf(int timeout) {
    return new GlideOptions().timeout(timeout);
  }

  @Override
  public final GlideOptions apply(RequestOptions options) {
    // Copies into this object every value that options has set, overwriting matching ones. The
    // argument may be a plain RequestOptions.
    return (GlideOptions) super.apply(options);
  }

  @Override
  public final GlideOptions autoClone() {
    // After this call, each builder method on the object returns a changed clone instead of
    // changing the object itself.
    return (GlideOptions) super.autoClone();
  }

  @Override
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public final GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public final GlideOptions clone() {
    // The copy comes back unlocked and without autoClone, so it can be changed freely even when
    // the source was locked.
    return (GlideOptions) super.clone();
  }

  @Override
  public final GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public final GlideOptions disallowHardwareConfig() {
    // Keeps bitmaps off the hardware config, which matters when the pixels must be read or drawn
    // with software.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  public final GlideOptions dontTransform() {
    // Removes all transformations, including any Glide would otherwise infer from an ImageView's
    // scale type.
    return (GlideOptions) super.dontTransform();
  }

  @Override
  public final GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public final GlideOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  public final GlideOptions encodeQuality(int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  @Override
  public final GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  public final GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  public final GlideOptions fallback(Drawable drawable) {
    // The fallback drawable is shown when the model is null, while the error drawable is shown
    // when a load fails.
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public final GlideOptions fallback(int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @Override
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  public final GlideOptions format(DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @Override
  public final GlideOptions frame(long frame) {
    return (GlideOptions) super.frame(frame);
  }

  @Override
  public final GlideOptions lock() {
    // A locked instance throws IllegalStateException on any later change, unless autoClone is on,
    // in which case changes go to a clone.
    return (GlideOptions) super.lock();
  }

  @Override
  public final GlideOptions onlyRetrieveFromCache(boolean onlyFromCache) {
    // With true, a load that misses the caches fails instead of fetching from the source.
    return (GlideOptions) super.onlyRetrieveFromCache(onlyFromCache);
  }

  @Override
  public final GlideOptions optionalCenterCrop() {
    // The optional variants skip resource types the transformation cannot handle, where the plain
    // ones make such a load fail.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public final GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public final GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public final GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  public final <T> GlideOptions optionalTransform(Class<T> resourceClass,
      Transformation<T> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public final GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  public final GlideOptions override(int width, int height) {
    // Both dimensions are in pixels.
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public final GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public final GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  public final GlideOptions priority(com.bumptech.glide.Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public final <T> GlideOptions set(com.bumptech.glide.load.Option<T> option, T value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public final GlideOptions signature(com.bumptech.glide.load.Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @Override
  public final GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public final GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  public final GlideOptions theme(Resources.Theme theme) {
    // Used when resolving drawable resource ids such as the placeholder or error.
    return (GlideOptions) super.theme(theme);
  }

  @Override
  public final GlideOptions timeout(int timeout) {
    return (GlideOptions) super.timeout(timeout);
  }

  @Override
  public final GlideOptions transform(Transformation<Bitmap> transformation) {
    // Each transform call replaces earlier transformations instead of adding to them; use
    // transforms to combine several.
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public final <T> GlideOptions transform(Class<T> resourceClass, Transformation<T> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @SafeVarargs
  public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
    // The transformations are combined and applied in the order given. For example, centerCrop
    // followed by circleCrop crops first and then rounds the result.
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  public final GlideOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideOptions) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedPool) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedPool);
  }
}
