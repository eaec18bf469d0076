/*
 * Declares the one method through which a ChannelAccessActivity instance gets its dependencies
 * filled in.
 */
package evdanix.awl.tv.channel;

public interface ChannelAccessActivity_GeneratedInjector {
  void injectChannelAccessActivity(ChannelAccessActivity channelAccessActivity);
}
