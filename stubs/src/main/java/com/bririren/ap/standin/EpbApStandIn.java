/*
 * Stand-in for the application server EPB_AP_WS (and its transfer service), which is not in this
 * source: the program that starts it.
 */
package com.bririren.ap.standin;

import java.io.File;

import javax.xml.ws.Endpoint;

/**
 * Starts the stand-in application server: publishes the EPB_AP endpoint (and, when Setting.xml
 * names one, the transfer service) on the addresses of the client's launch files and keeps
 * running until it is stopped.
 * <p>
 * Usage: {@code java com.bririren.ap.standin.EpbApStandIn [LAUNCH_FOLDER]} - the launch folder is
 * the client's working folder (ap.properties in it, Setting.xml in its parent); default: the
 * current folder.
 */
public final class EpbApStandIn {

    public static void main(String[] args) throws Exception {
        File launchFolder = new File(args.length > 0 ? args[0] : System.getProperty("user.dir")).getAbsoluteFile();
        StandInSettings settings = StandInSettings.read(launchFolder);
        StandInDatabase database = new StandInDatabase(settings.getJdbcUrl(), settings.getJdbcProperties());
        database.prepare();
        Endpoint.publish(settings.getApplicationServerAddress(), new EpbApEndpoint(database));
        System.out.println("EPB_AP stand-in: application server at " + settings.getApplicationServerAddress() + "?wsdl, database " + settings.getJdbcUrl());
        if (settings.getTransferServiceAddress() != null) {
            Endpoint.publish(settings.getTransferServiceAddress(), new EpbTransEndpoint(database, launchFolder));
            System.out.println("EPB_AP stand-in: transfer service at " + settings.getTransferServiceAddress() + "?wsdl");
        }
    }

    private EpbApStandIn() {
    }
}
