/*
 * A FileProvider subclass that adds nothing and inherits all of its behaviour.
 */
package com.zaldezo.app.fileprovider;

import androidx.core.content.FileProvider;

public class FilesProvider extends FileProvider {

}
