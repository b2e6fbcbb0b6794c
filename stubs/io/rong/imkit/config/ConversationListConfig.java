/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.config.ConversationListConfig): the row
 * providers of the conversation list (the kit's own conversation row first) and the app's
 * behaviour listener.
 */
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

import java.util.ArrayList;
import java.util.List;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> providerManager;
    private ConversationListBehaviorListener listener;

    ConversationListConfig() {
        List<IViewProvider<BaseUiConversation>> own = new ArrayList<>();
        own.add(new BaseConversationProvider());
        providerManager = new ProviderManager<>(own, new BaseConversationProvider());
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }

    public ConversationListBehaviorListener getListener() {
        return listener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        this.listener = listener;
    }
}
