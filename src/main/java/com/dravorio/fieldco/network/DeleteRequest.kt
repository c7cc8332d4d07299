/*
 * Defines two delete request kinds, GENERIC and LINE_ITEM, with no data attached.
 */
package com.dravorio.fieldco.network

enum class DeleteRequest {
    GENERIC, LINE_ITEM
}
