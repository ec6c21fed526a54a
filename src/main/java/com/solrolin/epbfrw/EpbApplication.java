/*
 * Defines the contract between an application and whoever starts it. The caller sets the
 * application's home through initialize or overWriteApplicationHomeVariable, passes values with
 * setParameters, shows the container from getApplicationView, and reads getOutputs after the
 * application closes. getAppCode comes from Translatable, so the same code also selects the
 * application's label translations.
 */
package com.solrolin.epbfrw;

import java.awt.Container;
import java.util.Map;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * An application of the old face: the shell (or another application) creates it, hands it its
 * home variable and parameters, shows its view, and reads its outputs when it closes.
 */
public interface EpbApplication extends Translatable {

    /**
     * The application code, as in EP_APP.APP_CODE.
     */
    @Override
    String getAppCode();

    /**
     * The view to show: usually the application itself (a JInternalFrame or a dialog).
     */
    Container getApplicationView();

    /**
     * Values passed in by the caller before the view is shown.
     */
    void setParameters(Map<String, Object> parameters);

    /**
     * Values the application hands back to its caller.
     */
    Map<String, Object> getOutputs();

    /**
     * Replaces the home (org, location, user, charset, app code) the application works in.
     */
    void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable);

    /**
     * The home (org, location, user, charset, app code) the application works in; null for an
     * application that does not tell.
     */
    default ApplicationHomeVariable getApplicationHomeVariable() {
        // A caller must handle null here, because any implementation that does not override this
        // default returns null.
        return null;
    }

    /**
     * Sets the application up for the given home before it is shown (applications that take
     * their home this way override it); nothing by default.
     */
    default void initialize(ApplicationHomeVariable applicationHomeVariable) {
    }
}
