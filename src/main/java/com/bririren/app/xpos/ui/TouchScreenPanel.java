/*
 * A subclass that adds only a serialVersionUID, so all behaviour comes from the POSN panel.
 */
package com.bririren.app.xpos.ui;

/**
 * The on-screen number pad of the POS dialogs ({@link com.solrolin.app.posn.ui.TouchScreenPanel})
 * under the XPOS name.
 */
public class TouchScreenPanel extends com.solrolin.app.posn.ui.TouchScreenPanel {

    private static final long serialVersionUID = 1L;
}
