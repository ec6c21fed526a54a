package com.solrolin.app.wochgn.internal;

/**
 * Shows the names behind the codes of the work order change grids, as the work order (WON) shows them.
 */
public class CustomRenderingConvertor extends com.solrolin.app.won.internal.CustomRenderingConvertor {
}
