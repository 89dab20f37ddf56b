package com.autonavi.tbt;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import org.apache.http.entity.ByteArrayEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TbtTest {
	HttpServer server;
	String base;

	interface Body {
		void run() throws Exception;
	}

	@Before
	public void start() throws Exception {
		// Echoes method|query|header X|content type|body; path /404 answers 404.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			byte[] out = (x.getRequestMethod() + "|" + x.getRequestURI().getRawQuery() + "|"
					+ x.getRequestHeaders().getFirst("X") + "|" + x.getRequestHeaders().getFirst("Content-Type")
					+ "|" + new String(x.getRequestBody().readAllBytes())).getBytes();
			// The length is sent with the headers, so the client reads exactly out.length bytes.
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/404") ? 404 : 200, out.length);
			x.getResponseBody().write(out);
			x.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	Request request(String path) {
		Request r = new Request();
		r.url = base + path;
		return r;
	}

	ThreadTask task(Body body) {
		return new ThreadTask() {
			public void runTask() {
				// Exceptions are dropped inside runTask, so ThreadTask.run reaches its finally
				// block normally.
				try {
					body.run();
				} catch (Exception e) {
				}
			}
		};
	}

	void drain(TaskManager tm) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		tm.execute(task(done::countDown));
		assertTrue(done.await(5, SECONDS));
	}

	@Test
	public void getAndSendReturnTheBody() throws Exception {
		RequestExecutor ex = RequestExecutor.getInstance(false);
		Request r = request("/e");
		r.params = Map.of("q", "a b");
		r.headers = Map.of("X", "h");
		// GET puts params in the query with form encoding, so the space becomes '+'. There is no
		// body and no content type.
		assertEquals("GET|q=a+b|h|null|", new String(ex.get(r)));
		// With no entity, send posts the params as a UTF-8 form body.
		assertEquals("POST|null|h|application/x-www-form-urlencoded; charset=UTF-8|q=a+b", new String(ex.send(r)));
		r.entity = new ByteArrayEntity("raw".getBytes());
		// A set entity replaces the form body, and this ByteArrayEntity carries no content type.
		assertEquals("POST|null|h|null|raw", new String(ex.send(r)));
	}

	@Test
	public void failuresGiveNullOrThrow() throws Exception {
		RequestExecutor ex = RequestExecutor.getInstance(false);
		assertNull(ex.get(request("/404")));
		assertNull(ex.send(request("/404")));
		HttpRequester pooled = new HttpRequester(1000, 1000, null, true); // two connections a route
		// Each call gets a 404 through a pool of two connections a route, so the third call also
		// needs a connection the earlier failures no longer hold. Every message must end with the
		// status.
		for (int k = 0; k < 3; k++)
			assertTrue(assertThrows(RequestException.class, () -> pooled.get(base + "/404", null, null)).getMessage().endsWith("404"));
		assertThrows(RequestException.class, () -> ex.get(null));
		Request empty = new Request();
		empty.url = "";
		assertThrows(RequestException.class, () -> ex.send(empty));
	}

	@Test
	public void poolRunsUntracksCancelsAndPerformsNetworkTasks() throws Exception {
		TaskManager.destroy();
		TaskManager tm = TaskManager.getInstance(1);
		CountDownLatch gate = new CountDownLatch(1);
		AtomicInteger runs = new AtomicInteger();
		ThreadTask a = task(() -> {
			runs.incrementAndGet();
			gate.await();
		});
		tm.execute(a);
		// The same task is queued again while it is still running. runs must stay 1, so a task
		// already tracked does not run twice.
		tm.execute(a);
		gate.countDown();
		drain(tm);
		assertEquals(1, runs.get());
		// After drain the task has ended and been untracked, so queuing it again runs it a second
		// time.
		tm.execute(a);
		drain(tm);
		assertEquals(2, runs.get());

		CountDownLatch started = new CountDownLatch(1), interrupted = new CountDownLatch(1);
		tm.execute(task(() -> {
			started.countDown();
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				interrupted.countDown();
			}
		}));
		// Queued behind the sleeping task on the single thread. destroy must drop it, so runs
		// stays 2.
		tm.execute(a);
		assertTrue(started.await(5, SECONDS));
		// destroy is expected to interrupt the running task, which releases the interrupted latch.
		TaskManager.destroy();
		assertTrue(interrupted.await(5, SECONDS));
		// Waits so that, if the dropped task did run, its count would show.
		Thread.sleep(200);
		assertEquals(2, runs.get());

		CompletableFuture<byte[]> got = new CompletableFuture<>(), posted = new CompletableFuture<>();
		// destroy ended the previous pool, so a new one is taken for the network tasks.
		tm = TaskManager.getInstance(1);
		// NetworkTask hands the response body to its first argument. In these calls, 0 in the
		// fourth position gives a GET and 1 gives a POST with the given content type and body.
		tm.execute(new NetworkTask(got::complete, null, base + "/n", 0, null, 0, 0, null, 0));
		tm.execute(new NetworkTask(posted::complete, null, base + "/n", 1, "text/plain", 0, 0, "hi".getBytes(), 0));
		assertEquals("GET|null|null|null|", new String(got.get(5, SECONDS)));
		assertEquals("POST|null|null|text/plain|hi", new String(posted.get(5, SECONDS)));
	}
}
