package app.share.message;

/**
 * @Description Share Empty Media Object
 */
public class EmptyMediaObject implements MediaObject {}
