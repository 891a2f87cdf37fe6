package com.privivio.beast.modules.branding

import android.content.Context
import android.support.v4.a.a_2
import b.a.d.g
import b.a.u
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.domain.branding.skins.Skin
import com.privivio.beast.modules.api.ApiService
import com.privivio.beast.modules.common.ColorHelper

/**
 * Built-in colours are read once from resources at construction.
 */
class SkinsService(context: Context, private val api: ApiService) {
    // Properties
    val builtInSkinColors: SkinColors = buildSkinColors(context)

    // Functions
    private fun buildSkinColors(context: Context): SkinColors {
        val headerBackgroundColor = a_2.c(context, R.color.headerBackgroundColor)
        val footerBackgroundColor = a_2.c(context, R.color.footerBackgroundColor)
        val textColor = a_2.c(context, R.color.textColor)
        // Button colours are derived from the header and button colours, not read directly.
        val buttonBackgroundColor = ColorHelper.tint(headerBackgroundColor)
        val buttonColor = a_2.c(context, R.color.buttonOutlineColor)
        val buttonTextColor = ColorHelper.makeTransparent(buttonColor)
        val buttonOutlineColor = a_2.c(context, R.color.buttonBorderColor)

        return SkinColors(textColor, headerBackgroundColor, buttonBackgroundColor, buttonColor, buttonTextColor, buttonOutlineColor, footerBackgroundColor)
    }

    /**
     * Every colour path in the skin is read without null checks, so the skin must carry every
     * field used here.
     */
    private fun buildSkinColors(skin: Skin): SkinColors {
        val color = ColorHelper.parseColor(skin.details.body.primary.text.color)
        val headerBackgroundColor = ColorHelper.parseColor(skin.details.header.background.color)
        val buttonBackgroundColor = ColorHelper.tint(headerBackgroundColor)
        val buttonColor = ColorHelper.parseColor(skin.details.header.button.initial.text.color)
        val buttonTextColor = ColorHelper.makeTransparent(buttonColor)
        val buttonOutlineColor = ColorHelper.parseColor(skin.details.header.button.initial.border.color)
        val footerBackgroundColor = ColorHelper.parseColor(skin.details.footer.background.color)

        return SkinColors(color, headerBackgroundColor, buttonBackgroundColor, buttonColor, buttonTextColor, buttonOutlineColor, footerBackgroundColor)
    }

    /**
     * These cached variants may emit twice: once from cache, then after the network responds.
     */
    fun getCachedDefaultSkinColors(): u<SkinColors> =
        api.cacheData(api.getEndpoints().getBrandingSkinsDefault(), DEFAULT_SKINS_CACHE_KEY).b(g<Skin, SkinColors> { buildSkinColors(it) })

    fun getCachedUserSkinColors(): u<SkinColors> =
        api.cacheData(api.getEndpoints().getBrandingSkinsMe(), USER_SKINS_CACHE_KEY).b(g<Skin, SkinColors> { buildSkinColors(it) })

    /**
     * Dropping the cache first forces a network fetch, giving a single fresh value that is then
     * cached again.
     */
    fun getDefaultSkinColors(): u<SkinColors> {
        api.removeCache(DEFAULT_SKINS_CACHE_KEY)
        return getCachedDefaultSkinColors()
    }

    fun getUserSkinColors(): u<SkinColors> {
        api.removeCache(USER_SKINS_CACHE_KEY)
        return getCachedUserSkinColors()
    }

    companion object {
        /**
         * The keys are separate so the default and user skins never overwrite each other.
         */
        private const val DEFAULT_SKINS_CACHE_KEY = "DEFAULT_SKINS"
        private const val USER_SKINS_CACHE_KEY = "USER_SKINS"
    }
}
