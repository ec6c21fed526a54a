package com.bririren.app.xpos.util;

public class EpbPosAuditTrack {
}
