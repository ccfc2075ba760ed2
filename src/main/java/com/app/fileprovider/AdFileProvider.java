/*
 * Empty subclass of AndroidX FileProvider, inheriting all its behaviour unchanged.
 */
package com.app.fileprovider;

import androidx.core.content.FileProvider;

public class AdFileProvider extends FileProvider {

}
