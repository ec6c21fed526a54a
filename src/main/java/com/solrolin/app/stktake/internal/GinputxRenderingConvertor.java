package com.solrolin.app.stktake.internal;

/**
 * Shows the names behind the codes of the stock take input grid, as the general input grid
 * (GINPUTX) does.
 */
public class GinputxRenderingConvertor extends com.solrolin.app.ginputx.internal.GinputxRenderingConvertor {
}
