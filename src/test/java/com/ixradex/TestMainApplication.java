package com.ixradex;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * Robolectric builds this in place of MainApplication (its "Test" + application name rule), so in
 * every run the stub server is up and the server setting set before the app starts.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        StubServer.start();
        androidUrls();
        super.onCreate();
    }

    /**
     * Android's HttpURLConnection sends a URL's non-ASCII characters (the pay addresses' Chinese
     * names) percent-encoded as UTF-8; the JDK's, which the app uses here, sends them raw and the
     * JDK's server refuses them. This has the JDK's do as Android's, once a JVM.
     */
    private static void androidUrls() {
        try {
            final URL jdk = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    return !"http".equals(protocol) ? null : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL url) throws IOException {
                            StringBuilder b = new StringBuilder();
                            for (byte c : url.toExternalForm().getBytes(StandardCharsets.UTF_8)) {
                                b.append(c > ' ' && c < 127 && c != '"' ? String.valueOf((char) c) : String.format("%%%02X", c & 0xff));
                            }
                            return new URL(jdk, b.toString()).openConnection();
                        }
                    };
                }
            });
        } catch (IOException | Error alreadySet) {
            // set when an earlier test built the app
        }
    }
}
