package app.log.format;

/**
 * HTTP status codes as constants.
 */
public final class StatusCodes {

    /** code '100': Continue */
    public static final int CODE_100 = 100;

    /** code '101': Switching Protocols */
    public static final int CODE_101 = 101;

    /** code '200': OK */
    public static final int CODE_200 = 200;

    /** code '201': Created */
    public static final int CODE_201 = 201;

    /** code '202': Accepted */
    public static final int CODE_202 = 202;

    /** code '203': Non-Authoritative Information */
    public static final int CODE_203 = 203;

    /** code '204': No Content */
    public static final int CODE_204 = 204;

    /** code '205': Reset Content */
    public static final int CODE_205 = 205;

    /** code '206': Partial Content */
    public static final int CODE_206 = 206;

    /** code '300': Multiple Choices */
    public static final int CODE_300 = 300;

    /** code '301': Moved Permanently */
    public static final int CODE_301 = 301;

    /** code '302': Moved Temporarily */
    public static final int CODE_302 = 302;

    /** code '303': See Other */
    public static final int CODE_303 = 303;

    /** code '304': Not Modified */
    public static final int CODE_304 = 304;

    /** code '305': Use Proxy */
    public static final int CODE_305 = 305;

    /** code '307': Temporary Redirect */
    public static final int CODE_307 = 307;

    /** code '302': Moved Temporarily (duplicate) */
    public static final int CODE_302_2 = 302;

    /** code '400': Bad Request */
    public static final int CODE_400 = 400;

    /** code '401': Unauthorized */
    public static final int CODE_401 = 401;

    /** code '402': Payment Required */
    public static final int CODE_402 = 402;

    /** code '403': Forbidden */
    public static final int CODE_403 = 403;

    /** code '404': Not Found */
    public static final int CODE_404 = 404;

    /** code '405': Method Not Allowed */
    public static final int CODE_405 = 405;

    /** code '406': Not Acceptable */
    public static final int CODE_406 = 406;

    /** code '407': Proxy Authentication Required */
    public static final int CODE_407 = 407;

    /** code '408': Request Timeout */
    public static final int CODE_408 = 408;

    /** code '409': Conflict */
    public static final int CODE_409 = 409;

    /** code '410': Gone */
    public static final int CODE_410 = 410;

    /** code '411': Length Required */
    public static final int CODE_411 = 411;

    /** code '412': Precondition Failed */
    public static final int CODE_412 = 412;

    /** code '413': Request Entity Too Large */
    public static final int CODE_413 = 413;

    /** code '414': Request-URI Too Long */
    public static final int CODE_414 = 414;

    /** code '415': Unsupported Media Type */
    public static final int CODE_415 = 415;

    /** code '416': Requested Range Not Satisfiable */
    public static final int CODE_416 = 416;

    /** code '417': Expectation Failed */
    public static final int CODE_417 = 417;

    /** code '428': Precondition Required */
    public static final int CODE_428 = 428;

    /** code '429': Too Many Requests */
    public static final int CODE_429 = 429;

    /** code '431': Request Header Fields Too Large */
    public static final int CODE_431 = 431;

    /** code '416': Requested Range Not Satisfiable (duplicate) */
    public static final int CODE_416_2 = 416;

    /** code '405': Method Not Allowed (duplicate) */
    public static final int CODE_405_2 = 405;

    /** code '500': Internal Server Error */
    public static final int CODE_500 = 500;

    /** code '501': Not Implemented */
    public static final int CODE_501 = 501;

    /** code '502': Bad Gateway */
    public static final int CODE_502 = 502;

    /** code '503': Service Temporarily Unavailable */
    public static final int CODE_503 = 503;

    /** code '504': Gateway Timeout */
    public static final int CODE_504 = 504;

    /** code '505': HTTP Version Not Supported */
    public static final int CODE_505 = 505;

    /** code '507': Insufficient Storage (WebDAV) */
    public static final int CODE_507 = 507;

    /** code '511': Network Authentication Required */
    public static final int CODE_511 = 511;

}
