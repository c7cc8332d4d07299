package com.dravorio.fieldco.ui.messaging

import com.dravorio.fieldco.model.ConversationModel

/**
 * Callback used when a conversation row is long-pressed.
 */
interface ConversationAction {
    fun onConversationLongClicked(model: ConversationModel)
}
