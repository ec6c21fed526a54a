package com.solrolin.app.woclrn.internal;

/**
 * Shows the names behind the codes of the work order clearing line grid.
 */
public class WoclrlineRenderingConvertor extends com.solrolin.app.sinvn.internal.DocumentLineRenderingConvertor {
}
