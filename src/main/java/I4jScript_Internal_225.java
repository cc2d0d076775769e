/*
 * Shows the component only when the variable "updaterComment" is a non-empty string, and hides it
 * when the string is empty.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_225 extends Script {
  private void eval(final Context context,final FormComponent component,final FormEnvironment formEnvironment, final JLabel label) throws Exception {
        // The value must be a String, since an unset variable makes length() throw
        // NullPointerException; the label parameter is unused.
        String comment = (String) context.getVariable("updaterComment");
        component.setVisible(comment.length() > 0);
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    eval((Context)parameters[0],(FormComponent)parameters[1],(FormEnvironment)parameters[2], (JLabel) parameters[3]);
    return null;
  }
}
