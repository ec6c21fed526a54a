/*
 * Configures the shared lookup so a change of truckId reads NAME from TRUCKMAS into the row's
 * truckName.
 */
package com.solrolin.app.trucknoten;

/**
 * Fires when the truck of a truck note changes: the note shows the truck's name.
 */
public class CustomizeTruckIdAutomator extends LookupAutomator {

    public CustomizeTruckIdAutomator() {
        super("truckId", "SELECT NAME FROM TRUCKMAS WHERE TRUCK_ID = ?", new String[]{"NAME"}, new String[]{"truckName"});
    }
}
