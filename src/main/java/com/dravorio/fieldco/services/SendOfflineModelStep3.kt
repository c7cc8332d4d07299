package com.dravorio.fieldco.services

/**
 * The upload chain once the note files are sent: outer is the product step, whose outers lead
 * through the barcode step to the note step (which holds the model) and the service.
 */
internal class SendOfflineModelStep3(val outer: ProductChangedCallback)
