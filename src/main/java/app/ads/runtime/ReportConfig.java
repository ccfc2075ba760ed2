/*
 * Holds a fixed set of six report switches. A ConfigBuilder is filled in, then build copies each
 * builder field into the final fields here through the builder's static getters. Builder defaults
 * leave debug off and every other switch on, the disable methods turn single switches off, and
 * each chained method returns the same builder. Changing a builder after build does not alter a
 * config that was already built.
 */
package app.ads.runtime;

public final class ReportConfig {

    public final boolean debugMode;
    public final boolean networkEnabled;
    public final boolean locationEnabled;
    public final boolean crashReportEnabled;
    public final boolean anrReportEnabled;
    public final boolean deviceInfoEnabled;

    /**
     * Reads each flag once, so the instance is a snapshot of the builder at that moment. A null
     * builder throws NullPointerException on the first read.
     */
    public ReportConfig(ConfigBuilder builder) {
        debugMode = ConfigBuilder.isDebugFlag(builder);
        networkEnabled = ConfigBuilder.isNetworkFlag(builder);
        locationEnabled = ConfigBuilder.isLocationFlag(builder);
        crashReportEnabled = ConfigBuilder.isCrashFlag(builder);
        anrReportEnabled = ConfigBuilder.isAnrFlag(builder);
        deviceInfoEnabled = ConfigBuilder.isDeviceInfoFlag(builder);
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public boolean isAnrReportEnabled() {
        return anrReportEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isDeviceInfoEnabled() {
        return deviceInfoEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }


    /**
     * Its public fields can be set directly as well as through the fluent methods. build may be
     * called several times, and each call gives a separate snapshot.
     */
    public static final class ConfigBuilder {
        public boolean debugMode = false;
        public boolean networkEnabled = true;
        public boolean locationEnabled = true;
        public boolean crashReportEnabled = true;
        public boolean anrReportEnabled = true;
        public boolean deviceInfoEnabled = true;

        public static boolean isDeviceInfoFlag(ConfigBuilder builder) {
            return builder.deviceInfoEnabled;
        }

        public static boolean isCrashFlag(ConfigBuilder builder) {
            return builder.crashReportEnabled;
        }

        public static boolean isAnrFlag(ConfigBuilder builder) {
            return builder.anrReportEnabled;
        }

        public static boolean isDebugFlag(ConfigBuilder builder) {
            return builder.debugMode;
        }

        /**
         * Returns this same builder, not a copy, so edits made through the result change the
         * original.
         */
        public ConfigBuilder asBuilder() {
            return this;
        }

        // Back to the field defaults: debug off, every report on.
        public ConfigBuilder initDefaults() {
            // Resets network and location as well as debug. The three report flags are reset by
            // delegating to initReportInfo.
            this.debugMode = false;
            this.networkEnabled = true;
            this.locationEnabled = true;
            initReportInfo();
            return this;
        }

        // Turns on the crash, ANR and device-info reports.
        public ConfigBuilder initReportInfo() {
            this.crashReportEnabled = true;
            this.anrReportEnabled = true;
            this.deviceInfoEnabled = true;
            return this;
        }

        public ConfigBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public static boolean isNetworkFlag(ConfigBuilder builder) {
            return builder.networkEnabled;
        }

        public ConfigBuilder disableNetwork() {
            this.networkEnabled = false;
            return this;
        }

        public static boolean isLocationFlag(ConfigBuilder builder) {
            return builder.locationEnabled;
        }

        public ConfigBuilder disableLocation() {
            this.locationEnabled = false;
            return this;
        }

        /**
         * After this, only initDefaults or initReportInfo turn the crash flag back on.
         */
        public ConfigBuilder disableCrashReport() {
            this.crashReportEnabled = false;
            return this;
        }

        public ConfigBuilder disableAnrReport() {
            this.anrReportEnabled = false;
            return this;
        }

        public ConfigBuilder disableDeviceInfo() {
            this.deviceInfoEnabled = false;
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }
}
