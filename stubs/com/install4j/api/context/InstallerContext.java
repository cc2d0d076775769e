// Stand-in for the install4j runtime (not the maker's code): the context of the installer and
// of the update downloader; a wizard window exists only with a GUI.
package com.install4j.api.context;

import java.io.File;

public class InstallerContext extends Context {
  private final File installationDirectory;
  private final String applicationId;
  private final boolean unattended;
  private final boolean console;
  private final WizardContext wizardContext;

  public InstallerContext(File installationDirectory, String applicationId, boolean unattended, boolean console) {
    this.installationDirectory = installationDirectory;
    this.applicationId = applicationId;
    this.unattended = unattended;
    this.console = console;
    this.wizardContext = unattended || console ? null : new WizardContext();
  }

  public File getInstallationDirectory() {
    return installationDirectory;
  }

  public String getApplicationId() {
    return applicationId;
  }

  public boolean isUnattended() {
    return unattended;
  }

  public boolean isConsole() {
    return console;
  }

  public WizardContext getWizardContext() {
    return wizardContext;
  }

  public void goBackInHistory(int count) {
    screenPosition -= count;
  }
}
