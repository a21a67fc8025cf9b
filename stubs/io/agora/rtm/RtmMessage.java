// Stand-in for Agora RTM 1.x io.agora.rtm.RtmMessage: a peer text message.
package io.agora.rtm;

public abstract class RtmMessage {
    public abstract String getText();
}
