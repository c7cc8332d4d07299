/*
 * Two callbacks: one takes a work order record number, the other a model, its position and a
 * download flag.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.ServiceModel

interface OnWorkOrderStatusUpdate{
    fun statusUpdate(workOrderRecno:Int)
    fun downloadAction(model:ServiceModel, position:Int, download:Boolean)
}
