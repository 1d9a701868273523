package viewbinding;

public final class BuildConfig {

    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "androidx.viewbinding";
    public static final boolean DEBUG = false;
}
