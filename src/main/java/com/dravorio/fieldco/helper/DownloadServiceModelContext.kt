package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel

/**
 * What a work-order download was started with: whom to hand the stored model to, and whether its
 * history was downloaded too (only then is the server told the work order is offline).
 */
internal class DownloadServiceModelContext(val callback: (ServiceModel) -> Unit, val downloadHistory: Boolean)
