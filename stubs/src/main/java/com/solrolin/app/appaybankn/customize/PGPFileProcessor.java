// Stand-in for the OpenPGP encryption of bank upload files (the bank's public-key encryption
// service); no OpenPGP library is on the class path, so no encrypted copy is written.
package com.solrolin.app.appaybankn.customize;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the file names and key the bank file export sets; encrypt() reports that no encrypted
 * file was produced.
 */
public class PGPFileProcessor {

    private static final Log LOG = LogFactory.getLog(PGPFileProcessor.class);

    private String inputFileName;
    private String outputFileName;
    private String passphrase;
    private String publicKeyFileName;

    public boolean encrypt() {
        LOG.info("PGP encryption is not available in this build; " + inputFileName + " was not encrypted to " + outputFileName
                + " (public key " + publicKeyFileName + ")");
        return false;
    }

    public String getInputFileName() {
        return inputFileName;
    }

    public void setInputFileName(String inputFileName) {
        this.inputFileName = inputFileName;
    }

    public String getOutputFileName() {
        return outputFileName;
    }

    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public String getPublicKeyFileName() {
        return publicKeyFileName;
    }

    public void setPublicKeyFileName(String publicKeyFileName) {
        this.publicKeyFileName = publicKeyFileName;
    }
}
