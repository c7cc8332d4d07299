// Stand-in for com.stfalcon.chatkit.messages.MessageHolders (ChatKit, not served by any registry):
// chooses, per message, the holder class and layout the app configured (incoming/outgoing text, image, and
// custom content types picked by a ContentChecker), inflates the layout and creates the holder.
// The base holders fill the views their layout names with these ids, when the layout has them:
// messageText (text), messageTime (HH:mm of createdAt), image (image URL, through the ImageLoader),
// messageUserAvatar (incoming only, the user's avatar through the ImageLoader).
package com.stfalcon.chatkit.messages;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ChatKit's MessageHolders starts with its default holders and layouts for text and image
 * messages. This one starts with none, so a text or image message whose config was never set makes
 * createViewHolder throw IllegalStateException. It also has no date-header view type and no config
 * setters that take a payload.
 */
public class MessageHolders {

    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    private static final int VIEW_TYPE_CUSTOM = 100;

    private HolderConfig incomingText;
    private HolderConfig outcomingText;
    private HolderConfig incomingImage;
    private HolderConfig outcomingImage;
    private final List<ContentTypeConfig> contentTypes = new ArrayList<>();

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        incomingText = new HolderConfig(holder, layout);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        outcomingText = new HolderConfig(holder, layout);
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        incomingImage = new HolderConfig(holder, layout);
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        outcomingImage = new HolderConfig(holder, layout);
        return this;
    }

    /** Messages for which [contentChecker] answers true for [type] use these holders (after image messages). */
    public MessageHolders registerContentType(byte type,
                                              Class<? extends BaseMessageViewHolder<? extends IMessage>> incomingHolder, int incomingLayout,
                                              Class<? extends BaseMessageViewHolder<? extends IMessage>> outcomingHolder, int outcomingLayout,
                                              ContentChecker<?> contentChecker) {
        for (ContentTypeConfig config : contentTypes) {
            if (config.type == type) throw new IllegalArgumentException("Content type " + type + " is already registered");
        }
        contentTypes.add(new ContentTypeConfig(type, new HolderConfig(incomingHolder, incomingLayout),
                new HolderConfig(outcomingHolder, outcomingLayout), contentChecker));
        return this;
    }

    /** Decides whether a message has the content of a registered custom type. */
    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    // ---- used by MessagesListAdapter ------------------------------------------------------------------------

    /** Positive view types are incoming, negative ones outgoing. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    int getViewType(IMessage message, String senderId) {
        IUser user = message.getUser();
        boolean outgoing = user != null && senderId != null && senderId.equals(user.getId());
        int type = VIEW_TYPE_TEXT;
        if (message instanceof MessageContentType.Image && ((MessageContentType.Image) message).getImageUrl() != null) {
            type = VIEW_TYPE_IMAGE;
        } else if (message instanceof MessageContentType) {
            for (int i = 0; i < contentTypes.size(); i++) {
                ContentTypeConfig config = contentTypes.get(i);
                if (config.checker != null && ((ContentChecker) config.checker).hasContentFor(message, config.type)) {
                    type = VIEW_TYPE_CUSTOM + i;
                    break;
                }
            }
        }
        return outgoing ? -type : type;
    }

    BaseMessageViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
        boolean outgoing = viewType < 0;
        int type = Math.abs(viewType);
        HolderConfig config;
        if (type == VIEW_TYPE_TEXT) {
            config = outgoing ? outcomingText : incomingText;
        } else if (type == VIEW_TYPE_IMAGE) {
            config = outgoing ? outcomingImage : incomingImage;
        } else {
            ContentTypeConfig content = contentTypes.get(type - VIEW_TYPE_CUSTOM);
            config = outgoing ? content.outcoming : content.incoming;
        }
        if (config == null || config.holder == null) {
            throw new IllegalStateException("No message holder configured for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            Constructor<? extends BaseMessageViewHolder<?>> constructor;
            try {
                constructor = config.holder.getDeclaredConstructor(View.class, Object.class);
                constructor.setAccessible(true);
                // The payload is always null here, since no config carries one; ChatKit passes the
                // holder the payload given with its config.
                return constructor.newInstance(view, null);
            } catch (NoSuchMethodException e) {
                constructor = config.holder.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create message holder " + config.holder.getName(), e);
        }
    }

    private static final class HolderConfig {
        final Class<? extends BaseMessageViewHolder<?>> holder;
        final int layout;

        @SuppressWarnings("unchecked")
        HolderConfig(Class<?> holder, int layout) {
            this.holder = (Class<? extends BaseMessageViewHolder<?>>) holder;
            this.layout = layout;
        }
    }

    private static final class ContentTypeConfig {
        final byte type;
        final HolderConfig incoming;
        final HolderConfig outcoming;
        final ContentChecker<?> checker;

        ContentTypeConfig(byte type, HolderConfig incoming, HolderConfig outcoming, ContentChecker<?> checker) {
            this.type = type;
            this.incoming = incoming;
            this.outcoming = outcoming;
            this.checker = checker;
        }
    }

    // ---- holders ------------------------------------------------------------------------------------------

    /** The base of every message holder; the adapter gives it the ImageLoader before each bind. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected final Object payload;
        /**
         * ChatKit's base holder also tracks selection state and applies the list's style. This one
         * keeps only the payload and the loader, and the holders below set only text, time, image
         * and avatar.
         */
        ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);

        /** The view of this layout with the id of that name, or null when the layout has none. */
        @SuppressWarnings("unchecked")
        <V extends View> V findByName(String idName) {
            int id = itemView.getResources().getIdentifier(idName, "id", itemView.getContext().getPackageName());
            return id == 0 ? null : (V) itemView.findViewById(id);
        }

        void bindText(IMessage message) {
            TextView text = findByName("messageText");
            if (text != null) text.setText(message.getText());
        }

        void bindTime(IMessage message) {
            TextView time = findByName("messageTime");
            Date createdAt = message.getCreatedAt();
            if (time != null) time.setText(createdAt == null ? "" : DateFormat.format("HH:mm", createdAt));
        }

        void bindImage(String url) {
            ImageView image = findByName("image");
            if (image != null && imageLoader != null) imageLoader.loadImage(image, url, null);
        }

        void bindAvatar(IMessage message) {
            ImageView avatar = findByName("messageUserAvatar");
            if (avatar == null) return;
            String url = message.getUser() == null ? null : message.getUser().getAvatar();
            boolean show = url != null && !url.isEmpty() && imageLoader != null;
            avatar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) imageLoader.loadImage(avatar, url, null);
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindText(message);
            bindTime(message);
            bindAvatar(message);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindText(message);
            bindTime(message);
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindImage(message.getImageUrl());
            bindTime(message);
            bindAvatar(message);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindImage(message.getImageUrl());
            bindTime(message);
        }
    }
}
