import java.io.IOException;
import java.io.InputStream;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

/**
 * Build step that Maven runs (exec-maven-plugin, phase generate-sources) as a single-file Java program:
 * 0. jetifies the libraries built on the old support library (the files in the folder "jetify": jars go
 *    into target/classes, AARs join the others), with jetifier-processor on the class path;
 * 1. unpacks every AAR dependency into target/aars/NAME/ and copies the classes of its classes.jar and
 *    libs/*.jar into target/classes, which is on the compile and the test class path;
 * 2. makes the AARs' res/ digestible for aapt 1 (see fixForAapt1);
 * 3. runs aapt 1 over src/main/res plus every AAR's res/ (the first -S that has a resource wins; the app
 *    comes first), which writes the app's R.java, R.txt, and the resource APK target/resources.ap_
 *    (binary manifest, resources.arsc, res/, assets/) that Robolectric loads;
 * 4. writes an R.java for each library package that has resources, holding the fields its own R.txt
 *    lists with the app's final ids (as Android's Gradle plugin does; far smaller than aapt's
 *    --extra-packages, which would copy the whole app R into every library package).
 * Arguments are key=value: target, aars (path list), jetify (folder), manifest, res, assets, framework, aapt.
 */
public class AndroidPrep {
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) o.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path target = Paths.get(o.get("target")), classes = target.resolve("classes");
    Path gen = target.resolve("generated-sources/r"), symbols = target.resolve("r-txt");
    List<String> res = new ArrayList<>(), assets = new ArrayList<>();
    Map<String, List<Path>> libraryRTxt = new LinkedHashMap<>(); // package -> R.txt files
    addIfDir(res, Paths.get(o.get("res")));
    addIfDir(assets, Paths.get(o.get("assets")));

    List<String> aars = new ArrayList<>(Arrays.asList(o.get("aars").split(java.io.File.pathSeparator)));
    Path jetified = target.resolve("jetified");
    Files.createDirectories(jetified);
    try (DirectoryStream<Path> in = Files.newDirectoryStream(Paths.get(o.get("jetify")))) {
      for (Path lib : in) {
        Path out = jetified.resolve(lib.getFileName());
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true,
            false, false, null, TimestampsPolicy.Companion.getEPOCH())
            .transform2(Set.of(new FileMapping(lib.toFile(), out.toFile())), true, false);
        if (out.toString().endsWith(".jar")) unzip(Files.newInputStream(out), classes);
        else aars.add(out.toString());
      }
    }

    Set<String> names = new HashSet<>();
    for (String aar : aars) {
      if (aar.isBlank()) continue;
      Path file = Paths.get(aar);
      String name = file.getFileName().toString().replaceFirst("\\.aar$", "");
      while (!names.add(name)) name += "_"; // same artifactId-version in two groups
      Path dir = target.resolve("aars").resolve(name);
      unzip(Files.newInputStream(file), dir);
      if (Files.exists(dir.resolve("classes.jar"))) unzip(Files.newInputStream(dir.resolve("classes.jar")), classes);
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
          for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
        }
      }
      fixForAapt1(dir.resolve("res"));
      boolean hasRes = addIfDir(res, dir.resolve("res"));
      addIfDir(assets, dir.resolve("assets"));
      Path rTxt = dir.resolve("R.txt");
      if (hasRes || (Files.exists(rTxt) && Files.size(rTxt) > 0)) {
        Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find()) libraryRTxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
      }
    }

    Files.createDirectories(gen);
    Files.createDirectories(symbols);
    List<String> cmd = new ArrayList<>(List.of(o.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", o.get("manifest"), "-I", o.get("framework"), "-J", gen.toString(),
        "--output-text-symbols", symbols.toString(), "-F", target.resolve("resources.ap_").toString()));
    for (String r : res) { cmd.add("-S"); cmd.add(r); }
    for (String a : assets) { cmd.add("-A"); cmd.add(a); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) {
      System.err.println("aapt failed: " + String.join(" ", cmd));
      System.exit(1);
    }

    // the app's symbols: "class name" -> {"int" or "int[]", value}
    Map<String, String[]> app = new HashMap<>();
    for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) app.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    for (Map.Entry<String, List<Path>> lib : libraryRTxt.entrySet()) {
      Map<String, Map<String, String>> fields = new TreeMap<>(); // class -> name -> declaration
      for (Path rTxt : lib.getValue()) {
        List<String> lines = Files.exists(rTxt) ? Files.readAllLines(rTxt) : List.copyOf(app.keySet());
        for (String line : lines) {
          String[] f = line.split(" ");
          String key = f.length >= 3 ? f[1] + " " + f[2] : line; // "int attr x 0x0", or a bare "attr x"
          String[] v = app.get(key);
          if (v == null) continue;
          String[] cn = key.split(" ");
          fields.computeIfAbsent(cn[0], k -> new TreeMap<>())
              .put(cn[1], "public static final " + v[0] + " " + cn[1] + " = " + v[1] + ";");
        }
      }
      StringBuilder b = new StringBuilder("/* Written by AndroidPrep from the app's R.txt. */\npackage ")
          .append(lib.getKey()).append(";\n\npublic final class R {\n");
      fields.forEach((cls, decls) -> {
        b.append("  public static final class ").append(cls).append(" {\n");
        decls.values().forEach(d -> b.append("    ").append(d).append('\n'));
        b.append("  }\n");
      });
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, b.append("}\n"));
    }
  }

  private static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"");
  private static final Pattern ID_TAG = Pattern.compile("<id(\\s)"), ID_END = Pattern.compile("</id>");
  private static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^>]*>");
  private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /** Rewrites what aapt 2 accepts and aapt 1 does not in an AAR's res/: in values*, <id name=.../> becomes
   *  <item type="id" .../> and a declare-styleable's <attr name="android:x" format=...> loses its format;
   *  elsewhere (layouts...) "@id/x" becomes "@+id/x" (aapt 1 takes no forward reference to a later @+id). */
  private static void fixForAapt1(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
      for (Path d : dirs) {
        boolean values = d.getFileName().toString().startsWith("values");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(d, "*.xml")) {
          for (Path f : files) {
            String s = Files.readString(f), t;
            if (values) {
              t = ID_END.matcher(ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1")).replaceAll("</item>");
              Matcher m = ANDROID_ATTR.matcher(t);
              StringBuilder b = new StringBuilder();
              while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
              t = m.appendTail(b).toString();
            } else {
              t = s.replace("\"@id/", "\"@+id/");
            }
            if (!t.equals(s)) Files.writeString(f, t);
          }
        }
      }
    }
  }

  private static boolean addIfDir(List<String> list, Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (DirectoryStream<Path> s = Files.newDirectoryStream(dir)) {
      if (!s.iterator().hasNext()) return false;
    }
    list.add(dir.toString());
    return true;
  }

  private static void unzip(InputStream in, Path dest) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
