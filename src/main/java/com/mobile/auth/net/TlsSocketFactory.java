package com.mobile.auth.net;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket类封装,设置Socket连接类型.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    /**
     * Every socket this factory creates is limited to these two protocols before it is returned.
     * Non-SSL sockets pass through unchanged.
     */
    private static final String[] ENABLED_PROTOCOLS = new String[]{"TLSv1.1", "TLSv1.2"};

    public TlsSocketFactory(SSLSocketFactory sSLSocketFactory) {
        this.delegate = sSLSocketFactory;
    }

    /**
     * Any failure is reported and yields null instead of an exception, so every createSocket
     * overload can return null.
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
        String[] strArr;
        try {
            strArr = this.delegate.getDefaultCipherSuites();
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            strArr = null;
        }
        return strArr;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        String[] strArr;
        try {
            strArr = this.delegate.getSupportedCipherSuites();
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            strArr = null;
        }
        return strArr;
    }

    @Override
    public final Socket createSocket(Socket socket, String str, int i, boolean z) {
        Socket socket2;
        try {
            socket2 = enableProtocols(this.delegate.createSocket(socket, str, i, z));
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket2 = null;
        }
        return socket2;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(inetAddress, i, inetAddress2, i2));
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i) {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(inetAddress, i));
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(str, i, inetAddress, i2));
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String str, int i) {
        Socket socket;
        try {
            socket = enableProtocols(this.delegate.createSocket(str, i));
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
            socket = null;
        }
        return socket;
    }
}
