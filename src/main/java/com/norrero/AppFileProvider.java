/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.norrero;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {

    // FileProvider 的功能完全由父类提供。
}
