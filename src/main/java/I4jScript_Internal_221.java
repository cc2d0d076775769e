/*
 * Returns whether the UpdateDescriptorEntry in "updateDescriptorEntry" is an archive. Because eval
 * is declared to return Object, the boolean from isArchive is autoboxed before it reaches
 * PrimitiveWrapper.wrap.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_221 extends Script {
  private Object eval(final InstallerContext context,final InstallAction action) throws Exception {
    return ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).isArchive();
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0],(InstallAction)parameters[1]));
  }
}
