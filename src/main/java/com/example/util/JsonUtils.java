/*
 * Reads a whole HTTP reply into one string for JobDetailsActivity's background task.
 */
package com.example.util;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class JsonUtils {

    /**
     * Fetches a URL with a GET and returns the reply's body, or null when it can't be read.
     */
    public static String getJSONString(String url) {
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the entire
            // stream as one token, and an empty body gives an empty string.
            scanner.useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            // Connection failures, such as no server listening, end here, and the activity reports
            // a null result as no data.
            return null;
        }
    }
}
