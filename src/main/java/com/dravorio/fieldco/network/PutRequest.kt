/*
 * Enumerates three fixed constants, GENERIC, GENERIC_REASON and SERVICE_PROVIDER, which carry no
 * data of their own.
 */
package com.dravorio.fieldco.network

enum class PutRequest() {
    GENERIC, GENERIC_REASON, SERVICE_PROVIDER
}
