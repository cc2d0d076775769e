// Stand-in for the install4j runtime (not the maker's code): an action of the uninstaller; the scripts call nothing on it.
package com.install4j.api.actions;

public class UninstallAction {
}
