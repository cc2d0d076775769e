// Stand-in for the install4j runtime (not the maker's code): an installation leaves the file
// .install4j.properties in its directory, with the keys id and version.
package com.install4j.api;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class ApplicationRegistry {
  public static final String INFO_FILE = ".install4j.properties";

  /** The application installed in dir, or null when there is none. */
  public static ApplicationInfo getApplicationInfoByDir(File dir) throws IOException {
    File file = new File(dir, INFO_FILE);
    if (!file.isFile()) {
      return null;
    }
    Properties properties = new Properties();
    try (Reader reader = new FileReader(file)) {
      properties.load(reader);
    }
    return new ApplicationInfo(properties.getProperty("id"), properties.getProperty("version"));
  }

  public static class ApplicationInfo {
    private final String id;
    private final String version;

    private ApplicationInfo(String id, String version) {
      this.id = id;
      this.version = version;
    }

    public String getId() {
      return id;
    }

    public String getVersion() {
      return version;
    }
  }
}
