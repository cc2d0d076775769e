// Stand-in for the install4j runtime (not the maker's code): the base class of a compiled script,
// whose evaluate the host calls.
package com.install4j.runtime.installer.helper;

public abstract class Script {
  protected abstract Object evaluate(Object[] parameters) throws Exception;
}
