/*
 * A one-method callback; the source head bean arrives as a plain Object.
 */
package com.bririren.framework;

import java.util.Date;

/**
 * Advises the document date a copied document should get, given the source document head.
 */
public interface CopyViewDateAdviser {

    public Date adviseCopyDate(Object sourceHeadBean);
}
