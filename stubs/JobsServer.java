// Stand-in for the app's jobs server, which can't be had here. Run from the project's root as
// `java stubs/JobsServer.java`: on localhost:8088 it answers GET /related?id=N with
// {"JOBS_APP":[...]}, every job of stubs/jobs.tsv but job N.

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.StringJoiner;

public class JobsServer {
    /** The JSON keys of the columns of stubs/jobs.tsv, in order. */
    static final String[] KEYS = {"id", "job_name", "job_company_name", "job_date", "job_designation", "job_city", "job_salary"};

    public static void main(String[] args) throws Exception {
        List<String> jobs = Files.readAllLines(Paths.get("stubs/jobs.tsv"), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8088), 0);
        server.createContext("/related", exchange -> {
            String id = exchange.getRequestURI().getQuery().replaceFirst("^id=", "");
            StringJoiner related = new StringJoiner(",", "{\"JOBS_APP\":[", "]}");
            for (String job : jobs) {
                String[] values = job.split("\t");
                if (values[0].equals(id)) {
                    continue;
                }
                StringJoiner object = new StringJoiner(",", "{", "}");
                for (int i = 0; i < KEYS.length; i++) {
                    object.add("\"" + KEYS[i] + "\":\"" + values[i].replace("\"", "\\\"") + "\"");
                }
                related.add(object.toString());
            }
            byte[] body = related.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Jobs server ready on http://localhost:8088/");
    }
}
