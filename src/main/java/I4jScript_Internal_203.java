/*
 * Returns Boolean.TRUE for the install action when no application is registered in the
 * installation directory, or when the registered one has a version starting with "3" or "2".
 * Otherwise it returns Boolean.FALSE.
 */
import com.install4j.api.ApplicationRegistry;
import com.install4j.api.ApplicationRegistry.ApplicationInfo;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_203 extends Script {
  private Object eval(final InstallerContext context,final InstallAction action) throws Exception {
    final ApplicationInfo applicationInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
    // The null test comes first, so getVersion is never called on a missing entry; the registered
    // application id is not compared here.
    if (applicationInfo == null || applicationInfo.getVersion().startsWith("3") || applicationInfo.getVersion().startsWith("2")) {
      return Boolean.TRUE;
    } else {
      return Boolean.FALSE;
    }
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0],(InstallAction)parameters[1]));
  }
}
