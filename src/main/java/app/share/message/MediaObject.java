package app.share.message;

/**
 * @Description Share Media Object
 */
public interface MediaObject {
}
