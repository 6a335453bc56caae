package squadron.air.force;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
