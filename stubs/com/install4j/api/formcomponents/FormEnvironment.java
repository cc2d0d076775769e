// Stand-in for the install4j runtime (not the maker's code): the form that holds a component; the scripts call nothing on it.
package com.install4j.api.formcomponents;

public class FormEnvironment {
}
