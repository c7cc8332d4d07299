/*
 * Separates one-on-one conversations from group conversations by constant name.
 */
package com.dravorio.fieldco.model

enum class ConversationType {
    single,
    group
}
