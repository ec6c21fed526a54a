/*
 * An empty class with no fields or methods, so instances carry no state.
 */
package com.bririren.app.xpos.internal;

public class PoscamBean {
}
