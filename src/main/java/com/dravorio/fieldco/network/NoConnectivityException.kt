/*
 * An IOException subtype with no message, so any catch of IOException also catches it.
 */
package com.dravorio.fieldco.network

import java.io.IOException

class NoConnectivityException : IOException()
