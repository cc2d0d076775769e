// Stand-in for the install4j runtime (not the maker's code): the wizard window's buttons.
package com.install4j.api.context;

public class WizardContext {
  private boolean nextButtonVisible = true;
  private boolean cancelButtonVisible = true;

  public void setNextButtonVisible(boolean visible) {
    nextButtonVisible = visible;
  }

  public void setCancelButtonVisible(boolean visible) {
    cancelButtonVisible = visible;
  }

  public boolean isNextButtonVisible() {
    return nextButtonVisible;
  }

  public boolean isCancelButtonVisible() {
    return cancelButtonVisible;
  }
}
