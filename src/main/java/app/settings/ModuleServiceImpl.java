package app.settings;

import sdk.ad.base.common.router.api.ModuleService;

/** The module service registered under {@link ModuleService} (com.app.adapter.AdapterRegistry). */
public class ModuleServiceImpl implements ModuleService {
}
