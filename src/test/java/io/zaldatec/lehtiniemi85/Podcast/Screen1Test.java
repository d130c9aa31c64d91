/*
 * JUnit tests that drive Screen1 by calling dispatchEvent with a GotText argument array, or by
 * fetching from a local server made by Phone.serve, and then read the results from screen.globals.
 * feed and episode build the RSS text that the handlers split, and assertLoaded compares both
 * episode lists at once.
 */
package io.zaldatec.lehtiniemi85.Podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.Phone;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import org.junit.Test;

public class Screen1Test {
    /**
     * JUnit builds a new test object for each test, so each test has its own screen with fresh
     * globals.
     */
    final Screen1 screen = new Screen1();

    /**
     * feed("A") gives "<rss><channel><title>Show</title><item>A</item></channel></rss>"; the
     * channel title sits before the first item, in the piece the handler skips.
     */
    static String feed(String... items) {
        StringBuilder text = new StringBuilder("<rss><channel><title>Show</title>");
        for (String item : items) {
            text.append("<item>").append(item).append("</item>");
        }
        return text.append("</channel></rss>").toString();
    }

    static String episode(String title, String enclosure) {
        return "<title>" + title + "</title>" + enclosure;
    }

    /**
     * Only index 0, the url, and index 3, the content, reach the handler; 200 and "text/xml" only
     * fill the other places.
     */
    void web1GotText(String url, String content) throws Throwable {
        screen.dispatchEvent(screen.Web1, "Web1", "GotText", new Object[]{url, 200, "text/xml", content});
    }

    void assertLoaded(List<String> titles, List<String> urls) {
        assertEquals(titles, screen.globals.get("titles"));
        assertEquals(urls, screen.globals.get("urls"));
    }

    @Test
    public void loadsEpisodesInOrderAndASecondFeedReplacesThem() throws Throwable {
        // Web1's Url is set to the address the responses come from, which the handler's url check
        // is expected to accept.
        screen.Web1.Url("http://host/feed");
        web1GotText("http://host/feed", feed(episode("One", "<enclosure url=\"http://host/1.mp3\"/>"),
                episode("Two", "<enclosure url=\"http://host/2.mp3\"/>")));
        assertLoaded(List.of("One", "Two"), List.of("http://host/1.mp3", "http://host/2.mp3"));
        // The second response on the same screen must replace both lists, not extend them.
        web1GotText("http://host/feed", feed(episode("Three", "<enclosure url=\"http://host/3.mp3\"/>")));
        assertLoaded(List.of("Three"), List.of("http://host/3.mp3"));
    }

    @Test
    public void takesTheAddressInEachOfItsFourForms() throws Throwable {
        screen.Web1.Url("http://host/feed");
        // The address comes first, last after other attributes, after type alone, and in a
        // media:content tag. Each round loads a one-item feed and expects only that round's
        // address.
        String[] enclosures = {"<enclosure url=\"http://a.mp3\" type=\"audio/mpeg\"/>",
                "<enclosure length=\"9\" type=\"audio/mpeg\" url=\"http://b.mp3\"/>",
                "<enclosure type=\"audio/mpeg\" url=\"http://c.mp3\"/>", "<media:content url=\"http://d.mp3\"/>"};
        String[] addresses = {"http://a.mp3", "http://b.mp3", "http://c.mp3", "http://d.mp3"};
        for (int i = 0; i < enclosures.length; i++) {
            web1GotText("http://host/feed", feed(episode("Ep", enclosures[i])));
            assertLoaded(List.of("Ep"), List.of(addresses[i]));
        }
    }

    @Test
    public void aPageWithoutChannelIsNotTaken() throws Throwable {
        // This page has an item but no channel, so the test expects Web2's handler to refuse it
        // and leave the constructor's values in place.
        screen.dispatchEvent(screen.Web2, "Web2", "GotText",
                new Object[]{"http://host/page", 200, "text/html", "<html><item>x</item></html>"});
        assertEquals("", screen.globals.get("feed"));
        assertLoaded(List.of(), List.of());
    }

    @Test
    public void aServedFeedBecomesTheFeedAndIsLoaded() throws Throwable {
        byte[] body = feed(episode("Served", "<enclosure url=\"http://host/s.mp3\"/>")).getBytes();
        // Phone.serve answers every path with body, so /feed is arbitrary. Web2.Get fetches it,
        // and Web2's handler fetches the same address again through Web1; the stub Web dispatches
        // during Get, so the globals are set when Get returns.
        HttpServer server = Phone.serve(body);
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
            screen.Web2.Url(address);
            screen.Web2.Get();
            assertEquals(address, screen.globals.get("feed"));
            assertLoaded(List.of("Served"), List.of("http://host/s.mp3"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void takesOnlyResponsesFromTheFeedOrWeb2sUrl() throws Throwable {
        // Writing the feed global directly sets the feed address without a fetch through Web2.
        screen.globals.put("feed", "http://host/feed");
        web1GotText("http://host/feed", feed(episode("Feed", "<enclosure url=\"http://host/f.mp3\"/>")));
        assertLoaded(List.of("Feed"), List.of("http://host/f.mp3"));
        screen.Web2.Url("http://host/asked");
        web1GotText("http://host/asked", feed(episode("Asked", "<enclosure url=\"http://host/a.mp3\"/>")));
        assertLoaded(List.of("Asked"), List.of("http://host/a.mp3"));
        // This url is neither the feed nor Web2's Url, so the response is dropped and the previous
        // episodes stay.
        web1GotText("http://host/other", feed(episode("Other", "<enclosure url=\"http://host/o.mp3\"/>")));
        assertLoaded(List.of("Asked"), List.of("http://host/a.mp3"));
    }

    @Test
    public void anItemWithoutTitleSignalsTheMissingIndex() {
        screen.Web1.Url("http://host/feed");
        // An item without <title> makes the item parse ask for item 2 of a one-element list, which
        // the runtime raises as an IllegalStateException carrying that message.
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> web1GotText("http://host/feed", feed("<enclosure url=\"http://host/1.mp3\"/>")));
        assertTrue(error.getMessage(), error.getMessage().contains("item number 2 of a list of length 1"));
    }
}
