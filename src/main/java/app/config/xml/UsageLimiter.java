package app.config.xml;

/**
 * Plug-in point of a pay plug-in ({@code PluginBase.listener}): told of every order result the plug-in reports.
 * Filled by a module outside this code base; null when none is present.
 */
public interface UsageLimiter {
    void recordUsage(SettingsConfig result);
}
