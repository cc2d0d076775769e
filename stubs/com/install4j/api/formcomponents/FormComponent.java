// Stand-in for the install4j runtime (not the maker's code): a component of a form screen.
package com.install4j.api.formcomponents;

public class FormComponent {
  private boolean visible = true;

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }
}
