// Stand-in for the install4j runtime (not the maker's code): the platform checks read os.name,
// the option dialog asks on the console and showPath prints the path a file manager would show.
package com.install4j.api;

import java.io.IOException;

public class Util {
  public static boolean isWindows() {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  public static boolean isWindowsVista() {
    return System.getProperty("os.name", "").equals("Windows Vista");
  }

  public static String getUserHome() {
    return System.getProperty("user.home");
  }

  /** Prints the message and the options, reads one line; the index of the option typed, or -1. */
  public static int showOptionDialog(String message, String[] options, int messageType) throws IOException {
    System.out.println(message + " " + String.join("/", options));
    StringBuilder line = new StringBuilder();
    int c;
    while ((c = System.in.read()) != -1 && c != '\n') {
      line.append((char) c);
    }
    for (int i = 0; i < options.length; i++) {
      if (options[i].equalsIgnoreCase(line.toString().trim())) {
        return i;
      }
    }
    return -1;
  }

  public static void showPath(String path) {
    System.out.println("Showing " + path);
  }
}
