// Stand-in for Agora RTM 1.x io.agora.rtm.RtmChannel: the app keeps a field of this type but never joins a channel.
package io.agora.rtm;

public abstract class RtmChannel {
    public abstract void leave(ResultCallback<Void> callback);
}
