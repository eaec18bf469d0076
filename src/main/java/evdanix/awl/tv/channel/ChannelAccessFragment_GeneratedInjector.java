/*
 * Declares the one method through which a ChannelAccessFragment instance gets its dependencies
 * filled in.
 */
package evdanix.awl.tv.channel;

public interface ChannelAccessFragment_GeneratedInjector {
  void injectChannelAccessFragment(ChannelAccessFragment channelAccessFragment);
}
