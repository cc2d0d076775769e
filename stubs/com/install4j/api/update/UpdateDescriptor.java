// Stand-in for the install4j runtime (not the maker's code): the updates offered, read from an
// XML file at a URL, for example
//   <updateDescriptor>
//     <entry newVersion="5.1" fileName="app_5_1.sh" fileSize="2516582" url="app_5_1.sh" archive="false">Comment</entry>
//   </updateDescriptor>
// A relative url is resolved against the descriptor's URL.
package com.install4j.api.update;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UpdateDescriptor {
  private final List<UpdateDescriptorEntry> entries = new ArrayList<>();
  private final String installedVersion;

  public UpdateDescriptor(URL url, String installedVersion) throws Exception {
    this.installedVersion = installedVersion;
    try (InputStream in = url.openStream()) {
      NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("entry");
      for (int i = 0; i < nodes.getLength(); i++) {
        Element entry = (Element) nodes.item(i);
        entries.add(new UpdateDescriptorEntry(entry.getAttribute("newVersion"), entry.getAttribute("fileName"),
            Long.parseLong(entry.getAttribute("fileSize")), entry.getTextContent().trim(),
            new URL(url, entry.getAttribute("url")), Boolean.parseBoolean(entry.getAttribute("archive"))));
      }
    }
  }

  /** The entry with the highest new version above the installed one, or null when there is none. */
  public UpdateDescriptorEntry getPossibleUpdateEntry() {
    UpdateDescriptorEntry best = null;
    for (UpdateDescriptorEntry entry : entries) {
      if (compareVersions(entry.getNewVersion(), best == null ? installedVersion : best.getNewVersion()) > 0) {
        best = entry;
      }
    }
    return best;
  }

  private static int compareVersions(String a, String b) {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int difference = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
      if (difference != 0) {
        return difference;
      }
    }
    return 0;
  }
}
