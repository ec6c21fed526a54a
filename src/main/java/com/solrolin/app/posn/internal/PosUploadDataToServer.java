package com.solrolin.app.posn.internal;

/**
 * The POSN name of the shared POS upload queue; all its members are those of
 * {@link com.bririren.posutl.PosUploadDataToServer}.
 */
public class PosUploadDataToServer extends com.bririren.posutl.PosUploadDataToServer {

    protected PosUploadDataToServer() {
    }
}
