// Stand-in for the install4j runtime (not the maker's code): a screen; the scripts call nothing on it.
package com.install4j.api.screens;

public class InstallerScreen {
}
