/*
 * Tests each script by calling evaluate directly with a fresh context rooted in a JUnit temporary
 * directory. Installed state is faked by writing the properties file that ApplicationRegistry
 * reads. Answers, the platform and the output are controlled through System.in, os.name and
 * System.out, and each of these globals is restored in a finally block so other tests see the real
 * values. The updater tests share a helper that writes a two-entry descriptor and stores the entry
 * 214 picks.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.update.UpdateDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Calls each script's evaluate with the stand-in's objects, as the install4j runtime does. */
class ScriptsTest {
  /**
   * JUnit injects a new temporary directory for each test. It serves as the installation directory
   * and holds the descriptor.
   */
  @TempDir
  Path dir;

  private final InstallerScreen screen = new InstallerScreen();
  private final InstallAction action = new InstallAction();

  /**
   * Passing true for either flag leaves the context without a wizard window, which is what
   * separates the GUI and console cases below.
   */
  private InstallerContext installer(boolean unattended, boolean console) {
    return new InstallerContext(dir.toFile(), "install4j", unattended, console);
  }

  private void installed(String id, String version) throws Exception {
    // Each call overwrites the file, so a test can switch the installed id or version between
    // evaluations.
    Files.writeString(dir.resolve(ApplicationRegistry.INFO_FILE), "id=" + id + "\nversion=" + version + "\n");
  }

  private Object directoryCheck(String answer) throws Exception {
    InputStream in = System.in;
    // Whatever 201 reads from standard input receives this answer. Each call also builds a fresh
    // context.
    System.setIn(new ByteArrayInputStream(answer.getBytes()));
    try {
      return new I4jScript_Internal_201().evaluate(new Object[]{installer(false, false), screen});
    } finally {
      System.setIn(in);
    }
  }

  @Test
  void directoryCheckAsksBeforeReplacingInstall4j2or3() throws Exception {
    // Versions 3.2.4 and 2.0 both lead to a question: "Yes" yields true and "No" yields false.
    installed("install4j", "3.2.4");
    assertEquals(true, directoryCheck("Yes\n"));
    assertEquals(false, directoryCheck("No\n"));
    installed("install4j", "2.0");
    assertEquals(true, directoryCheck("Yes\n"));
  }

  @Test
  void directoryCheckAcceptsWithoutAskingOtherwise() throws Exception {
    // Empty input still yields true with no installation, with version 5.0, and with another id at
    // 3.2.
    assertEquals(true, directoryCheck(""));
    installed("install4j", "5.0");
    assertEquals(true, directoryCheck(""));
    installed("other.app", "3.2");
    assertEquals(true, directoryCheck(""));
  }

  @Test
  void uninstallPreviousForNoApplicationOr2or3() throws Exception {
    InstallerContext context = installer(false, false);
    // Script 203 runs with no installation recorded, and its result is stored before 204 and 205
    // are evaluated, as in the installer flow.
    context.setVariable("uninstallPrevious", new I4jScript_Internal_203().evaluate(new Object[]{context, action}));
    assertEquals(true, new I4jScript_Internal_204().evaluate(new Object[]{context, action}));
    assertEquals(true, new I4jScript_Internal_205().evaluate(new Object[]{context, action}));
    installed("install4j", "2.1");
    // Version 2.1 gives true while 4.0 gives false.
    assertEquals(true, new I4jScript_Internal_203().evaluate(new Object[]{context, action}));
    installed("install4j", "4.0");
    assertEquals(false, new I4jScript_Internal_203().evaluate(new Object[]{context, action}));
  }

  @Test
  void windowsShortcuts() throws Exception {
    String os = System.getProperty("os.name");
    InstallerContext context = installer(false, false);
    FormComponent checkbox = new FormComponent();
    try {
      // The platform is switched through os.name. On "Linux" the checkbox is hidden, and on
      // "Windows Vista" it is shown and 208 returns true.
      System.setProperty("os.name", "Linux");
      new I4jScript_Internal_202().evaluate(new Object[]{context, checkbox, new FormEnvironment(), new JCheckBox()});
      assertFalse(checkbox.isVisible());
      System.setProperty("os.name", "Windows Vista");
      new I4jScript_Internal_202().evaluate(new Object[]{context, checkbox, new FormEnvironment(), new JCheckBox()});
      assertTrue(checkbox.isVisible());
      assertEquals(true, new I4jScript_Internal_208().evaluate(new Object[]{context}));
    } finally {
      System.setProperty("os.name", os);
    }
    // With the quick-launch variable true, 206 returns true and 207 false.
    context.setVariable("createQuicklaunchIconAction", true);
    assertEquals(true, new I4jScript_Internal_206().evaluate(new Object[]{context, action}));
    assertEquals(false, new I4jScript_Internal_207().evaluate(new Object[]{context, action}));
  }

  @Test
  void screensByMode() throws Exception {
    InstallerContext gui = installer(false, false);
    InstallerContext console = installer(false, true);
    assertEquals(true, new I4jScript_Internal_209().evaluate(new Object[]{gui, screen}));
    assertEquals(false, new I4jScript_Internal_209().evaluate(new Object[]{console, screen}));
    // Script 210 returns true only when licenseQuestion is 0, not when it is 1.
    gui.setVariable("licenseQuestion", 0);
    assertEquals(true, new I4jScript_Internal_210().evaluate(new Object[]{gui, screen}));
    gui.setVariable("licenseQuestion", 1);
    assertEquals(false, new I4jScript_Internal_210().evaluate(new Object[]{gui, screen}));
    assertEquals(true, new I4jScript_Internal_213().evaluate(new Object[]{gui, screen}));
    // Setting this system property turns 213 from true to false, and the property is cleared in
    // finally.
    System.setProperty("install4j.launchedFromApplication", "true");
    try {
      assertEquals(false, new I4jScript_Internal_213().evaluate(new Object[]{gui, screen}));
    } finally {
      System.clearProperty("install4j.launchedFromApplication");
    }
    assertEquals(false, new I4jScript_Internal_226().evaluate(new Object[]{gui, screen}));
    // In GUI mode 227 hides both Next and Cancel. The console call that follows has no assertion
    // and only has to run without throwing despite the missing wizard.
    new I4jScript_Internal_227().evaluate(new Object[]{gui, screen});
    assertFalse(gui.getWizardContext().isNextButtonVisible());
    assertFalse(gui.getWizardContext().isCancelButtonVisible());
    new I4jScript_Internal_227().evaluate(new Object[]{console, screen});
    // Script 228 returns true in both modes but leaves the position at 0 in GUI mode and -1 in
    // console mode.
    assertEquals(true, new I4jScript_Internal_228().evaluate(new Object[]{gui, screen}));
    assertEquals(0, gui.getScreenPosition());
    assertEquals(true, new I4jScript_Internal_228().evaluate(new Object[]{console, screen}));
    assertEquals(-1, console.getScreenPosition());
  }

  @Test
  void launchAfterInstallingUnlessUnattended() throws Exception {
    InstallerContext gui = installer(false, false);
    InstallerContext unattended = installer(true, false);
    gui.setVariable("executeLauncherAction", true);
    unattended.setVariable("executeLauncherAction", true);
    // With the same variable set, 211 returns true for a GUI run and false for an unattended one.
    assertEquals(true, new I4jScript_Internal_211().evaluate(new Object[]{gui, action}));
    assertEquals(false, new I4jScript_Internal_211().evaluate(new Object[]{unattended, action}));
  }

  @Test
  void removeLicenseUnlessUpgrading() throws Exception {
    UninstallerContext uninstall = new UninstallerContext(false);
    UninstallerContext upgrade = new UninstallerContext(true);
    uninstall.setVariable("removeLicense", true);
    upgrade.setVariable("removeLicense", true);
    // Script 212 returns true for a plain uninstall and false when uninstalling for an upgrade.
    assertEquals(true, new I4jScript_Internal_212().evaluate(new Object[]{uninstall, new UninstallAction()}));
    assertEquals(false, new I4jScript_Internal_212().evaluate(new Object[]{upgrade, new UninstallAction()}));
  }

  /** The update downloader's context after 214 has found the update for the installed version. */
  private InstallerContext updater(String installedVersion) throws Exception {
    Path descriptor = dir.resolve("updates.xml");
    // The versions are compared number by number, so 5.10 beats 5.9 because 10 > 9, whereas a text
    // comparison would pick 5.9. The relative urls resolve against the descriptor's own path in
    // dir.
    Files.writeString(descriptor, "<updateDescriptor>"
        + "<entry newVersion='5.10' fileName='app_5_10.tar.gz' fileSize='2516582' url='app_5_10.tar.gz' archive='true'>Fixes</entry>"
        + "<entry newVersion='5.9' fileName='app_5_9.sh' fileSize='100' url='app_5_9.sh' archive='false'/>"
        + "</updateDescriptor>");
    InstallerContext context = installer(false, false);
    context.setVariable("updateDescriptor", new UpdateDescriptor(descriptor.toUri().toURL(), installedVersion));
    // The descriptor is read when it is constructed, so 214 sees the file written above.
    context.setVariable("updateDescriptorEntry", new I4jScript_Internal_214().evaluate(new Object[]{context, action}));
    return context;
  }

  @Test
  void findTheUpdate() throws Exception {
    InstallerContext context = updater("5.0");
    // With 5.0 installed, the update offered is 5.10.
    assertEquals("5.10", new I4jScript_Internal_216().evaluate(new Object[]{context, action}));
    assertEquals(context.getVariable("updateDescriptorEntry"), new I4jScript_Internal_233().evaluate(new Object[]{context, action}));
    assertEquals(false, new I4jScript_Internal_222().evaluate(new Object[]{context}));
    assertEquals(true, new I4jScript_Internal_215().evaluate(new Object[]{context}));
    assertEquals(true, new I4jScript_Internal_223().evaluate(new Object[]{context}));
    assertEquals(true, new I4jScript_Internal_234().evaluate(new Object[]{context}));
  }

  @Test
  void noUpdateScreenWhenNothingIsNewer() throws Exception {
    // Nothing is newer than 5.10, so the entry is null, 222 returns true and 215 returns false.
    InstallerContext context = updater("5.10");
    assertNull(context.getVariable("updateDescriptorEntry"));
    assertEquals(true, new I4jScript_Internal_222().evaluate(new Object[]{context}));
    assertEquals(false, new I4jScript_Internal_215().evaluate(new Object[]{context}));
  }

  @Test
  void showTheUpdate() throws Exception {
    InstallerContext context = updater("5.0");
    assertEquals("5.10", new I4jScript_Internal_235().evaluate(new Object[]{context, action}));
    // 2516582 bytes divided by 1024 is 2457.6 KB, and divided by 1024 again is about 2.39999 MB,
    // which one decimal place prints as 2.4 MB.
    assertEquals("2.4 MB", new I4jScript_Internal_217().evaluate(new Object[]{context, action}));
    assertEquals(dir.resolve("app_5_10.tar.gz").toUri().toURL().toExternalForm(), new I4jScript_Internal_220().evaluate(new Object[]{context, action}));
    assertEquals(true, new I4jScript_Internal_221().evaluate(new Object[]{context, action}));
    context.setVariable("updaterComment", new I4jScript_Internal_218().evaluate(new Object[]{context, action}));
    FormComponent label = new FormComponent();
    new I4jScript_Internal_225().evaluate(new Object[]{context, label, new FormEnvironment(), new JLabel()});
    assertTrue(label.isVisible());
    // An empty comment hides the label that a non-empty comment showed.
    context.setVariable("updaterComment", "");
    new I4jScript_Internal_225().evaluate(new Object[]{context, label, new FormEnvironment(), new JLabel()});
    assertFalse(label.isVisible());
  }

  @Test
  void downloadIt() throws Exception {
    InstallerContext context = updater("5.0");
    context.setVariable("updaterDownloadLocation", new I4jScript_Internal_219().evaluate(new Object[]{context, action}));
    new I4jScript_Internal_224().evaluate(new Object[]{context, new FormComponent(), new FormEnvironment()});
    // Script 224 moves the screen position from 0 to 1.
    assertEquals(1, context.getScreenPosition());
    // The expected path joins user.home with the chosen entry's file name.
    String file = System.getProperty("user.home") + File.separator + "app_5_10.tar.gz";
    context.setVariable("updaterDownloadFile", new I4jScript_Internal_229().evaluate(new Object[]{context, action}));
    assertEquals(file, context.getVariable("updaterDownloadFile"));
    PrintStream out = System.out;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    // Standard output is captured, and autoflush is on, so the test can check that 232 printed the
    // download path. The original stream is restored in finally.
    System.setOut(new PrintStream(shown, true));
    try {
      new I4jScript_Internal_232().evaluate(new Object[]{context, new FormComponent(), new FormEnvironment()});
    } finally {
      System.setOut(out);
    }
    assertTrue(shown.toString().contains(file));
  }

  @Test
  void afterTheDownloadRunOnlyAnInstallerChosenToRun() throws Exception {
    InstallerContext context = installer(false, false);
    context.setVariable("updaterLaunchSelection", 0);
    FormComponent launchChoice = new FormComponent();
    new I4jScript_Internal_231().evaluate(new Object[]{context, launchChoice, new FormEnvironment(), new ButtonGroup()});
    assertTrue(launchChoice.isVisible());
    // With selection 0 and no archive, the choice is visible and 230 returns true. Selection 1
    // returns false.
    assertEquals(true, new I4jScript_Internal_230().evaluate(new Object[]{context}));
    context.setVariable("updaterLaunchSelection", 1);
    assertEquals(false, new I4jScript_Internal_230().evaluate(new Object[]{context}));
    context.setVariable("updaterLaunchSelection", 0);
    // With an archive, the choice is hidden and 230 returns false even with selection 0.
    context.setVariable("isArchive", true);
    new I4jScript_Internal_231().evaluate(new Object[]{context, launchChoice, new FormEnvironment(), new ButtonGroup()});
    assertFalse(launchChoice.isVisible());
    assertEquals(false, new I4jScript_Internal_230().evaluate(new Object[]{context}));
  }
}
