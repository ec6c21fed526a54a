/*
 * A checked exception whose message is "invalid bar code scanner parameter: " followed by the
 * name, so a null name yields the text "null".
 */
package com.bririren.app.xpos.utl;

/**
 * Thrown when the bar-code scanner cannot be started because a port parameter is missing or not
 * supported; the message names the parameter.
 */
public class BarCodeScannerParameterException extends Exception {

    private static final long serialVersionUID = 1L;

    public BarCodeScannerParameterException(String parameterName) {
        super("invalid bar code scanner parameter: " + parameterName);
    }
}
