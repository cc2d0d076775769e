// Stand-in for the install4j runtime (not the maker's code): one update offered by an UpdateDescriptor.
package com.install4j.api.update;

import java.net.URL;
import java.util.Locale;

public class UpdateDescriptorEntry {
  private final String newVersion;
  private final String fileName;
  private final long fileSize;
  private final String comment;
  private final URL url;
  private final boolean archive;

  UpdateDescriptorEntry(String newVersion, String fileName, long fileSize, String comment, URL url, boolean archive) {
    this.newVersion = newVersion;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.comment = comment;
    this.url = url;
    this.archive = archive;
  }

  public String getNewVersion() {
    return newVersion;
  }

  public String getFileName() {
    return fileName;
  }

  /** The size in bytes, readable, for example 2.4 MB. */
  public String getFileSizeVerbose() {
    String[] units = {"bytes", "KB", "MB", "GB"};
    double size = fileSize;
    int unit = 0;
    while (size >= 1024 && unit < units.length - 1) {
      size /= 1024;
      unit++;
    }
    return unit == 0 ? fileSize + " bytes" : String.format(Locale.ROOT, "%.1f %s", size, units[unit]);
  }

  public String getComment() {
    return comment;
  }

  public URL getURL() {
    return url;
  }

  public boolean isArchive() {
    return archive;
  }

  public String toString() {
    return "update to " + newVersion;
  }
}
