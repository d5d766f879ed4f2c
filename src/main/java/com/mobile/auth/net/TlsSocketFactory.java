/*
 * Wraps another SSLSocketFactory so that every SSL socket it creates has only TLSv1.1 and TLSv1.2
 * enabled. Each createSocket overload delegates to the wrapped factory and then passes the result
 * through enableProtocols, while cipher suite queries are forwarded unchanged. IOExceptions from
 * the delegate propagate to the caller; any other error is sent to ExceptionProcessor and the
 * method returns null.
 */
package com.mobile.auth.net;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket类封装,设置Socket连接类型.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Factory that actually builds the sockets; its protocol settings are overridden on each
     * socket it returns.
     */
    public final SSLSocketFactory delegate;
    /**
     * Shared by every socket; setEnabledProtocols requires each name to be supported by the
     * socket, otherwise it throws.
     */
    private static final String[] ENABLED_PROTOCOLS = new String[]{"TLSv1.1", "TLSv1.2"};

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Non-SSL sockets are returned untouched. If the socket refuses the protocol list, the error
     * goes to ExceptionProcessor and null is returned in place of the socket, so callers receive
     * null rather than a socket with default protocols.
     */
    private static Socket enableProtocols(Socket socket) {
        try {
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
            }
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        String[] cipherSuites;
        try {
            cipherSuites = this.delegate.getDefaultCipherSuites();
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            cipherSuites = null;
        }
        return cipherSuites;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        String[] cipherSuites;
        try {
            cipherSuites = this.delegate.getSupportedCipherSuites();
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            cipherSuites = null;
        }
        return cipherSuites;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket layeredSocket;
        try {
            layeredSocket = enableProtocols(this.delegate.createSocket(socket, host, port, autoClose));
        } catch (IOException e) {
            throw e;
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            layeredSocket = null;
        }
        return layeredSocket;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(inetAddress, port, localAddress, localPort));
        } catch (IOException e) {
            throw e;
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(inetAddress, port));
        } catch (IOException e) {
            throw e;
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(host, port, localAddress, localPort));
        } catch (IOException e) {
            throw e;
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(host, port));
        } catch (IOException e) {
            throw e;
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }
}
