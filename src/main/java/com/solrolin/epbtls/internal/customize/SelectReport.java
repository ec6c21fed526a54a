/*
 * Holds one report's code and name as a serializable table row for the report picker, filled from
 * an EpRpt through the setters.
 */
package com.solrolin.epbtls.internal.customize;

import java.io.Serializable;

public class SelectReport implements Serializable {

    private String rptCode;
    private String name;

    public SelectReport() {

    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
