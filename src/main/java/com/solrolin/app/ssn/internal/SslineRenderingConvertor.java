package com.solrolin.app.ssn.internal;

/**
 * Shows the names behind the codes of the shipment line grid.
 */
public class SslineRenderingConvertor extends com.solrolin.app.sinvn.internal.DocumentLineRenderingConvertor {
}
