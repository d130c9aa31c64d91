package com.google.appinventor.components.runtime;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Stand-in for the app framework's Web: Get fetches Url over HTTP and hands GotText(url,
 * responseCode, responseType, responseContent) to its form.
 */
public class Web {
    private final Form form;
    private final String name;
    private String url = "";

    public Web(Form form, String name) {
        this.form = form;
        this.name = name;
        form.components.put(name, this);
    }

    public String Url() {
        return url;
    }

    public void Url(String url) {
        this.url = url;
    }

    /**
     * Get here blocks and raises GotText before returning; App Inventor's Web.Get is asynchronous
     * and raises GotText later.
     */
    public void Get() throws Throwable {
        HttpResponse<String> response = HttpClient.newHttpClient()
                .send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
        form.dispatchEvent(this, name, "GotText", new Object[]{url, response.statusCode(),
                response.headers().firstValue("Content-Type").orElse(""), response.body()});
    }
}
