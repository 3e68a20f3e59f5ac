/*
 * Wraps another SSLSocketFactory so that the SSL sockets it hands out allow only TLS 1.2. Each
 * createSocket overload forwards its arguments to the wrapped factory. If the result is an
 * SSLSocket, it replaces the socket's enabled protocol list with TLSv1.2 alone. Cipher suite
 * queries pass straight through to the wrapped factory.
 */
package com.data.remote.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    /**
     * Shared by all instances and passed to setEnabledProtocols, which throws
     * IllegalArgumentException if the platform does not support a listed protocol.
     */
    private static final String[] enabledProtocols = { "TLSv1.2" };

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Cipher suites are not restricted here; only the protocol version is.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layered form: wraps an already connected socket for host s and port i, and b decides whether
     * closing the result also closes the underlying socket.
     */
    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
        Socket ss = delegate.createSocket(socket, s, i, b);
        // The instanceof check returns any non-SSL socket from the delegate unchanged instead of
        // failing on a cast.
        if (ss instanceof SSLSocket) {
            ((SSLSocket) ss).setEnabledProtocols(enabledProtocols);
        }
        return ss;
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        Socket ss = delegate.createSocket(s, i);
        if (ss instanceof SSLSocket) {
            ((SSLSocket) ss).setEnabledProtocols(enabledProtocols);
        }
        return ss;
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i2) throws IOException, UnknownHostException {
        Socket ss = delegate.createSocket(s, i, inetAddress, i2);
        if (ss instanceof SSLSocket) {
            ((SSLSocket) ss).setEnabledProtocols(enabledProtocols);
        }
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket ss = delegate.createSocket(inetAddress, i);
        if (ss instanceof SSLSocket) {
            ((SSLSocket) ss).setEnabledProtocols(enabledProtocols);
        }
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        Socket ss = delegate.createSocket(inetAddress, i, inetAddress2, i2);
        if (ss instanceof SSLSocket) {
            ((SSLSocket) ss).setEnabledProtocols(enabledProtocols);
        }
        return ss;
    }
}
