/*
 * Callback contract with six no-argument actions: generating an Rfq or Po, viewing their
 * generation logs, and allocating.
 */
package com.solrolin.epbtls.internal;

public interface BackToBackFunctionMenuListener {

    public void generateRfq();

    public void viewRfqGenerationLog();

    public void allocate();

    public void generatePo();

    public void viewPoGenerationLog();

    public void allocateDefSupplier();

}
