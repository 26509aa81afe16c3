package fr.midazo.str;

/**
 * Robolectric runs the manifest's application under this name when a test class "Test" + its name
 * exists: STR itself, with the test key store registered first (STR's encrypted stores need one).
 */
public class TestSTR extends STR {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        super.onCreate();
    }
}
