/*
 * Installs itself as the JVM's default proxy selector while it is open, sending every URI to a
 * SOCKS proxy on a local port where nothing listens. Each failure reported back counts down a
 * latch, so a test can wait until the app has tried a known number of connections. close puts back
 * the selector that was the default at construction.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Puts the outside servers out of reach: every connection goes through a proxy that is not there. */
final class NetworkDown extends ProxySelector implements AutoCloseable {
    private final ProxySelector original = ProxySelector.getDefault();
    private final CountDownLatch failed;
    private final Proxy nowhere;

    /** Connections: how many failed connections awaitFailure waits for. */
    NetworkDown(int connections) throws IOException {
        failed = new CountDownLatch(connections);
        int closedPort;
        // Binding to port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        nowhere = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", closedPort));
        ProxySelector.setDefault(this);
    }

    @Override
    public List<Proxy> select(URI uri) {
        return List.of(nowhere);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
        // Code that connects calls this when its chosen proxy fails, so each refused attempt
        // counts down once.
        failed.countDown();
    }

    /** Waits until that many connections have failed. */
    void awaitFailure() throws InterruptedException {
        if (!failed.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("fewer connections were tried");
        }
    }

    @Override
    public void close() {
        ProxySelector.setDefault(original);
    }
}
