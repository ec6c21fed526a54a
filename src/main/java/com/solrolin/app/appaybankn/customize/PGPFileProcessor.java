/*
 * Encrypts one file for one OpenPGP recipient. The caller sets the input, output and key file
 * names through the setters, then calls encrypt. encrypt reads the key before it creates the
 * output, then streams the input through nested literal, compressed and encrypted packet writers.
 * The fields are the only shared state, so every name must be set first, and a repeat call
 * overwrites the output.
 */
package com.solrolin.app.appaybankn.customize;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.bcpg.CompressionAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

/**
 * Encrypts the bank upload file with the bank's OpenPGP public key. The input file is written as a
 * literal data packet, ZIP compressed, then encrypted with AES-256 (with integrity packet) for the
 * first encryption key found in the public key file (armored or binary). The output is binary
 * OpenPGP data, as the ".pgp" name the caller gives implies. The passphrase is kept for the caller
 * but is not needed to encrypt with a public key.
 */
public class PGPFileProcessor {

    private static final Log LOG = LogFactory.getLog(PGPFileProcessor.class);

    /**
     * 65536 bytes. It serves as the buffer the encrypted stream writes its packets from and as the
     * copy buffer for the input file.
     */
    private static final int BUFFER_SIZE = 1 << 16;

    private String inputFileName;
    private String outputFileName;
    private String passphrase;
    private String publicKeyFileName;

    /**
     * Writes the encrypted copy of the input file to the output file. Returns false, after logging
     * the cause and removing any partly written output, when the files or the key cannot be used.
     */
    public boolean encrypt() {
        File outputFile = new File(outputFileName);
        // Set only once the key has been read, so a missing or unusable key never deletes an
        // output file left by an earlier run.
        boolean writing = false;
        try {
            PGPPublicKey encryptionKey = readEncryptionKey(publicKeyFileName);
            writing = true;
            // The output is closed before success is logged, so a failure while flushing or
            // closing still reaches the catch and removes the file.
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                writeEncrypted(out, new File(inputFileName), encryptionKey);
            }
            LOG.info("encrypted " + inputFileName + " to " + outputFileName);
            return true;
        } catch (IOException | PGPException | RuntimeException ex) {
            LOG.error("failed to encrypt " + inputFileName + " to " + outputFileName + " with public key " + publicKeyFileName, ex);
            if (writing && outputFile.exists() && !outputFile.delete()) {
                LOG.info("failed to delete incomplete file:" + outputFileName);
            }
            return false;
        }
    }

    public void setInputFileName(String inputFileName) {
        this.inputFileName = inputFileName;
    }

    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public void setPublicKeyFileName(String publicKeyFileName) {
        this.publicKeyFileName = publicKeyFileName;
    }

    /**
     * Returns the first key usable for encryption in the key ring collection of the file.
     */
    private static PGPPublicKey readEncryptionKey(String keyFileName) throws IOException, PGPException {
        if (keyFileName == null || keyFileName.isEmpty()) {
            throw new PGPException("no public key file set");
        }
        // getDecoderStream checks the first bytes and strips ASCII armor when present, so one path
        // reads both armored and binary key files.
        try (InputStream in = PGPUtil.getDecoderStream(new BufferedInputStream(new FileInputStream(keyFileName)))) {
            PGPPublicKeyRingCollection rings = new PGPPublicKeyRingCollection(in, new BcKeyFingerprintCalculator());
            Iterator<PGPPublicKeyRing> ringIterator = rings.getKeyRings();
            // Rings are walked in file order and keys in the order each ring returns them, so the
            // first key for which isEncryptionKey is true wins. For example, a DSA primary key is
            // skipped and its ElGamal subkey is returned.
            while (ringIterator.hasNext()) {
                Iterator<PGPPublicKey> keyIterator = ringIterator.next().getPublicKeys();
                while (keyIterator.hasNext()) {
                    PGPPublicKey key = keyIterator.next();
                    if (key.isEncryptionKey()) {
                        return key;
                    }
                }
            }
        }
        throw new PGPException("no encryption key found in " + keyFileName);
    }

    /**
     * Writes the file as literal data, compressed with ZIP and encrypted for the key, to out.
     */
    private static void writeEncrypted(OutputStream out, File inputFile, PGPPublicKey encryptionKey) throws IOException, PGPException {
        PGPEncryptedDataGenerator encryptedDataGenerator = new PGPEncryptedDataGenerator(
                new BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setWithIntegrityPacket(true).setSecureRandom(new SecureRandom()));
        // Only one recipient method is added, so the session key is encrypted for this key alone.
        encryptedDataGenerator.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(encryptionKey));
        // Passing a buffer makes the generator write partial-length packets, so the input size
        // need not be known before writing starts.
        try (OutputStream encryptedOut = encryptedDataGenerator.open(out, new byte[BUFFER_SIZE])) {
            PGPCompressedDataGenerator compressedDataGenerator = new PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP);
            // The nested try blocks close the compressed stream before the encrypted one, which
            // finishes the inner packets before the integrity packet and the end of the encrypted
            // data are written.
            try (OutputStream compressedOut = compressedDataGenerator.open(encryptedOut)) {
                // BINARY mode stores the bytes unchanged. The literal packet also records the
                // file's name and modification time.
                PGPUtil.writeFileToLiteralData(compressedOut, PGPLiteralData.BINARY, inputFile, new byte[BUFFER_SIZE]);
            }
        }
    }
}
