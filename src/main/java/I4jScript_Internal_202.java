/*
 * Form component script that makes the component visible only when Util.isWindows reports Windows,
 * and hides it on every other platform; the checkbox parameter is cast but never read.
 */
import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_202 extends Script {
  private void eval(final Context context,final FormComponent component,final FormEnvironment formEnvironment, final JCheckBox checkbox) throws Exception {
    component.setVisible(Util.isWindows());
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    // Parameters arrive by position (context, component, environment, checkbox), so a different
    // order fails with ClassCastException.
    eval((Context)parameters[0],(FormComponent)parameters[1],(FormEnvironment)parameters[2], (JCheckBox) parameters[3]);
    return null;
  }
}
