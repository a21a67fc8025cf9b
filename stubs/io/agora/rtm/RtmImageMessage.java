// Stand-in for Agora RTM 1.x io.agora.rtm.RtmImageMessage: named by RtmClientListener only; this stand-in never sends one.
package io.agora.rtm;

public class RtmImageMessage {
}
