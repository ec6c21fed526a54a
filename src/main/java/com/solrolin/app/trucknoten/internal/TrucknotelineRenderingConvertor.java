package com.solrolin.app.trucknoten.internal;

/**
 * Shows the names behind the codes of the truck note line grid.
 */
public class TrucknotelineRenderingConvertor extends com.solrolin.app.sinvn.internal.DocumentLineRenderingConvertor {
}
