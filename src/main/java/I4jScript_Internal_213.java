/*
 * Screen condition that returns the negation of
 * Boolean.getBoolean("install4j.launchedFromApplication"). A missing property, or any value other
 * than "true" in any case, therefore gives true.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_213 extends Script {
  private boolean eval(final InstallerContext context,final InstallerScreen currentScreen) throws Exception {
    return !Boolean.getBoolean("install4j.launchedFromApplication");
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0],(InstallerScreen)parameters[1]));
  }
}
