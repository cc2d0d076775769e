/*
 * Returns the boolean value of the installer variable "uninstallPrevious", wrapped, as the result
 * for the install action. The action argument is cast from the parameters but not consulted.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_204 extends Script {
  private boolean eval(final InstallerContext context,final InstallAction action) throws Exception {
    return context.getBooleanVariable("uninstallPrevious");
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0],(InstallAction)parameters[1]));
  }
}
