/*
 * A private constructor keeps other classes from creating it; it only inherits XposSysUtility's
 * members.
 */
package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.XposSysUtility;

/**
 * Operating-system helpers ({@link XposSysUtility}) under the ZPOS name.
 */
public class ZposSysUtility extends XposSysUtility {

    private ZposSysUtility() {
    }
}
