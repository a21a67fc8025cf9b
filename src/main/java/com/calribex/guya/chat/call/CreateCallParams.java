/*
 * Holds the three values sent as the JSON body of the call-create request that
 * CallNetUtils.requestChannel builds.
 */
package com.calribex.guya.chat.call;

public class CreateCallParams {

    /**
     * Boxed types are used, so each value may be null.
     */
    private Integer callType;

    private Integer callerRole;

    private Long calleeId;

    public CreateCallParams(Integer callType, Integer callerRole, Long calleeId){
        this.callType=callType;
        this.callerRole=callerRole;
        this.calleeId = calleeId;
    }
    public Integer getCallerRole() {
        return callerRole;
    }

    public void setCallerRole(Integer callerRole) {
        this.callerRole = callerRole;
    }

    public Long getCalleeId() {
        return calleeId;
    }

    public void setCalleeId(Long calleeId) {
        this.calleeId = calleeId;
    }


    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }
}
