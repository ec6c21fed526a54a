/*
 * A single static slot holds the payment logic; each new SAPAY screen replaces it, and the private
 * constructor prevents instances.
 */
package com.solrolin.app.sapay.internal;

/**
 * State shared by the sales payment screen and its pay dialog: the payment logic of the document
 * being paid (set by the screen when a document is loaded).
 */
public class EpbPosGloabl {

    public static EpbPosLogic epbPoslogic;

    private EpbPosGloabl() {
    }
}
