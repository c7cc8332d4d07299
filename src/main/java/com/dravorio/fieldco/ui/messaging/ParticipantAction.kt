/*
 * Callback interface for reacting when a user is picked as a participant.
 */
package com.dravorio.fieldco.ui.messaging

import com.dravorio.fieldco.model.UserModel

interface ParticipantAction {
    fun onParticipantSelected(user: UserModel)
}
