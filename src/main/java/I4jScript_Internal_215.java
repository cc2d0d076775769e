/*
 * Condition that is true exactly when the variable "updateDescriptorEntry" holds a non-null value
 * and false when it is unset. Its inverse is the script that tests the same variable for null.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_215 extends Script {
  private boolean eval(final InstallerContext context) throws Exception {
        if(context.getVariable("updateDescriptorEntry")!=null){
            return true;
        }else{
            return false;
        }
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext)parameters[0]));
  }
}
