// Stand-in for Agora RTM 1.x io.agora.rtm.LocalInvitation: a call invitation this user sends.
package io.agora.rtm;

/**
 * Has no getResponse or getState here, unlike the SDK's invitation.
 */
public class LocalInvitation {
    private final String calleeId;
    private String channelId;
    private String content;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
