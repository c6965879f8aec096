// Android resources and AAR classes for a Maven build without the Android SDK.
// Maven runs it in generate-sources (exec-maven-plugin) with the JDK's single-file launcher:
//   java PrepareAndroid.java <dir of *.aar> <target dir> <AndroidManifest.xml> <app res dir> <framework-res.apk>
// 1. unpacks every AAR to <target>/android/aar/<name>/ and copies the classes of its classes.jar and libs/*.jar
//    into <target>/classes, where kotlinc, javac and surefire all find them (Maven puts no AAR on a class path);
// 2. copies the app's res to <target>/android/app-res and rewrites, in it and in the AARs' res, what
//    Debian's aapt (v1, Android 10) rejects but aapt2 accepts;
// 3. runs aapt once: the app's R.java and the compiled resources <target>/android/resources.ap_; then an R.java
//    for every AAR package that has resources, whose classes inherit the app R's fields (<target>/generated-sources/r);
// 4. writes com/android/tools/test_config.properties into <target>/test-classes, which Robolectric reads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every step fails by exception: run() throws on a failed or missing tool, firstGroup on a
 * manifest with no package attribute, and any I/O error ends main, so the build stops.
 */
public class PrepareAndroid {
  static final int FRAMEWORK_API = 29; // Debian 12's android-framework-res is Android 10

  public static void main(String[] a) throws Exception {
    // All five arguments are positional and required. target and manifest are made absolute
    // because both end up in test_config.properties and in aapt's arguments; aars, appRes and
    // framework stay relative to the working directory.
    Path aars = Paths.get(a[0]), target = Paths.get(a[1]).toAbsolutePath(), manifest = Paths.get(a[2]).toAbsolutePath(),
        appRes = Paths.get(a[3]), framework = Paths.get(a[4]);
    Path work = target.resolve("android"), classes = target.resolve("classes"), gen = target.resolve("generated-sources/r"),
        apk = work.resolve("resources.ap_");
    // Clearing work and gen drops unpacked AARs and R stubs from an earlier run, so a removed AAR
    // leaves no res or R behind; classes is kept as it is.
    deleteTree(work); deleteTree(gen);
    Files.createDirectories(classes); Files.createDirectories(gen);

    List<Path> resDirs = new ArrayList<>();
    resDirs.add(copyTree(appRes, work.resolve("app-res"))); // the app's res first: aapt lets the first -S win
    Set<String> packages = new TreeSet<>();
    // list() sorts by path, so the AARs unpack, and their res dirs follow the app's, in file-name
    // order on every run.
    List<Path> aarFiles = list(aars, p -> p.toString().endsWith(".aar"));
    for (Path aar : aarFiles) {
      // Each AAR gets its own directory named after the file without .aar; for example, foo.aar
      // unpacks to android/aar/foo.
      Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzip(aar, dir, n -> true);
      List<Path> jars = new ArrayList<>(list(dir.resolve("libs"), p -> p.toString().endsWith(".jar")));
      // classes.jar comes first and the libs jars follow in sorted order. Because unzip replaces
      // existing files, a class present in both ends up as the libs copy, and a later AAR's copy
      // beats an earlier one's.
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(0, dir.resolve("classes.jar"));
      for (Path jar : jars)
        unzip(jar, classes, n -> !n.equals("META-INF/MANIFEST.MF") && !n.startsWith("META-INF/versions/") && !n.endsWith("module-info.class"));
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
      // All AARs share one assets directory, so a file with the same relative path in a later AAR
      // replaces the earlier one.
      if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), work.resolve("assets")); // e.g. libphonenumber's metadata
      Path rTxt = dir.resolve("R.txt");   // a library with symbols reads them from R in its own package
      // An empty or absent R.txt means no symbols, so that AAR gets no R stub. An AAR with symbols
      // must declare a package attribute in its manifest, or firstGroup throws.
      if (Files.exists(rTxt) && Files.size(rTxt) > 0)
        packages.add(firstGroup(Files.readString(dir.resolve("AndroidManifest.xml")), "package=\"([^\"]+)\""));
    }

    Set<String> frameworkAttrs = new HashSet<>();
    // Collects every name that appears as android:attr/NAME in aapt's dump of the framework.
    // isNewFrameworkAttr treats any android: attribute outside this set as too new.
    Matcher fa = Pattern.compile("android:attr/(\\w+)").matcher(run(List.of("aapt", "dump", "resources", framework.toString())));
    while (fa.find()) frameworkAttrs.add(fa.group(1));
    // Rewriting edits the copied app res and the unpacked AAR res in place, so it must come after
    // every res dir is known and before aapt reads them.
    Fixes fixes = fixResources(resDirs, frameworkAttrs);

    String appPackage = firstGroup(Files.readString(manifest), "package=\"([^\"]+)\"");
    // The app package gets aapt's real R, so it must not also get a stub that would overwrite it.
    packages.remove(appPackage);
    // -m writes R.java under -J in package directories and -f overwrites the output.
    // --auto-add-overlay lets the later -S dirs add resources the first one lacks.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(work.resolve("assets"))) { cmd.add("-A"); cmd.add(work.resolve("assets").toString()); }
    run(cmd);
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    // patch runs first because its regex looks for "public static final class styleable {". Only
    // after that are the nested classes made non-final, so the stubs below can extend them.
    String rText = fixes.patch(Files.readString(appR)).replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
    Files.writeString(appR, rText);
    // Each AAR's code reads <its package>.R.<type>.<name>. Instead of a full copy per package (aapt --extra-packages:
    // megabytes of source each), an empty subclass per type: the JVM resolves a static field through the superclass.
    Matcher types = Pattern.compile("public static class (\\w+) \\{").matcher(rText);
    StringBuilder body = new StringBuilder();
    while (types.find())
      body.append("    public static final class ").append(types.group(1)).append(" extends ").append(appPackage)
          .append(".R.").append(types.group(1)).append(" {}\n");
    for (String pkg : packages) {
      Path r = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(r.getParent());
      Files.writeString(r, "package " + pkg + ";\n\npublic final class R {\n" + body + "}\n");
    }

    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Both paths come from the absolute target and manifest, so Robolectric finds them from
    // whatever directory the tests run in.
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + appPackage + "\n");
    // The +1 counts the app package, which was removed from packages above.
    System.out.println("PrepareAndroid: " + aarFiles.size() + " AARs, R for " + (packages.size() + 1) + " packages, "
        + apk + "; left out as newer than API " + FRAMEWORK_API + ": " + fixes.dropped);
  }

  /** What the rewriting took out, and the R fields to add back once aapt has run. */
  static class Fixes {
    final Map<String, String> styleableAliases = new TreeMap<>(); // S_android_x -> S_x
    final Set<String> navigation = new TreeSet<>();                  // res/navigation/x.xml, moved to res/xml
    /**
     * Labels of deleted directories, built from the res dir's parent: the app's gives
     * android/res/values-v31, and an AAR unpacked to aar/foo gives foo/res/values-v31.
     */
    final List<String> dropped = new ArrayList<>();

    /**
     * Takes aapt's R.java and returns it with the removed fields added back; an alias or graph not
     * found in the text is left out.
     */
    String patch(String text) {
      StringBuilder styleables = new StringBuilder(), nav = new StringBuilder();
      for (Map.Entry<String, String> al : styleableAliases.entrySet()) {
        // Styleable indices are decimal. Example: for the alias ColorStateListItem_android_lStar,
        // the line "int ColorStateListItem_lStar = 3;" yields "public static final int
        // ColorStateListItem_android_lStar = 3;".
        Matcher m = Pattern.compile("int " + Pattern.quote(al.getValue()) + "\\s*=\\s*(\\d+);").matcher(text);
        if (m.find()) styleables.append("        public static final int ").append(al.getKey()).append(" = ").append(m.group(1)).append(";\n");
      }
      for (String name : navigation) {
        // Resource ids are hex, and DOTALL lets the lazy match run across lines from the xml class
        // header to the graph's field.
        Matcher m = Pattern.compile("class xml \\{.*?int " + Pattern.quote(name) + "\\s*=\\s*(0x[0-9a-f]+);", Pattern.DOTALL).matcher(text);
        if (m.find()) nav.append("        public static final int ").append(name).append(" = ").append(m.group(1)).append(";\n");
      }
      if (styleables.length() > 0)
        text = text.replaceFirst("public static final class styleable \\{\n", "$0" + Matcher.quoteReplacement(styleables.toString()));
      if (nav.length() > 0)
        text = text.replaceFirst("public final class R \\{\n", "$0    public static final class navigation {\n" + Matcher.quoteReplacement(nav.toString()) + "    }\n");
      return text;
    }
  }

  static Fixes fixResources(List<Path> resDirs, Set<String> frameworkAttrs) throws Exception {
    Fixes fixes = new Fixes();
    // Matches names that end in -vN. values-v31 has 31 > 29 and is deleted, while values-night-v8
    // is kept.
    Pattern versioned = Pattern.compile(".*-v(\\d+)");
    for (Path res : resDirs)
      for (Path d : list(res, Files::isDirectory)) {
        String name = d.getFileName().toString();
        Matcher m = versioned.matcher(name);
        if (m.matches() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) {
          deleteTree(d); fixes.dropped.add(res.getParent().getFileName() + "/res/" + name); // attrs, colors API 29 lacks
        } else if (name.equals("navigation") || name.startsWith("navigation-")) {
          // aapt v1 knows no "navigation" type: compile the graphs as res/xml, then add R.navigation back
          Path dest = res.resolve("xml" + name.substring("navigation".length()));
          Files.createDirectories(dest);
          for (Path f : list(d, Files::isRegularFile)) {
            // Graph names from every res dir and qualifier go into one set, so a graph found in
            // several directories gets one R.navigation field.
            fixes.navigation.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
            Files.move(f, dest.resolve(f.getFileName()));
          }
          Files.delete(d);
        }
      }
    // Macros from all res dirs are collected before the second pass, so a macro defined in an AAR
    // applies to the app's res and the reverse. A later dir's macro with the same name replaces an
    // earlier one.
    Map<String, String> macros = new HashMap<>();
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    for (Path res : resDirs)
      for (Path x : xmlFiles(res, true)) {
        Document d = dbf.newDocumentBuilder().parse(x.toFile());
        boolean changed = false;
        // children() returns a copy, so removing or renaming elements inside the loop does not cut
        // the walk short.
        for (Element e : children(d.getDocumentElement())) {
          String tag = e.getTagName();
          if (tag.equals("macro")) {                                   // aapt2-only: inlined below
            macros.put(e.getAttribute("name"), e.getTextContent().trim());
            d.getDocumentElement().removeChild(e); changed = true;
          } else if (tag.equals("id")) {                               // <id name="x"/> -> <item type="id" name="x"/>
            d.renameNode(e, null, "item"); e.setAttribute("type", "id"); changed = true;
          } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) { // a fraction in a <dimen>
            d.renameNode(e, null, "item"); e.setAttribute("type", "dimen"); e.setAttribute("format", "fraction"); changed = true;
          } else if (tag.equals("style")) {                            // items for framework attrs newer than API 29
            for (Element item : children(e))
              if (isNewFrameworkAttr(item.getAttribute("name"), frameworkAttrs)) { e.removeChild(item); changed = true; }
          } else if (tag.equals("declare-styleable")) {
            // Names are tracked within this one declare-styleable: the first occurrence stays and
            // later ones are removed.
            Set<String> seen = new HashSet<>();
            for (Element attr : children(e)) {
              String name = attr.getAttribute("name");
              if (!seen.add(name)) {                                   // listed twice
                e.removeChild(attr); changed = true;
              } else if (isNewFrameworkAttr(name, frameworkAttrs)) {   // e.g. android:lStar (API 31) in core's ColorStateListItem
                e.removeChild(attr); changed = true;
                String styleable = e.getAttribute("name"), local = name.substring("android:".length());
                fixes.styleableAliases.put(styleable + "_android_" + local, styleable + "_" + local);
              } else if (name.startsWith("android:") && attr.hasAttribute("format")) { // a framework attr can't be redefined
                attr.removeAttribute("format"); changed = true;
              }
            }
          }
        }
        // Only changed files are written back, through a default Transformer.
        if (changed) TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(x.toFile()));
      }
    Pattern macroRef = Pattern.compile("@macro/([\\w.]+)");
    for (Path res : resDirs)
      for (Path x : xmlFiles(res, false)) {
        String text = Files.readString(x, StandardCharsets.UTF_8), before = text;
        if (!x.getParent().getFileName().toString().startsWith("values"))
          text = text.replace("\"@id/", "\"@+id/");   // aapt v1 wants an id declared before "@id/x" uses it
        text = text.replace("@navigation/", "@xml/");
        // Repeats until nothing changes, so a macro whose value uses another macro is expanded
        // too. An unknown name is replaced by itself, so it stays as it is and the loop ends.
        for (String prev = null; !text.equals(prev); ) {
          prev = text;
          text = macroRef.matcher(text).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        if (!text.equals(before)) Files.writeString(x, text, StandardCharsets.UTF_8);
      }
    return fixes;
  }

  static boolean isNewFrameworkAttr(String name, Set<String> frameworkAttrs) {
    // Only names with the android: prefix count. android:lStar is new when the dump has no lStar,
    // while a plain lStar is never new.
    return name.startsWith("android:") && !frameworkAttrs.contains(name.substring("android:".length()));
  }

  static List<Path> xmlFiles(Path res, boolean valuesOnly) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      // Requires at least one directory between res and the file, so res/values/x.xml is kept and
      // an XML file lying directly in res is not.
      return s.filter(x -> x.toString().endsWith(".xml") && x.getNameCount() > res.getNameCount() + 1
          && (!valuesOnly || x.getParent().getFileName().toString().startsWith("values"))).collect(Collectors.toList());
    }
  }

  static List<Element> children(Element parent) {
    List<Element> out = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
    return out;
  }

  static List<Path> list(Path dir, Predicate<Path> filter) throws IOException {
    // A missing directory gives an empty list, so an AAR with no libs or an empty aars dir needs
    // no special case.
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(filter).sorted().collect(Collectors.toList()); }
  }

  static String firstGroup(String s, String re) {
    Matcher m = Pattern.compile(re).matcher(s);
    if (!m.find()) throw new IllegalStateException("no " + re);
    return m.group(1);
  }

  static String run(List<String> cmd) throws Exception {
    Process p;
    try {
      // stderr is merged into stdout, so one read captures all of the tool's output.
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      // A start failure, such as aapt not being installed, names the packages to install.
      throw new IllegalStateException("cannot run " + cmd.get(0) + ": apt-get install -y aapt android-framework-res", e);
    }
    // All output is read before waitFor, so a process that writes a lot cannot block on a full
    // pipe while this waits.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new IllegalStateException(out + "\nfailed: " + String.join(" ", cmd));
    return out;
  }

  static void unzip(Path zip, Path dest, Predicate<String> accept) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // normalize() folds .. segments, and the startsWith check below skips any entry that would
        // land outside dest.
        Path out = dest.resolve(e.getName()).normalize();
        if (e.isDirectory() || !accept.test(e.getName()) || !out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        // REPLACE_EXISTING lets a later jar or AAR overwrite a file that an earlier one wrote.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static Path copyTree(Path from, Path to) throws IOException {
    Files.createDirectories(to);
    // A missing source still yields an empty destination, so an app without res gets an empty
    // app-res dir.
    if (!Files.isDirectory(from)) return to;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path dest = to.resolve(from.relativize(p).toString());
        // Files.walk visits a directory before its contents, so each file's parent already exists
        // when it is copied.
        if (Files.isDirectory(p)) Files.createDirectories(dest); else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return to;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse path order puts children before their parents, so every directory is empty when it
    // is deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
