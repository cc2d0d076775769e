/*
 * Hides the wizard's Next and Cancel buttons whenever a wizard context is available.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_227 extends Script {
  private void eval(final InstallerContext context,final InstallerScreen currentScreen) throws Exception {
    WizardContext wizardContext = context.getWizardContext();
    // getWizardContext can return null, so in that case the method returns without changing
    // anything rather than throwing.
    if (wizardContext != null) {
      wizardContext.setNextButtonVisible(false);
      wizardContext.setCancelButtonVisible(false);
    }
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    eval((InstallerContext)parameters[0],(InstallerScreen)parameters[1]);
    return null;
  }
}
