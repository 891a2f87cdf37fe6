/*
 * getIdentifier returns 0 when no drawable has that name, and that selects the fallback icon.
 * mutate gives the caller its own drawable state, so a colour filter set on the result does not
 * tint other users of the same resource.
 */
package com.privivio.beast.modules.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.privivio.beast.R

/**
 * Finds a tool's icon among the app's drawables by the name the platform gives it ("fa-bell" is
 * the drawable fa_bell); unknown names get the notifications icon.
 */
class IconService(private val context: Context) {
    fun getByName(name: String): Drawable {
        val id = context.resources.getIdentifier(name.replace('-', '_'), "drawable", context.packageName)
        return ContextCompat.getDrawable(context, if (id != 0) id else R.drawable.notifications)!!.mutate()
    }
}
