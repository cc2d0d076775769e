// Stand-in for the install4j runtime (not the maker's code): the installer variables and the
// position among the screens, which the host sets and a run shows.
package com.install4j.api.context;

import java.util.HashMap;
import java.util.Map;

public class Context {
  private final Map<String, Object> variables = new HashMap<>();
  protected int screenPosition;

  public Object getVariable(String name) {
    return variables.get(name);
  }

  public void setVariable(String name, Object value) {
    variables.put(name, value);
  }

  public boolean getBooleanVariable(String name) {
    return Boolean.TRUE.equals(variables.get(name));
  }

  public void goForward(int count, boolean checkCondition, boolean checkValidation) {
    screenPosition += count;
  }

  public int getScreenPosition() {
    return screenPosition;
  }
}
