/*
 * Socket factory that builds a TLS context over one trust manager, works out a protocol list once
 * in the constructor, and forces that list onto each socket created by any createSocket overload.
 * Cipher suites come unchanged from the underlying factory.
 */
package com.network.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSLSocketFactory over the given trust manager that turns on every TLS 1.1+ version the platform
 * supports (older Android ships them disabled) and leaves SSLv3 off.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    private final SSLSocketFactory delegate;
    private final String[] protocols;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            // Null key managers mean no client certificate is offered, and the null random source
            // lets the platform choose its default.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            delegate = context.getSocketFactory();
            // An unconnected probe socket is made only to read the supported protocol names, and
            // it is closed right after.
            SSLSocket socket = (SSLSocket) delegate.createSocket();
            List<String> enabled = new ArrayList<>();
            for (String protocol : socket.getSupportedProtocols()) {
                // Drops any name containing "SSL" in any case, such as SSLv3, and the exact name
                // "TLSv1"; names like TLSv1.1 and TLSv1.2 stay.
                if (!protocol.toUpperCase().contains("SSL") && !protocol.equals("TLSv1")) {
                    enabled.add(protocol);
                }
            }
            socket.close();
            protocols = enabled.toArray(new String[0]);
        } catch (GeneralSecurityException | IOException e) {
            // Any setup failure is rethrown unchecked, so constructing this factory can throw
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private Socket upgrade(Socket socket) {
        // Sockets that are not SSL sockets, and every socket when no protocol survived the filter,
        // are returned with their default protocols.
        if (socket instanceof SSLSocket && protocols.length > 0) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        return socket;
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
    public Socket createSocket() throws IOException {
        return upgrade(delegate.createSocket());
    }

    /**
     * A TLS socket layered over an existing connection gets the same protocol list.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return upgrade(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgrade(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgrade(delegate.createSocket(address, port, localAddress, localPort));
    }
}
