// Part of the replacement server that stands in for the app's backend (stubs/server): start, stop, main.
package com.garvolia.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's backend: a plain HTTP server on 127.0.0.1 whose state lives in
 * memory, seeded from seed.json. Run it as a process ({@code main}, port as the argument, 8089
 * by default; it prints {@code LISTENING http://127.0.0.1:<port>/}) or in-process from tests:
 * {@code StubServer server = StubServer.start(0); server.baseUrl(); server.state(); server.stop();}
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;

    private StubServer(HttpServer http, ExecutorService executor, State state) {
        this.http = http;
        this.executor = executor;
        this.state = state;
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        State state = State.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Router router = new Router(state);
        AccountHandlers.register(router, state);
        CatalogHandlers.register(router, state);
        UtilityHandlers.register(router, state);
        DealerHandlers.register(router, state);
        InventoryHandlers.register(router, state);
        CreditHandlers.register(router, state);
        PageHandlers.register(router, state);
        http.createContext("/", router);
        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        return new StubServer(http, executor, state);
    }

    /** The base URL the app is pointed at, ending in "/": http://127.0.0.1:<port>/ */
    public String baseUrl() {
        return state.baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the server stored (accounts, leads, applications, ...), for tests to check. */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        StubServer server = start(port);
        System.out.println("LISTENING " + server.baseUrl());
        System.out.flush();
    }
}
