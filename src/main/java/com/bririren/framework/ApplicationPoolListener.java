/*
 * Three callbacks, each handed the Application concerned: one for opening, one for closing and one
 * for activation.
 */
package com.bririren.framework;

public interface ApplicationPoolListener {

    public void applicationOpened(Application application);

    public void applicationClosed(Application application);

    public void applicationActivated(Application application);
}
