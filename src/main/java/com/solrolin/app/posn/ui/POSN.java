package com.solrolin.app.posn.ui;

/**
 * The POSN application ({@link com.bririren.app.posn.POSN}) under the name of the POSN screens'
 * package, where their messages are kept.
 */
public class POSN extends com.bririren.app.posn.POSN {

    private static final long serialVersionUID = 1L;
}
