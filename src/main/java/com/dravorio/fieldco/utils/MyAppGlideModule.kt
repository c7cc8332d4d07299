/*
 * Registers an empty AppGlideModule so Glide's annotation processor builds the app-level API.
 */
package com.dravorio.fieldco.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
