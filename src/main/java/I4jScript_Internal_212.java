/*
 * Uninstall action condition that is true when the variable "removeLicense" is set and the
 * uninstaller is not running for an upgrade. An uninstall for upgrade therefore returns false,
 * whatever the variable holds.
 */
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_212 extends Script {
  private boolean eval(final UninstallerContext context,final UninstallAction action) throws Exception {
    if (context.getBooleanVariable("removeLicense") && !context.isUninstallForUpgrade()) {
        return true;
    }
    return false;
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((UninstallerContext)parameters[0],(UninstallAction)parameters[1]));
  }
}
