/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: a refused request.
 */
package com.bririren.ap.standin;

/**
 * A request the stand-in refuses, with the message ID and text the client shows
 * (ReturnValueManager msgID/msg, or the business response code/message of a procedure call).
 */
final class StandInException extends Exception {

    static final String NOT_FOUND = "EPB_AP-NOT_FOUND";
    static final String RECORD_CHANGED = "EPB_AP-RECORD_CHANGED";
    static final String CHECKED_OUT = "EPB_AP-CHECKED_OUT";
    static final String INVALID_REQUEST = "EPB_AP-INVALID_REQUEST";
    static final String LOGIN_FAILED = "EPB_AP-LOGIN_FAILED";
    static final String SITE_CHECK_FAILED = "EPB_AP-SITE_CHECK_FAILED";
    static final String INVALID_STATUS = "EPB_AP-INVALID_STATUS";
    static final String NOT_AVAILABLE = "EPB_AP-NOT_AVAILABLE";
    static final String DATABASE_ERROR = "EPB_AP-DATABASE_ERROR";

    private final String msgId;

    StandInException(String msgId, String message) {
        super(message);
        this.msgId = msgId;
    }

    String getMsgId() {
        return msgId;
    }

    static StandInException notAvailable(String operation) {
        return new StandInException(NOT_AVAILABLE, operation + " is not available on this application server (stand-in)");
    }
}
