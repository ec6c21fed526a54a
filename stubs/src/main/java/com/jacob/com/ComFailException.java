// Stand-in for JACOB's ComFailException (a failed COM call; Windows COM automation), thrown by
// the other stand-ins of this package because there is no COM here.
package com.jacob.com;

public class ComFailException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ComFailException(String message) {
        super(message);
    }
}
