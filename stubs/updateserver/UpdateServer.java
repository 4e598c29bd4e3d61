// Stand-in for the vendor's update server: answers /phoshop/phoshop_verinfo.jsp with the latest
// version code it is given, as the first line of the body. The app reaches it through the JVM's
// http.proxyHost / http.proxyPort settings pointing at 127.0.0.1.
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class UpdateServer {

	private final HttpServer m_server;

	public UpdateServer(final int nLatestVersion) throws IOException {
		m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		m_server.createContext("/phoshop/phoshop_verinfo.jsp", exchange -> {
			byte[] body = (nLatestVersion + "\n").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		m_server.start();
	}

	public int getPort() {
		return m_server.getAddress().getPort();
	}

	public void stop() {
		m_server.stop(0);
	}
}
