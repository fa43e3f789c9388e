/*
 * Holds helpers that JobDetailsActivityTest also uses. startServer runs the jobs server in a child
 * JVM, launch builds the activity and pumps the main looper until the task's dialog closes, and
 * rows reads the RecyclerView's visible text. start chains the three and destroys the server in
 * finally, so the port is freed even when a step throws.
 */
package com.technomentor.jobsinghana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: starts the stand-in jobs server, launches the app's launcher screen under
 * Robolectric, the host here, and prints the rows that it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class Host {

    @Test
    public void start() throws Exception {
        Process server = startServer();
        try {
            // A null id reaches the server as the text null, which matches no job id, so every job
            // is listed.
            for (String row : rows(launch(null))) {
                System.out.println(row);
            }
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    /** Runs stubs/JobsServer.java and waits for the line that says it is ready. */
    static Process startServer() throws Exception {
        // Uses the running JDK's java launcher to run a single source file. The path is relative,
        // so the working directory must be the project root.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/JobsServer.java")
                .redirectErrorStream(true).start();
        // Blocks until the server prints its first line and echoes it, so the app's request cannot
        // arrive before the server listens.
        System.out.println(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
        return server;
    }

    /** Launches JobDetailsActivity with the "Id" extra and waits until its Loading dialog is gone. */
    static JobDetailsActivity launch(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("Id", id);
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The fetch runs on a real background thread, so the loop sleeps and idles the main looper
        // to deliver onPostExecute. It gives up after 500 rounds of 10 ms, about five seconds, and
        // returns anyway.
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The rows on the screen, each as its visible texts. */
    static List<String> rows(JobDetailsActivity activity) {
        // Runs pending main-thread work before the list's children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_related);
        List<String> rows = new ArrayList<>();
        // Only children the RecyclerView has laid out are counted, which is why these tests ask
        // for an 800dp-high screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts puts " | " before every text, so substring(3) drops the leading separator.
            rows.add(texts(list.getChildAt(i)).substring(3));
        }
        return rows;
    }

    private static String texts(View view) {
        // Hidden or GONE views add nothing, so a row whose N/A lines are hidden shows fewer
        // fields.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return " | " + ((TextView) view).getText();
        }
        String texts = "";
        // Children are joined depth-first in layout order, which fixes the order of the fields in
        // each row.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
