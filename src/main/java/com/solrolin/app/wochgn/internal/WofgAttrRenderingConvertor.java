package com.solrolin.app.wochgn.internal;

/**
 * Shows the names behind the codes of the finished goods attribute grid of the work order change, as the work order (WON) shows them.
 */
public class WofgAttrRenderingConvertor extends com.solrolin.app.won.internal.WofgAttrRenderingConvertor {
}
