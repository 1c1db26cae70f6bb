package ishu.mygofinder;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import places.PlacesServer;

/**
 * Starts the Places stand-in of stubs/ around each test, points the app at it through the
 * "places.api" setting, and runs the app's AsyncTasks on the calling thread.
 */
public class PlacesStandIn extends ExternalResource {
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        server = PlacesServer.start(0, Paths.get("stubs/server/places/places.tsv"));
        System.setProperty("places.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/place/");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Override
    protected void after() {
        server.stop(0);
    }
}
