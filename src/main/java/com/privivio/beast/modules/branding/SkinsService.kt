/*
 * Turns branding skins into SkinColors. One set is built once from app color resources, and the
 * others are parsed from Skin objects fetched through ApiService. The cached getters go through
 * ApiService.cacheData under fixed keys, so a stored skin is reused. The plain getters drop that
 * key first, which forces a network fetch whose result is then stored again.
 */
package com.privivio.beast.modules.branding

import android.content.Context
import android.support.v4.content.ContextCompat
import io.reactivex.Single
import io.reactivex.functions.Function
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.domain.branding.skins.Skin
import com.privivio.beast.modules.api.ApiService
import com.privivio.beast.modules.common.ColorHelper

class SkinsService(context: Context, private val api: ApiService) {
    // Properties
    val builtInSkinColors: SkinColors = buildSkinColors(context)

    // Functions
    private fun buildSkinColors(context: Context): SkinColors {
        val headerBackgroundColor = ContextCompat.getColor(context, R.color.headerBackgroundColor)
        val footerBackgroundColor = ContextCompat.getColor(context, R.color.footerBackgroundColor)
        val textColor = ContextCompat.getColor(context, R.color.textColor)
        // The tinted header color is derived from the resource color, not read from its own
        // resource.
        val tintedHeaderBackgroundColor = ColorHelper.tint(headerBackgroundColor)
        val buttonOutlineColor = ContextCompat.getColor(context, R.color.buttonOutlineColor)
        val transparentButtonOutlineColor = ColorHelper.makeTransparent(buttonOutlineColor)
        val buttonBorderColor = ContextCompat.getColor(context, R.color.buttonBorderColor)

        // SkinColors takes its values by position, so this order must match its constructor: text,
        // header, tinted header, outline, transparent outline, border, footer.
        return SkinColors(textColor, headerBackgroundColor, tintedHeaderBackgroundColor, buttonOutlineColor, transparentButtonOutlineColor, buttonBorderColor, footerBackgroundColor)
    }

    private fun buildSkinColors(skin: Skin): SkinColors {
        val textColor = ColorHelper.parseColor(skin.details.body.primary.text.color)
        val headerBackgroundColor = ColorHelper.parseColor(skin.details.header.background.color)
        val tintedHeaderBackgroundColor = ColorHelper.tint(headerBackgroundColor)
        // The button outline color comes from the header button's initial text color, not from a
        // border field.
        val buttonOutlineColor = ColorHelper.parseColor(skin.details.header.button.initial.text.color)
        val transparentButtonOutlineColor = ColorHelper.makeTransparent(buttonOutlineColor)
        val buttonBorderColor = ColorHelper.parseColor(skin.details.header.button.initial.border.color)
        val footerBackgroundColor = ColorHelper.parseColor(skin.details.footer.background.color)

        return SkinColors(textColor, headerBackgroundColor, tintedHeaderBackgroundColor, buttonOutlineColor, transparentButtonOutlineColor, buttonBorderColor, footerBackgroundColor)
    }

    /**
     * These cached variants give the cached value when there is one, else the network result.
     */
    fun getCachedDefaultSkinColors(): Single<SkinColors> =
        api.cacheData(api.endpoints.getBrandingSkinsDefault(), DEFAULT_SKINS_CACHE_KEY).map(Function<Skin, SkinColors> { buildSkinColors(it) })

    /**
     * A network result is mapped after observeOn(mainThread), so the Skin parsing runs on the main
     * thread; a cached value maps on the subscribing thread.
     */
    fun getCachedUserSkinColors(): Single<SkinColors> =
        api.cacheData(api.endpoints.getBrandingSkinsMe(), USER_SKINS_CACHE_KEY).map(Function<Skin, SkinColors> { buildSkinColors(it) })

    fun getDefaultSkinColors(): Single<SkinColors> {
        // The key is removed when this method is called, not when the Single is subscribed, so the
        // cache stays empty even if nobody subscribes.
        api.removeCache(DEFAULT_SKINS_CACHE_KEY)
        return getCachedDefaultSkinColors()
    }

    fun getUserSkinColors(): Single<SkinColors> {
        api.removeCache(USER_SKINS_CACHE_KEY)
        return getCachedUserSkinColors()
    }

    /**
     * Separate keys keep the default and user skins from overwriting each other in the shared
     * cache.
     */
    companion object {
        private const val DEFAULT_SKINS_CACHE_KEY = "DEFAULT_SKINS"
        private const val USER_SKINS_CACHE_KEY = "USER_SKINS"
    }
}
