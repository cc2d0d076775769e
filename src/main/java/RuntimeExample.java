/*
 * Runs the project's compiled scripts in the order the install4j runtime would, choosing the
 * installer, uninstaller or update downloader flow from the first argument. Each flow builds a
 * context, seeds default variables, then lets choose override them from name=value arguments.
 * Every result passes through step, which prints it, and some results are stored as context
 * variables that later scripts read. The order of calls therefore matters: a variable must be set
 * before the script that reads it runs.
 */
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * Plays the install4j runtime's part: calls the scripts of the installer, the uninstaller or the
 * update downloader in order, stores what they return in the variables the project names, and
 * prints each step.
 */
public class RuntimeExample {
  public static void main(String[] args) throws Exception {
    // The length checks guarantee that args[1] and args[2] exist before a flow indexes them. For
    // example, "installer /opt/app myapp -q" passes with a length of 4.
    if (args.length >= 3 && args[0].equals("installer")) {
      installer(args);
    } else if (args.length >= 1 && args[0].equals("uninstaller")) {
      uninstaller(args);
    } else if (args.length >= 3 && args[0].equals("updater")) {
      updater(args);
    } else {
      System.err.println("usage: installer DIR APPLICATION_ID [-q | -c] [name=value ...]");
      System.err.println("       uninstaller [--upgrade] [name=value ...]");
      System.err.println("       updater DESCRIPTOR_URL INSTALLED_VERSION [name=value ...]");
      System.exit(2);
    }
  }

  private static void installer(String[] args) throws Exception {
    // -q makes the run unattended and -c makes it console. With either flag the context is built
    // without a wizard window.
    InstallerContext context = new InstallerContext(new File(args[1]), args[2],
        Arrays.asList(args).contains("-q"), Arrays.asList(args).contains("-c"));
    // The default is set before choose runs, so an argument such as licenseQuestion=1 replaces it.
    context.setVariable("licenseQuestion", 0);
    // Choose starts at index 3, past the directory and id, and it skips -q and -c because they
    // contain no '='.
    choose(context, args, 3);
    InstallerScreen screen = new InstallerScreen();
    InstallAction action = new InstallAction();
    // The result is unboxed, so script 201 must return a Boolean. If it returns false, no later
    // installer script runs.
    if (!(Boolean) step("201 directory accepted", new I4jScript_Internal_201().evaluate(new Object[]{context, screen}))) {
      System.out.println("The directory was rejected: the installation stops.");
      return;
    }
    // The value is stored before 204 and 205 are evaluated with the same context, in the same
    // order the test uses.
    context.setVariable("uninstallPrevious", step("203 uninstallPrevious", new I4jScript_Internal_203().evaluate(new Object[]{context, action})));
    step("204 uninstall previous installation", new I4jScript_Internal_204().evaluate(new Object[]{context, action}));
    step("205 uninstall previous installation", new I4jScript_Internal_205().evaluate(new Object[]{context, action}));
    FormComponent shortcuts = new FormComponent();
    // The script's return value is discarded. What gets printed is the component's visibility
    // after the script has run on it.
    new I4jScript_Internal_202().evaluate(new Object[]{context, shortcuts, new FormEnvironment(), new JCheckBox()});
    step("202 shortcut checkbox visible", shortcuts.isVisible());
    step("206 create quick launch icon", new I4jScript_Internal_206().evaluate(new Object[]{context, action}));
    step("207 create desktop link", new I4jScript_Internal_207().evaluate(new Object[]{context, action}));
    step("208 Windows Vista action", new I4jScript_Internal_208().evaluate(new Object[]{context}));
    step("209 GUI-only screen shown", new I4jScript_Internal_209().evaluate(new Object[]{context, screen}));
    step("210 licence key screen shown", new I4jScript_Internal_210().evaluate(new Object[]{context, screen}));
    step("213 screen shown (not launched from the application)", new I4jScript_Internal_213().evaluate(new Object[]{context, screen}));
    step("226 screen shown", new I4jScript_Internal_226().evaluate(new Object[]{context, screen}));
    // Script 227 acts on the wizard window. The window is null in console or unattended mode,
    // which is why the next line checks for null before reading the buttons.
    new I4jScript_Internal_227().evaluate(new Object[]{context, screen});
    WizardContext wizard = context.getWizardContext();
    step("227 finish screen: Next, Cancel visible", wizard == null ? "no wizard window" : wizard.isNextButtonVisible() + ", " + wizard.isCancelButtonVisible());
    step("228 screen passes", new I4jScript_Internal_228().evaluate(new Object[]{context, screen}));
    // The tests expect position 0 in GUI mode and -1 in console mode after 228.
    step("228 screen position", context.getScreenPosition());
    step("211 launch the application", new I4jScript_Internal_211().evaluate(new Object[]{context, action}));
  }

  private static void uninstaller(String[] args) throws Exception {
    // --upgrade may appear anywhere. Choose starts at index 1 and ignores it because it has no
    // '='.
    UninstallerContext context = new UninstallerContext(Arrays.asList(args).contains("--upgrade"));
    choose(context, args, 1);
    step("212 remove the licence", new I4jScript_Internal_212().evaluate(new Object[]{context, new UninstallAction()}));
  }

  private static void updater(String[] args) throws Exception {
    InstallerContext context = new InstallerContext(null, null, false, false);
    // The default is seeded before choose, so updaterLaunchSelection=1 on the command line
    // overrides it.
    context.setVariable("updaterLaunchSelection", 0);
    choose(context, args, 3);
    InstallAction action = new InstallAction();
    // The descriptor opens and parses the URL as it is built. A malformed URL or an unreadable
    // descriptor throws here, and the exception propagates out of main.
    context.setVariable("updateDescriptor", new UpdateDescriptor(new URL(args[1]), args[2]));
    context.setVariable("updateDescriptorEntry", step("214 updateDescriptorEntry", new I4jScript_Internal_214().evaluate(new Object[]{context, action})));
    // The result of 233 overwrites the entry from 214. The test expects the two to be the same
    // object.
    context.setVariable("updateDescriptorEntry", step("233 updateDescriptorEntry", new I4jScript_Internal_233().evaluate(new Object[]{context, action})));
    // Script 222 returns true when no newer version exists, for example when version 5.10 is
    // installed and 5.10 is the highest offered. In that case the flow ends before any download.
    if ((Boolean) step("222 no-update screen shown", new I4jScript_Internal_222().evaluate(new Object[]{context}))) {
      System.out.println("No update is available.");
      return;
    }
    step("215 update screen shown", new I4jScript_Internal_215().evaluate(new Object[]{context}));
    step("223 update screen shown", new I4jScript_Internal_223().evaluate(new Object[]{context}));
    step("234 update screen shown", new I4jScript_Internal_234().evaluate(new Object[]{context}));
    step("216 new version", new I4jScript_Internal_216().evaluate(new Object[]{context, action}));
    step("235 new version", new I4jScript_Internal_235().evaluate(new Object[]{context, action}));
    step("217 download size", new I4jScript_Internal_217().evaluate(new Object[]{context, action}));
    context.setVariable("updaterComment", step("218 updaterComment", new I4jScript_Internal_218().evaluate(new Object[]{context, action})));
    step("220 download URL", new I4jScript_Internal_220().evaluate(new Object[]{context, action}));
    context.setVariable("isArchive", step("221 isArchive", new I4jScript_Internal_221().evaluate(new Object[]{context, action})));
    FormComponent commentLabel = new FormComponent();
    new I4jScript_Internal_225().evaluate(new Object[]{context, commentLabel, new FormEnvironment(), new JLabel()});
    step("225 comment label visible", commentLabel.isVisible());
    // A location given as an argument through choose is kept, and 219 runs only when none was
    // given.
    if (context.getVariable("updaterDownloadLocation") == null) {
      context.setVariable("updaterDownloadLocation", step("219 updaterDownloadLocation", new I4jScript_Internal_219().evaluate(new Object[]{context, action})));
    }
    // The result is discarded, and only the screen position it leaves is printed. The test expects
    // 1.
    new I4jScript_Internal_224().evaluate(new Object[]{context, new FormComponent(), new FormEnvironment()});
    step("224 download button: screen position", context.getScreenPosition());
    // The result is cast to String and becomes the target path of the copy below. Script 232 reads
    // it afterwards.
    String file = (String) step("229 updaterDownloadFile", new I4jScript_Internal_229().evaluate(new Object[]{context, action}));
    context.setVariable("updaterDownloadFile", file);
    // The download uses the URL of the entry stored by 233. REPLACE_EXISTING overwrites a file
    // already at that path, and Files.copy returns the byte count that gets printed.
    try (InputStream in = ((UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getURL().openStream()) {
      step("downloaded bytes", Files.copy(in, Paths.get(file), StandardCopyOption.REPLACE_EXISTING));
    }
    new I4jScript_Internal_232().evaluate(new Object[]{context, new FormComponent(), new FormEnvironment()});
    FormComponent launchChoice = new FormComponent();
    // Script 231 receives a ButtonGroup where 202 received a checkbox. Only the component's
    // visibility afterwards is printed.
    new I4jScript_Internal_231().evaluate(new Object[]{context, launchChoice, new FormEnvironment(), new ButtonGroup()});
    step("231 launch choice visible", launchChoice.isVisible());
    step("230 run the downloaded installer", new I4jScript_Internal_230().evaluate(new Object[]{context}));
  }

  /** The user's choices, name=value: true and false become Booleans, digits Integers. */
  private static void choose(Context context, String[] args, int from) {
    // Arguments before index from are the flow's positional ones and are not read as choices.
    for (int i = from; i < args.length; i++) {
      // The limit of 2 keeps later '=' signs in the value, so "a=b=c" sets a to "b=c". An argument
      // with no '=' yields one part and is ignored.
      String[] choice = args[i].split("=", 2);
      if (choice.length == 2) {
        String value = choice[1];
        // Only lower-case true and false become Booleans, so "TRUE" stays a String. "007" becomes
        // the Integer 7, while digits beyond the int range make Integer.valueOf throw
        // NumberFormatException.
        context.setVariable(choice[0], value.matches("true|false") ? Boolean.valueOf(value) : value.matches("\\d+") ? Integer.valueOf(value) : value);
      }
    }
  }

  /**
   * Step returns its argument unchanged, so a call can be wrapped inside setVariable or a
   * condition and still be printed.
   */
  private static Object step(String what, Object result) {
    System.out.println(what + ": " + result);
    return result;
  }
}
