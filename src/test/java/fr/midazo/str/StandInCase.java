package fr.midazo.str;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import standin.StandInBackend;

/** A test of the app against the stand-in servers: their data cleared, the audience tracking declined. */
public abstract class StandInCase {
    protected StandInBackend backend;
    protected STR app;

    @Before
    public void setUp() throws Exception {
        backend = StandInSession.backend();
        app = (STR) RuntimeEnvironment.getApplication();
        app.config.saveTracking(false);
    }

    @After
    public void tearDown() {
        StandInSession.finishStarted();
    }
}
