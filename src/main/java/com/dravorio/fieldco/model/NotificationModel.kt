/*
 * Carries the text, conversation, content type and sender of one notification, all optional.
 */
package com.dravorio.fieldco.model

data class NotificationModel(
    var text: String? = null,
    var conversationId: String? = null,
    var contentType: String? = null,
    var senderName: String? = null
)
