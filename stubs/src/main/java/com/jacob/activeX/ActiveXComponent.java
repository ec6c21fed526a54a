// Stand-in for JACOB's ActiveXComponent (Java-COM bridge; Windows COM automation, e.g. of
// Excel.Application). There is no COM here: creating a component fails with ComFailException, so
// the callers take their "no Excel" path (their catch blocks).
package com.jacob.activeX;

import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

public class ActiveXComponent extends Dispatch {

    public ActiveXComponent(String programId) {
        throw new ComFailException("COM automation is not available here: " + programId);
    }

    public Variant getProperty(String propertyName) {
        throw new ComFailException("COM automation is not available here");
    }

    public void setProperty(String propertyName, Variant value) {
        throw new ComFailException("COM automation is not available here");
    }

    public void setProperty(String propertyName, boolean value) {
        throw new ComFailException("COM automation is not available here");
    }

    public Variant invoke(String callAction) {
        throw new ComFailException("COM automation is not available here");
    }
}
