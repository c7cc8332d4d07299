package com.dravorio.fieldco.services.messaging

import android.content.Context
import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.dravorio.fieldco.model.ConversationModel
import com.dravorio.fieldco.model.ConversationType
import com.dravorio.fieldco.model.MessageFileModel
import com.dravorio.fieldco.model.MessageImageModel
import com.dravorio.fieldco.model.MessageModel
import com.dravorio.fieldco.model.MessageType
import com.dravorio.fieldco.model.NotificationModel
import com.dravorio.fieldco.model.UserModel
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.decode
import com.dravorio.fieldco.utils.encode
import com.dravorio.fieldco.utils.getRandomId
import com.fentalin.android.services.MessagingFileService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessagingService {

    /**
     * Page size for getConversationMessages: each request fetches at most 30 messages.
     */
    val MESSAGE_COUNT_PER_REQUEST = 30.toLong()
    val fireDB: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Paging cursor shared by every getConversationMessages call on this instance. It holds the
     * oldest document of the last non-empty page, so later calls continue from there.
     */
    var lastMessagePage: DocumentSnapshot? = null

    fun createConversation(
        ctx: Context,
        userList: ArrayList<UserModel>,
        title: String?,
        callback: (ConversationModel) -> Unit
    ) {
        // cerate conversation db object
        val currentUser = getCurrentUser(ctx)
        val newConverstion = ConversationModel()
        newConverstion.uid = getRandomId()
        newConverstion.participants.add(currentUser)
        // The maps are copied so they can be edited, then written back as read-only maps further
        // down.
        val participantIds = newConverstion.participantIds.toMutableMap()
        participantIds[currentUser.id] = true
        // Every participant, including the creator, starts with an unread count of 0.
        val unreadCount = newConverstion.unreadCount.toMutableMap()
        unreadCount[currentUser.id] = 0

        userList.let { list ->
            for (userMdl in list) {
                participantIds[userMdl.id] = true
                unreadCount[userMdl.id] = 0
                newConverstion.participants.add(userMdl)
            }
        }

        // One other user keeps the model's default type. Two or more make it a group.
        if (userList.size > 1) newConverstion.type = ConversationType.group.toString()


        newConverstion.participantIds = participantIds.toMap()
        newConverstion.unreadCount = unreadCount.toMap()

        newConverstion.title = title
        newConverstion.lastMessage = MessageModel()
        newConverstion.ownerId = currentUser.uid
        // send conversation to DB
        val domain = LoggedInfo(ctx).loggedDomain!!
        // All paths are scoped by the logged-in domain, and loggedDomain!! throws when no domain
        // is stored.
        fireDB.collection("$domain/db/conversations")
            .document(newConverstion.uid!!).set(newConverstion)
            .addOnCompleteListener {
                // Runs on success and on failure alike. The callback receives the locally built
                // conversation only when the write succeeded.
                if (it.isSuccessful) callback(newConverstion)
            }
            .addOnFailureListener {

            }
    }

    fun sendTextMessage(
        ctx: Context,
        text: String,
        conversationId: String,
        callback: (MessageModel?) -> Unit
    ) {
        val currentUser = getCurrentUser(ctx)
        val messageModel =
            MessageModel(
                id = getRandomId(),
                user = currentUser,
                text = text.encode(),
                messageType = MessageType.TEXT.toString(),
                conversationId = conversationId,
                image = null,
                file = null
            )
        // send message to db
        sendMessageToDB(ctx, conversationId, messageModel, callback)
    }

    fun sendImageMessage(
        ctx: Context,
        imageModel: MessageImageModel,
        conversationId: String,
        callback: (MessageModel?) -> Unit
    ) {
        val currentUser = getCurrentUser(ctx)
        val messageModel =
            MessageModel(
                id = getRandomId(),
                user = currentUser,
                text = null,
                messageType = MessageType.IMAGE.toString(),
                conversationId = conversationId,
                image = imageModel,
                file = null
            )
        // send message to db
        sendMessageToDB(ctx, conversationId, messageModel, callback)
    }

    fun sendFileMessage(
        ctx: Context,
        fileModel: MessageFileModel,
        conversationId: String,
        callback: (MessageModel?) -> Unit
    ) {
        val currentUser = getCurrentUser(ctx)
        val messageModel =
            MessageModel(
                id = getRandomId(),
                user = currentUser,
                text = null,
                messageType = MessageType.FILE.toString(),
                conversationId = conversationId,
                image = null,
                file = fileModel
            )
        // send message to db
        sendMessageToDB(ctx, conversationId, messageModel, callback)
    }

    fun deleteMessage(ctx: Context, message: MessageModel, callback: (MessageModel?) -> Unit) {

        val domain = LoggedInfo(ctx).loggedDomain!!
        fireDB.collection("${domain}/db/messages/${message.conversationId}/messages")
            .document(message.id)
            .delete()
            .addOnCompleteListener {
                callback(message)
            }
        // delete any stored file
        if (message.messageType != MessageType.TEXT.toString()) {
            var fileRef: StorageReference? = null
            if (message.file != null) {
                message.file!!.fileStorageUri.let {
                    fileRef = FirebaseStorage.getInstance().reference.child(message.file!!.fileStorageUri!!)
                }
            } else if (message.image != null) {
                message.image!!.imageStorageUri.let {
                    fileRef =  FirebaseStorage.getInstance().reference.child(message.image!!.imageStorageUri!!)
                }
            }
            if (fileRef != null) {
                val storageSrv = MessagingFileService()
                storageSrv.deleteFile(fileRef!!) {}
            }
        }
    }

    private fun sendMessageToDB(
        ctx: Context,
        conversationId: String,
        message: MessageModel,
        callback: (MessageModel?) -> Unit
    ) {
        val domain = LoggedInfo(ctx).loggedDomain!!
        fireDB.collection("${domain}/db/messages/${conversationId}/messages")
            .document(message.id).set(message)
            .addOnSuccessListener {
                // The success listener runs only when the write succeeded. Unread counts,
                // lastMessage and the notification are all sent from here.
                updateUnreadCounts(ctx, conversationId, message)
                updateLastMessage(ctx, conversationId, message)
                callback(message)
                // send notification
                sendNotification(ctx, message)
            }
            .addOnFailureListener {
                callback(null)
            }
    }

    fun sendNotification(ctx: Context, message: MessageModel) {
        val currentUser = getCurrentUser(ctx)
        val notification = NotificationModel()
        // Text messages carry the encoded text here. Image and file messages have null text.
        notification.text = message.text
        notification.conversationId = message.conversationId
        notification.contentType = message.messageType
        notification.senderName = currentUser.username
        val domain = LoggedInfo(ctx).loggedDomain!!
        val notificationsRef =
            fireDB.collection("${domain}/db/notifications")
        val domain1 = LoggedInfo(ctx).loggedDomain!!
        val topicDB =
            fireDB.collection("${domain1}/db/conversations")
                .document(message.conversationId!!)
        topicDB.get().addOnSuccessListener { result ->
            result?.let {
                // Throws if the conversation document does not exist.
                val conversation = it.toObject(ConversationModel::class.java)!!
                for (user in conversation.participantIds) {
                    // The sender gets no notification. Each other participant gets one, added
                    // under notifications/<participantId>/messages.
                    if (user.key != currentUser.uid) {
                        notificationsRef.document(user.key).collection("messages")
                            .add(notification)
                    }
                }

            }
        }
    }

    private fun updateLastMessage(
        ctx: Context,
        conversationId: String,
        message: MessageModel
    ) {
        // update the converstion
        val domain = LoggedInfo(ctx).loggedDomain!!
        val conversationRef =
            fireDB.collection("${domain}/db/conversations")
                .document(conversationId)
        // update the collection
        conversationRef.update("lastMessage", message)
    }

    fun updateUnreadCounts(
        ctx: Context,
        conversationId: String,
        message: MessageModel
    ) {
        val currentUserMdl = getCurrentUser(ctx)
        // update the converstion
        val domain = LoggedInfo(ctx).loggedDomain!!
        val conversationRef =
            fireDB.collection("${domain}/db/conversations")
                .document(conversationId)
        conversationRef.get().addOnSuccessListener { result ->
            result?.let {
                val conversationModel = result.toObject(ConversationModel::class.java)!!
                for (user in conversationModel.participantIds) {
                    if (user.key != currentUserMdl.uid) {
                        // Only participants that already have an unreadCount entry are
                        // incremented. The new value is computed from the snapshot just read, not
                        // incremented on the server.
                        conversationModel.unreadCount[user.key]?.let { value ->
                            conversationRef.update("unreadCount.${user.key}", value + 1)
                        }
                    }
                }
            }
        }
    }

    fun getConversationModel(
        ctx: Context,
        conversationId: String,
        callback: (ConversationModel?) -> Unit
    ) {
        // get the converstion
        val domain = LoggedInfo(ctx).loggedDomain!!
        val conversationRef =
            fireDB.collection("${domain}/db/conversations")
                .document(conversationId)
        conversationRef.get().addOnSuccessListener { result ->
            result?.let {
                // May pass null when the document is missing. If the read fails, the callback is
                // never called.
                val conversationModel = result.toObject(ConversationModel::class.java)
                callback(conversationModel)
            }
        }
    }

    fun clearUnreadCounts(ctx: Context, conversationId: String) {
        val domain = LoggedInfo(ctx).loggedDomain!!
        val conversationRef = fireDB.collection("${domain}/db/conversations").document(conversationId)
        val currentUserMdl = getCurrentUser(ctx)
        conversationRef.get().addOnSuccessListener { result ->
            result?.let {
                val conversationModel = result.toObject(ConversationModel::class.java)!!
                // The count is reset only if the current user already has an entry, so no new key
                // is created.
                conversationModel.unreadCount[currentUserMdl.id]?.let { value ->
                    conversationRef.update("unreadCount.${currentUserMdl.id}", 0)
                }
            }
        }
    }

    fun getConversationMessages(
        ctx: Context,
        conversationModel: ConversationModel,
        callback: (ArrayList<MessageModel>) -> Unit
    ): Query {
        val db = FirebaseFirestore.getInstance()
        // build the query
        var query = db.collection(
            "${LoggedInfo(ctx).loggedDomain!!}/db/messages/${conversationModel.uid!!}/messages"
        )
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(MESSAGE_COUNT_PER_REQUEST)

        if (lastMessagePage != null) {
            query =
                db.collection("${LoggedInfo(ctx).loggedDomain!!}/db/messages/${conversationModel.uid!!}/messages")
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .startAfter(lastMessagePage!!)
                    .limit(MESSAGE_COUNT_PER_REQUEST)
        }
        // get messages
        query.get()
            .addOnCompleteListener { task ->
                val allMessages = arrayListOf<MessageModel>()

                if (task.isSuccessful) {
                    for (document in task.result!!) {
                        // now filter cached messages after the last page
                        if (lastMessagePage != null && document.id == lastMessagePage!!.id) {
                            callback(arrayListOf())
                            return@addOnCompleteListener
                        }
                        val message = document.toObject(MessageModel::class.java)
                        // check if the message needs to be decoded
                        message.text = message.text?.let { text -> text.decode() }
                        allMessages.add(message)
                    }
                } else {
                    Log.d("--->", "Error getting comments: ", task.exception)
                }
                // store the last message page
                if (task.isSuccessful && task.result!!.documents.size > 0) {
                    task.result!!.documents.last()
                    // Results are ordered newest first, so the last document is the oldest one.
                    // The next request starts after it. An empty or failed page leaves the cursor
                    // unchanged.
                    lastMessagePage = task.result!!.documents.last()
                }
                callback(allMessages)
            }
        // The returned query is the one just run, including the cursor if one was set.
        return query
    }


    fun deleteConversation(
        ctx: Context,
        conversation: ConversationModel,
        callback: (ConversationModel) -> Unit
    ) {
        // delete from db
        val domain = LoggedInfo(ctx).loggedDomain!!
        fireDB.collection("${domain}/db/conversations")
            .document(conversation.uid!!).delete()
            .addOnCompleteListener {
                callback(conversation)
            }
        // delete all messages (in background)
        GlobalScope.launch {
            fireDB.collection("${domain}/db/messages/${conversation.uid!!}/messages").get()
                .addOnSuccessListener { result ->
                    for (document in result) {
                        deleteMessage(ctx, document.toObject(MessageModel::class.java)) {}
                    }
                }

        }


    }


}
