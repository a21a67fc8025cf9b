// Stand-in for Agora RTM 1.x io.agora.rtm.RtmFileMessage: named by RtmClientListener only; this stand-in never sends one.
package io.agora.rtm;

public class RtmFileMessage {
}
