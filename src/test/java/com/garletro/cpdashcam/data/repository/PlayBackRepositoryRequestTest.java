/*
 * Builds PlayBackRepository on Retrofit services aimed at an HttpServer on a free local port. Each
 * repository call runs to completion, and the recorded path and raw query are then compared with
 * the strings the camera expects. setUp runs before each test, so the queries list starts empty
 * and indexes 0, 1 and 2 follow the order of the calls. tearDown stops the server and frees its
 * port. first() also checks that each flow emits exactly one event.
 */
package com.garletro.cpdashcam.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices;
import com.garletro.cpdashcam.data.utils.constants.EventTask;
import com.garletro.cpdashcam.data.utils.constants.Task;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The playback list requests reach the camera with the query names and values its HTTP API
 * expects: DVR Config.cgi listing, playback enter/exit and the F12/F32 custom=1&cmd=N commands.
 */
public class PlayBackRepositoryRequestTest {
    private HttpServer server;
    /**
     * Filled on the server's handler thread, one entry per request, in arrival order.
     */
    private final List<String> queries = new ArrayList<>();
    private PlayBackRepository repository;

    @Before
    public void setUp() throws Exception {
        // a camera stand-in on this machine that records each request and answers "OK"
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The query is recorded before the response is sent, so the entry is already in the
            // list by the time the repository's call returns and first() comes back.
            queries.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
            byte[] body = "OK".getBytes(StandardCharsets.UTF_8);
            // Because the length is given up front, the body goes out with a fixed Content-Length
            // rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The scalars converter lets the plain-text OK reply be read as a String, with no JSON
        // parsing.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        repository = new PlayBackRepository(retrofit.create(CPDashCamServices.class),
                retrofit.create(F12F32DashCamServices.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private EventTask<?> first(kotlinx.coroutines.flow.Flow<?> flow) throws InterruptedException {
        // collected whole: the repository emits inside try/catch, so cutting the flow short is not
        // an option
        List<?> items = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), continuation));
        assertEquals(1, items.size());
        return (EventTask<?>) items.get(0);
    }

    @Test
    public void dvrRequestsUseConfigCgiQueries() throws Exception {
        // With from and count both 150, the first query should end in from=150&count=150, as
        // asserted below.
        EventTask<?> files = first(repository.getAllFiles(150, 150));
        first(repository.enterPlayBack());
        first(repository.exitPlayBack());

        assertEquals(Task.PLAY_BACK_FILE, files.getTask());
        assertEquals("/cgi-bin/Config.cgi?action=dir&property=All&format=all&backward=1&from=150&count=150",
                queries.get(0));
        assertEquals("/cgi-bin/Config.cgi?action=set&property=Playback&value=enter", queries.get(1));
        assertEquals("/cgi-bin/Config.cgi?action=set&property=Playback&value=exit", queries.get(2));
    }

    @Test
    public void f12F32RequestsUseCustomCommands() throws Exception {
        // The time range string is passed through as str, after an empty type parameter.
        EventTask<?> files = first(repository.getF12F32PlaybackFiles("20240101000000-20240101235959"));
        first(repository.enterF12F32Playback());
        first(repository.getF12F32GPSData("FILE0001.MP4"));

        assertEquals(Task.GET_F12F32_PLAYBACK_FILE, files.getTask());
        assertEquals("/?custom=1&cmd=3051&type=&str=20240101000000-20240101235959", queries.get(0));
        assertEquals("/?custom=1&cmd=3001&par=2", queries.get(1));
        // The message argument prints the actual query if the comparison fails.
        assertTrue(queries.get(2), queries.get(2).equals("/?custom=1&cmd=3053&str=FILE0001.MP4"));
    }
}
