// Stand-in for the app's live tracking server (socket.io, which can't be had here): a socket.io
// server on 127.0.0.1 (netty-socketio, which speaks what the app's socket.io-client 1.0 speaks)
// for the tests and the start command. It records the events the app sends and lets a test send
// the booking and cancel messages to a driver's channel.
package stubs.tracking;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tracking server: engine path "/tracking-ws", namespaces "/tracking/driver" (trip locations,
 * event "send"), "/tracking/user" (event "subscribe" {channelId} joins that channel) and
 * "/tracking/default/driver" (driver presence, event "test").
 */
public final class TrackingServer {
    public static final String[] NAMESPACES = {"/tracking/driver", "/tracking/user", "/tracking/default/driver"};
    private static final String[] EVENTS = {"send", "subscribe", "test"};

    /** One event received from the app, its payload as JSON text. */
    public static final class Event {
        public final String namespace;
        public final String event;
        public final String payload;

        Event(String namespace, String event, String payload) {
            this.namespace = namespace;
            this.event = event;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return namespace + " " + event + " " + payload;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final ObjectMapper json = new ObjectMapper();
    private SocketIOServer server;
    private int port;

    /** Starts listening on 127.0.0.1:port (0 = any free port). */
    public synchronized TrackingServer start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setContext("/tracking-ws");
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        server = new SocketIOServer(config);
        for (String name : NAMESPACES) {
            SocketIONamespace namespace = server.addNamespace(name);
            for (String event : EVENTS) {
                namespace.addEventListener(event, Object.class, (client, data, ack) -> {
                    String payload = data instanceof String ? (String) data : json.writeValueAsString(data);
                    synchronized (events) {
                        events.add(new Event(name, event, payload));
                    }
                    if (event.equals("subscribe") && data instanceof Map) {
                        Object channel = ((Map<?, ?>) data).get("channelId");
                        if (channel != null) {
                            client.joinRoom(channel.toString());
                        }
                    }
                });
            }
        }
        server.start();
        this.port = port;
        return this;
    }

    /** "http://127.0.0.1:&lt;port&gt;", the app's tracking address settings. */
    public String getUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** The events received so far, oldest first. */
    public List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The payloads of one namespace and event, oldest first. */
    public List<String> payloads(String namespace, String event) {
        List<String> payloads = new ArrayList<>();
        for (Event e : events()) {
            if (e.namespace.equals(namespace) && e.event.equals(event)) {
                payloads.add(e.payload);
            }
        }
        return payloads;
    }

    /** The number of apps connected to a namespace. */
    public int clients(String namespace) {
        return server.getNamespace(namespace).getAllClients().size();
    }

    /**
     * Sends a message to a driver's channel ("OR-&lt;driverId&gt;") on "/tracking/user", to the
     * apps that subscribed to it: type "booking" for a new passenger, "tripCancel" for a cancel.
     */
    public void sendToChannel(String channelId, String type) {
        Map<String, Object> message = new java.util.LinkedHashMap<>();
        message.put("type", type);
        message.put("channelId", channelId);
        server.getNamespace("/tracking/user").getRoomOperations(channelId).sendEvent(channelId, message);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
