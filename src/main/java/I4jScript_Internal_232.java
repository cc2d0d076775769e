/*
 * Passes the path stored in the variable "updaterDownloadFile" to Util.showPath. The variable is
 * cast to String, so a value of another type fails with ClassCastException; the component and
 * environment are unused.
 */
import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_232 extends Script {
  private void eval(final Context context,final FormComponent component,final FormEnvironment formEnvironment) throws Exception {
        Util.showPath((String) context.getVariable("updaterDownloadFile"));
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    eval((Context)parameters[0],(FormComponent)parameters[1],(FormEnvironment)parameters[2]);
    return null;
  }
}
