package sdk.ad.base.common.router.api;

/**
 * Key under which a module's service implementation is registered.
 */
public interface ModuleService {
}
