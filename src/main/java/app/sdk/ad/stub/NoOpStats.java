/*
 * An empty placeholder whose noOp method does nothing.
 */
package app.sdk.ad.stub;

/**
 * 空实现
 */
public class NoOpStats {
    
    public void noOp() {
    }
}
