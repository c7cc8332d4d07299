/*
 * Each constant selects one WebService POST method in postRequestResponse.
 */
package com.dravorio.fieldco.network

enum class PostRequest { GENERIC, LOGIN, REPORTED_DEFECT, PRODUCT, LOCATION, START_OR_CREATE }
