/*
 * Names the two outcomes that Logger's discardOnError and recoverOnError return.
 */
package app.share.log;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover
}
