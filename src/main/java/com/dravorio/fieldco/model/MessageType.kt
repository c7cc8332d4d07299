/*
 * Kinds of message payload; MessageModel stores the name as a string.
 */
package com.dravorio.fieldco.model

enum class MessageType {
    IMAGE,
    TEXT,
    FILE

}
