/*
 * Wraps the socket factory of an SSLContext, which is obtained by a protocol name from the string
 * table and initialized with default keys, trust and randomness. Every call is forwarded to that
 * factory. Each createSocket variant passes its result through applyProtocols, which limits any
 * SSLSocket to the single protocol in the protocols array. Cipher suite queries are answered by
 * the delegate unchanged.
 */
package com.adyen.threeds2.internal.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import encoded.strings.table.StringTable;

final class TlsSocketFactory extends SSLSocketFactory
{
    private final SSLSocketFactory delegate;

    private final String[] protocols;

    TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException
    {
        SSLContext sslContext = SSLContext.getInstance(StringTable.get(47));

        // Passing nulls makes init use the installed providers' default key managers, trust
        // managers and random source.
        sslContext.init(null, null, null);

        this.delegate = sslContext.getSocketFactory();

        // Built once per factory, and then applied to every socket the factory creates.
        this.protocols = new String[]{StringTable.get(48)};
    }

    @Override public String[] getDefaultCipherSuites()
    {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites()
    {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override public Socket createSocket() throws IOException
    {
        // For an unconnected socket, the protocols are set before the caller connects and starts
        // the handshake.
        return this.applyProtocols(this.delegate.createSocket());
    }

    @Override public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        return this.applyProtocols(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override public Socket createSocket(String host, int port) throws IOException
    {
        return this.applyProtocols(this.delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
    {
        return this.applyProtocols(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException
    {
        return this.applyProtocols(this.delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
    {
        return this.applyProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    // Restricts SSL sockets to the configured protocol list
    private Socket applyProtocols(Socket raw)
    {
        // A socket that is not an SSLSocket is returned as is, with no protocol limits.
        if (raw instanceof SSLSocket) {

            ((SSLSocket) raw).setEnabledProtocols(this.protocols);
        }

        return raw;
    }
}
