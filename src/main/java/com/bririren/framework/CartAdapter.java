package com.bririren.framework;

import java.util.List;

/**
 * Functions of a cart the client carries out itself; each returns whether it was done. The cart
 * view offers a button for each.
 */
public interface CartAdapter {

    /**
     * Copies the whole cart into the destination.
     */
    public boolean customCopy();

    /**
     * Empties the cart.
     */
    public boolean customPurge();

    /**
     * Saves the given cart rows.
     */
    public boolean customSave(List<Object> objects);

    /**
     * Imports rows into the cart.
     */
    public boolean customImport();
}
