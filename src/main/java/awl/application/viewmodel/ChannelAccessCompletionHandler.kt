package awl.application.viewmodel

import awl.application.session.Subscription

/**
 * Receives which channels the signed-in profile may watch.
 */
interface ChannelAccessCompletionHandler {

    fun gotChannelsCompletionHandler(channels: Map<Subscription, Boolean>?)
}
