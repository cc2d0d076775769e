/*
 * Decides whether installation may go on in the chosen directory. If an application with the same
 * id as the current installer is registered there and its version starts with "2" or "3", the user
 * is asked whether to uninstall and replace it. Every other case returns true without a prompt.
 */
import com.install4j.api.ApplicationRegistry;
import com.install4j.api.ApplicationRegistry.ApplicationInfo;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JOptionPane;

public class I4jScript_Internal_201 extends Script {
  private boolean eval(final InstallerContext context, final InstallerScreen currentScreen) throws Exception {
    final ApplicationInfo applicationInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
    if (applicationInfo != null && context.getApplicationId().equals(applicationInfo.getId())) {
      if (applicationInfo.getVersion().startsWith("2") || applicationInfo.getVersion().startsWith("3")) {
        // Only the first option, "Yes", at index 0 gives true; any other returned index gives
        // false.
        return Util.showOptionDialog("This directory contains install4j " + applicationInfo.getVersion() + ". Do you want to uninstall and replace this installation?", new String[]{"Yes", "No"}, JOptionPane.QUESTION_MESSAGE) == 0;
      } else {
        return true;
      }
    } else {
      return true;
    }
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0],(InstallerScreen)parameters[1]));
  }
}
