/*
 * In console mode, steps back one screen with goBackInHistory(1) before returning. The result is
 * true in every mode, so console and other runs differ only in this navigation.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_228 extends Script {
  private boolean eval(final InstallerContext context,final InstallerScreen currentScreen) throws Exception {
    if (context.isConsole()) {
      context.goBackInHistory(1);
    }
    return true;
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0],(InstallerScreen)parameters[1]));
  }
}
