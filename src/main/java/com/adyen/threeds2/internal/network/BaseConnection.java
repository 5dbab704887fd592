/*
 * Opens HTTP connections for this package and gives every HTTPS one a single shared socket
 * factory, created once when the class loads. Non-HTTPS connections are passed to the subclass's
 * prepareConnection, while HTTPS connections are returned without that call.
 */
package com.adyen.threeds2.internal.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import encoded.strings.table.StringTable;

abstract class BaseConnection
{
    private static final SSLSocketFactory sslSocketFactory;

    static
    {
        try {

            sslSocketFactory = new TlsSocketFactory();

        }
        catch (NoSuchAlgorithmException | KeyManagementException ex) {

            // A static initializer can't throw checked exceptions, so they are wrapped. The class
            // then fails to load, and any later use of it fails as well.
            throw new RuntimeException(StringTable.get(16), ex);
        }
    }

    HttpURLConnection openConnection2(String url) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

        // HTTPS connections get the protocol-restricted socket factory; others go to the subclass
        if (connection instanceof HttpsURLConnection) {

            HttpsURLConnection conn = (HttpsURLConnection) connection;

            conn.setSSLSocketFactory(sslSocketFactory);

            return conn;
        }

        return prepareConnection(connection);
    }

    abstract HttpURLConnection prepareConnection(HttpURLConnection connection);
}
