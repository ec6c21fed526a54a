/*
 * Exposes the wrapped convertor, which an implementation may leave null.
 */
package com.solrolin.epbdtm.view;

/**
 * A convertor that wraps another one and may hand a value on to it.
 */
public interface EmbeddableRenderingConvertor extends RenderingConvertor {

    RenderingConvertor getEmbeddedRenderingConvertor();
}
