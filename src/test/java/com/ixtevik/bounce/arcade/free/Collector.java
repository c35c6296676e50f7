/*
 * Starts the JDK-only HTTP server from stubs as a child java process and feeds its output, line by
 * line, into a queue that tests poll. The constructor blocks until the server's startup line
 * appears, and close kills the process.
 */
package com.ixtevik.bounce.arcade.free;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Runs the analytics collector stand-in, stubs/AnalyticsServer.java, and reads the events it prints. */
public class Collector implements AutoCloseable {

	private final Process process;
	private final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();

	public Collector() throws Exception {
		// Runs in single-file source mode on the JVM running the tests. The path is relative to
		// the working directory, and stderr is merged so server errors land in the queue too.
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AnalyticsServer.java")
				.redirectErrorStream(true).start();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream())).lines().forEach(lines::add));
		// Set as a daemon so a read blocked on the process never keeps the test JVM alive.
		reader.setDaemon(true);
		reader.start();
		// Blocks until the server prints its listening line, or fails after 30 s.
		await("listening");
	}

	/** The first line, within 30 s, that starts with this event's name. */
	public String await(String event) throws InterruptedException {
		// Lines for other events are consumed and dropped. The 30 s timeout restarts after each
		// line, so a stream of unrelated lines can stretch the wait.
		for (String line; (line = lines.poll(30, TimeUnit.SECONDS)) != null; ) {
			if (line.startsWith(event + " ")) {
				return line;
			}
		}
		throw new AssertionError("no " + event + " reached the collector");
	}

	@Override
	public void close() {
		process.destroy();
	}
}
