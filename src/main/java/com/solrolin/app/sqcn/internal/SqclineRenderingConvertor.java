package com.solrolin.app.sqcn.internal;

/**
 * Shows the names behind the codes of the quality check line grids of the transfer dialogs.
 */
public class SqclineRenderingConvertor extends com.solrolin.app.sinvn.internal.DocumentLineRenderingConvertor {
}
