/*
 * Starts a local HTTP server that echoes each request's path, then checks the application's Volley
 * queue. getRequestQueue must return one shared queue, and addToRequestQueue must tag requests
 * with StarterApplication.TAG. A request cancelled by that tag must never deliver, while one added
 * after the cancel does.
 */
package com.eltenix.pesni.detskaya_discoteka.application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarterApplicationTest {

  @Test
  public void queueDeliversTaggedRequestsAndCancelsPendingOnes() throws Exception {
    // Port 0 lets the system choose a free port, which is read back when the address is built.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // Echoing the path lets the assertion tell which of the two requests got through.
      byte[] body = exchange.getRequestURI().getPath().getBytes();
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      StarterApplication application = StarterApplication.getInstance();
      assertSame(application.getRequestQueue(), application.getRequestQueue());
      String address = "http://127.0.0.1:" + server.getAddress().getPort();
      List<String> answers = new CopyOnWriteArrayList<>();
      StringRequest cancelled = new StringRequest(address + "/cancelled", answers::add, error -> { });
      application.addToRequestQueue(cancelled);
      assertEquals(StarterApplication.TAG, cancelled.getTag());
      // Cancels everything carrying the tag, which at this point is only the first request.
      application.getRequestQueue().cancelAll(StarterApplication.TAG);
      application.addToRequestQueue(new StringRequest(address + "/song", answers::add, error -> { }));
      // Waits for the answer, then a little longer in case the cancelled one arrives too.
      for (int i = 0; i < 100 && answers.size() < 2 && (answers.isEmpty() || i < 5); i++) {
        // The loop runs at most 100 rounds of 50 ms; once an answer arrives it goes on only while
        // i is below 5, so an answer in round 1 waits until round 5, while one in round 20 ends
        // the loop at once.
        Thread.sleep(50);
        // Idling the main looper lets Volley's response delivery run on it.
        shadowOf(Looper.getMainLooper()).idle();
      }
      // Exactly one answer is expected, and it is the second request's path.
      assertEquals(List.of("/song"), answers);
    } finally {
      server.stop(0);
    }
  }
}
