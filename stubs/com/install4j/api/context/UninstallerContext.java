// Stand-in for the install4j runtime (not the maker's code): the context of the uninstaller.
package com.install4j.api.context;

public class UninstallerContext extends Context {
  private final boolean uninstallForUpgrade;

  public UninstallerContext(boolean uninstallForUpgrade) {
    this.uninstallForUpgrade = uninstallForUpgrade;
  }

  public boolean isUninstallForUpgrade() {
    return uninstallForUpgrade;
  }
}
