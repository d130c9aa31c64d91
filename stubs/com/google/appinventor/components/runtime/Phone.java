package com.google.appinventor.components.runtime;

import com.sun.net.httpserver.HttpServer;
import io.zaldatec.lehtiniemi85.Podcast.Screen1;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the phone that runs the app: it serves the file named by its argument on 127.0.0.1,
 * creates Screen1, has Web2 ask for that address as the user would, prints the screen's globals and
 * stops.
 */
public class Phone {
    public static void main(String[] args) throws Throwable {
        HttpServer server = serve(Files.readAllBytes(Path.of(args[0])));
        try {
            Screen1 screen = new Screen1();
            screen.Web2.Url("http://127.0.0.1:" + server.getAddress().getPort() + "/" + args[0]);
            screen.Web2.Get();
            for (String global : new String[]{"feed", "titles", "urls"}) {
                System.out.println(global + ": " + screen.globals.get(global));
            }
        } finally {
            server.stop(0);
        }
    }

    /** Serves file at every address of a free port on 127.0.0.1. */
    public static HttpServer serve(byte[] file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            exchange.close();
        });
        server.start();
        return server;
    }
}
