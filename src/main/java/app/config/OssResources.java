package app.config;

/**
 * Generated resource identifiers of the OSS SDK.
 */
public final class OssResources {

    private OssResources() {
    }

    public static final class OssStringRes {
        private OssStringRes() {
        }

        public static final int OSS_STRING_A = 2131820650;
    }
}
