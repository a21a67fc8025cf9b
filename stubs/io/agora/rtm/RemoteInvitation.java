// Stand-in for Agora RTM 1.x io.agora.rtm.RemoteInvitation: a call invitation this user receives.
package io.agora.rtm;

/**
 * Has no setResponse, getResponse or getState here, unlike the SDK.
 */
public class RemoteInvitation {
    private final String callerId;
    private final String channelId;
    private final String content;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }
}
