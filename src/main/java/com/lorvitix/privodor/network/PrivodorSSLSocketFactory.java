/*
 * Passes every SSLSocketFactory call straight to the process default factory stored in mDelegate.
 * Cipher-suite queries and all five createSocket forms behave exactly like the default's.
 */
package com.lorvitix.privodor.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory for SSLWebViewClient's https fetches. Every socket comes from the platform's
 * default factory, so certificates are checked as usual.
 */
public class PrivodorSSLSocketFactory extends SSLSocketFactory {

    /**
     * SSLSocketFactory.getDefault() is declared to return a SocketFactory, hence the cast. The
     * default is fetched once per instance.
     */
    private final SSLSocketFactory mDelegate = (SSLSocketFactory) SSLSocketFactory.getDefault();

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layered form: it wraps an existing connected socket to host:port, and autoClose decides
        // whether closing the SSL socket closes that underlying socket too.
        return mDelegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return mDelegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // localHost and localPort bind the local end of the connection.
        return mDelegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return mDelegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return mDelegate.createSocket(address, port, localAddress, localPort);
    }
}
