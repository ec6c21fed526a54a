/*
 * Wraps the platform's default SSL socket factory. Every createSocket overload asks the delegate
 * for a socket and passes it through restrict, which narrows its enabled protocols. The
 * cipher-suite queries go to the delegate unchanged. The delegate is fetched once, in the
 * constructor, and serves every socket this factory makes.
 */
package com.bririren.epbcrm.utl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSL socket factory whose sockets speak TLS 1.2 or 1.3 only (the voucher services refuse older
 * protocols); certificates are checked as by the default factory.
 */
public class TLSSocketConnectionFactory extends SSLSocketFactory {

    private static final String[] PROTOCOLS = {"TLSv1.3", "TLSv1.2"};

    private final SSLSocketFactory delegate;

    public TLSSocketConnectionFactory() {
        try {
            // SSLContext.getDefault throws a checked exception when no default context can be
            // built. It is rethrown unchecked, so the constructor declares no exception.
            this.delegate = SSLContext.getDefault().getSocketFactory();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an already connected socket. autoClose decides whether
        // closing the SSL socket also closes the underlying one.
        return restrict(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return restrict(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return restrict(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return restrict(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return restrict(delegate.createSocket(address, port, localAddress, localPort));
    }

    private static Socket restrict(Socket socket) {
        if (socket instanceof SSLSocket) {
            final SSLSocket sslSocket = (SSLSocket) socket;
            final List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            final List<String> enabled = new ArrayList<String>();
            // Keeps the order of PROTOCOLS and drops whatever this runtime does not support.
            // Example: a runtime without TLSv1.3 ends up with only TLSv1.2 enabled.
            for (String protocol : PROTOCOLS) {
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            // When the runtime supports neither protocol, the socket keeps the protocols the
            // delegate enabled and is not left with none. A socket that is not an SSLSocket passes
            // through untouched.
            if (!enabled.isEmpty()) {
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }
}
