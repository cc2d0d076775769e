/*
 * Hides the component when the boolean variable "isArchive" is true. When it is false, nothing is
 * changed, so the component keeps its earlier visibility. The button group parameter is cast but
 * never used.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.ButtonGroup;

public class I4jScript_Internal_231 extends Script {
  private void eval(final Context context,final FormComponent component,final FormEnvironment formEnvironment, final ButtonGroup buttonGroup) throws Exception {
    if (context.getBooleanVariable("isArchive")) {
      component.setVisible(false);
    }
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    eval((Context)parameters[0],(FormComponent)parameters[1],(FormEnvironment)parameters[2], (ButtonGroup) parameters[3]);
    return null;
  }
}
