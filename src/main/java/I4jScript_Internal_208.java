/*
 * Returns the value of Util.isWindowsVista, wrapped as an object. The context is cast from the
 * first parameter but not read.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_208 extends Script {
  private boolean eval(final InstallerContext context) throws Exception {
        return Util.isWindowsVista();
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0]));
  }
}
