package com.dravorio.fieldco.model

import com.google.firebase.firestore.ServerTimestamp

import java.util.ArrayList
import java.util.Date

/**
 * Conversations may be one on one or group.
 */
class ConversationModel(
        var title: String? = null,
        var uid: String? = null,
        var type: String = ConversationType.single.toString(),
        var unreadCount: Map<String, Int> = mapOf(),
        var participantIds: Map<String, Boolean> = mapOf(),
        var participants: ArrayList<UserModel> = arrayListOf(),
        @ServerTimestamp var timestamp: Date? = null,
        var lastMessage: MessageModel? = null,
        var ownerId : String? = null
)
