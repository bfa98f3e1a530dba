/*
 * Drives the Android resource step of the build from a target directory passed as the only
 * argument. main reads path-separated AAR lists from aars-app.txt and aars-test.txt, copies their
 * .class files into classes or test-classes, and gathers each app AAR's res/ entries, macro
 * definitions and package name. It then rewrites the XML resources into numbered overlay
 * directories under aar-res and compiles them with the app's own resources through aapt into
 * app.apk, R sources and R.txt. Next it compares R.txt's ids with the committed R.java, and last
 * it writes the Robolectric properties file. run spawns each aapt call, while fixXml and checkIds
 * work only on text.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run in generate-sources as
 * {@code java build/AndroidBuild.java <target dir>}:
 * unpacks the AARs' classes onto the class paths, copies their resources into a form that
 * Debian's aapt (v1) reads, compiles the app's and the libraries' resources into one apk with
 * the libraries' R classes, checks src/main/java/com/ralsalix/R.java against the ids aapt gave,
 * and writes the config that points Robolectric at the apk and the manifest.
 */
public class AndroidBuild {
    /**
     * Passed to aapt with -I so that android: attributes and framework styles resolve while the
     * app's resources compile.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Finds an API-level qualifier such as -v21/ anywhere in an entry path; its number is compared
     * against 29 to drop newer resource directories.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)/");
    /**
     * Captures a macro's name and body; the body may not contain '<', so a macro that holds markup
     * is neither collected nor removed.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * A macro reference by name, replaced inline in every rewritten XML file by fixXml.
     */
    static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * checkIds reads R.java line by line: CLASS sets the current resource type, and FIELD matches
     * only decimal ids such as "public static int app_name = 42;", so a field written in hex is
     * never checked.
     */
    static final Pattern CLASS = Pattern.compile("class (\\w+)");
    static final Pattern FIELD = Pattern.compile("public static int (\\w+) = (\\d+);");

    public static void main(String[] args) throws Exception {
        // base is the directory that holds the target directory; every src/main path is resolved
        // against it.
        Path target = Path.of(args[0]).toAbsolutePath();
        Path base = target.getParent();
        // Test AARs only contribute classes; their resources are never compiled into the apk.
        List<String> appAars = aarList(target.resolve("aars-app.txt"));
        for (String aar : aarList(target.resolve("aars-test.txt"))) {
            unpackClasses(aar, target.resolve("test-classes"));
        }

        // Macros from all app AARs share one map, so a later definition of the same name replaces
        // an earlier one.
        Map<String, String> macros = new HashMap<>();
        // Kept in aars-app.txt order, which becomes the order of the -S overlay arguments given to
        // aapt.
        Map<String, Map<String, byte[]>> resources = new LinkedHashMap<>();
        List<String> packages = new ArrayList<>();
        for (String aar : appAars) {
            unpackClasses(aar, target.resolve("classes"));
            // A TreeMap keeps each AAR's entries sorted by path, so files are written in a stable
            // order.
            Map<String, byte[]> res = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : zip.stream().toList()) {
                    String name = entry.getName();
                    if (entry.isDirectory() || !name.startsWith("res/")) continue;
                    Matcher version = VERSION.matcher(name);
                    // res/values-v31/values.xml is skipped while res/drawable-v21/x.xml is kept,
                    // since only levels above 29 are dropped.
                    if (version.find() && Integer.parseInt(version.group(1)) > 29) continue;
                    byte[] bytes = zip.getInputStream(entry).readAllBytes();
                    // Macros are collected from every AAR before any file is rewritten, so a file
                    // may use a macro declared in another AAR or later in its own.
                    if (name.startsWith("res/values")) {
                        Matcher macro = MACRO.matcher(new String(bytes, StandardCharsets.UTF_8));
                        while (macro.find()) macros.put(macro.group(1), macro.group(2).trim());
                    }
                    res.put(name, bytes);
                }
                ZipEntry symbols = zip.getEntry("R.txt");
                // Only an AAR whose R.txt is present and non-empty adds its manifest package to
                // --extra-packages, and each package is added once.
                if (symbols != null && symbols.getSize() != 0) {
                    // Requires an AndroidManifest.xml in every AAR that carries a non-empty R.txt.
                    String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (pkg.find() && !packages.contains(pkg.group(1))) packages.add(pkg.group(1));
                }
            }
            // An AAR with no kept res/ entries gets no overlay directory and no -S argument.
            if (!res.isEmpty()) resources.put(aar, res);
        }

        Path resRoot = target.resolve("aar-res");
        // Cleared on each run so that files from a dropped or changed AAR do not stay behind as
        // overlays.
        deleteTree(resRoot);
        // -m puts R.java in package directories under -J; --auto-add-overlay lets later -S
        // directories add new resources; --non-constant-id makes the R fields non-final; R.txt
        // lands in target for checkIds. lStarStub runs its own aapt while these arguments are
        // built.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", lStarStub(target).toString(),
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("app.apk").toString(),
                "--output-text-symbols", target.toString(),
                "-S", base.resolve("src/main/res").toString()));
        int index = 0;
        for (Map<String, byte[]> res : resources.values()) {
            // Each AAR's files go to aar-res/0, aar-res/1 and so on in map order; the entry names
            // already begin with res/, so the -S directory is dir/res.
            Path dir = resRoot.resolve(String.valueOf(index++));
            for (Map.Entry<String, byte[]> entry : res.entrySet()) {
                Path file = dir.resolve(entry.getKey());
                Files.createDirectories(file.getParent());
                byte[] bytes = entry.getValue();
                // Only .xml files are rewritten; images and other binaries are copied unchanged.
                if (entry.getKey().endsWith(".xml")) {
                    bytes = fixXml(entry.getKey(), new String(bytes, StandardCharsets.UTF_8), macros).getBytes(StandardCharsets.UTF_8);
                }
                Files.write(file, bytes);
            }
            command.add("-S");
            command.add(dir.resolve("res").toString());
        }
        command.add("--extra-packages");
        // Joined with ':' so that aapt writes an R class for each library package, e.g. a.b and
        // c.d become "a.b:c.d".
        command.add(String.join(":", packages));
        // The -J directory has to exist before aapt writes into it.
        Files.createDirectories(target.resolve("generated-sources/r"));
        run(command);
        // The committed R.java is the app's R.
        Files.deleteIfExists(target.resolve("generated-sources/r/com/ralsalix/R.java"));
        // Must run after aapt, because it reads the R.txt written by --output-text-symbols.
        checkIds(base.resolve("src/main/java/com/ralsalix/R.java"), target.resolve("R.txt"));

        // Robolectric reads this file from the test class path to find the resource apk, the
        // manifest and the R package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("app.apk") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.ralsalix\n");
    }

    /**
     * Reads a file of AAR paths joined by the platform path separator; a missing file gives an
     * empty list, and blank pieces are dropped, e.g. " a.aar::b.aar " gives [a.aar, b.aar] on
     * Unix.
     */
    static List<String> aarList(Path file) throws IOException {
        List<String> aars = new ArrayList<>();
        if (Files.exists(file)) {
            for (String aar : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
                if (!aar.isBlank()) aars.add(aar.trim());
            }
        }
        return aars;
    }

    /** Copies the .class files of an AAR's classes.jar and libs/*.jar into dir. */
    static void unpackClasses(String aar, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry jar : zip.stream().toList()) {
                String name = jar.getName();
                // Only the top-level classes.jar and jars under libs/ are read; every other entry
                // is skipped.
                if (!name.equals("classes.jar") && !(name.startsWith("libs/") && name.endsWith(".jar"))) continue;
                try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                    for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                        String cls = entry.getName();
                        // module-info.class is skipped; every jar's copy would land on the same
                        // path at the root of dir.
                        if (!cls.endsWith(".class") || cls.endsWith("module-info.class")) continue;
                        Path out = dir.resolve(cls);
                        Files.createDirectories(out.getParent());
                        // A class already present from an earlier jar is overwritten, since
                        // Files.write truncates an existing file.
                        Files.write(out, in.readAllBytes());
                    }
                }
            }
        }
    }

    /** Rewrites what aapt v1 cannot read in the libraries' resources. */
    static String fixXml(String name, String xml, Map<String, String> macros) {
        // In values files, macro definitions are removed, <id> becomes <item type="id">, a
        // percentage dimen becomes a typed item (<dimen name="x">50%</dimen> becomes <item
        // name="x" type="dimen">50%</item>), and format is dropped from android: attrs whether it
        // comes before or after name.
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                    .replaceAll("<id name=", "<item type=\"id\" name=")
                    .replace("</id>", "</item>")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        } else {
            // In layouts and other non-values files, each "@id/ reference becomes "@+id/, so aapt
            // creates the id where it is first used.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        Matcher use = MACRO_USE.matcher(xml);
        StringBuilder out = new StringBuilder();
        while (use.find()) use.appendReplacement(out, Matcher.quoteReplacement(macros.get(use.group(1))));
        use.appendTail(out);
        return out.toString();
    }

    /** A framework package with android:lStar (API 31), which androidx.core declares. */
    static Path lStarStub(Path target) throws Exception {
        // Writes a minimal package named android that declares the single attr at a fixed public
        // id, then compiles it into target/lstar.apk on every run. main passes that apk with -I
        // next to the framework apk.
        Path dir = target.resolve("lstar");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n"
                + "<attr name=\"lStar\" format=\"float\"/>\n"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Path apk = target.resolve("lstar.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** Fails when aapt gave a resource that R.java names another id than R.java's. */
    static void checkIds(Path rJava, Path rTxt) throws IOException {
        // R.txt lines look like "int string app_name 0x7f0a0001"; the key is type/name and
        // Long.decode reads the hex id. int[] styleable lines fail the "int" check and are
        // skipped.
        Map<String, Long> given = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ");
            if (parts.length == 4 && parts[0].equals("int")) given.put(parts[1] + "/" + parts[2], Long.decode(parts[3]));
        }
        List<String> wrong = new ArrayList<>();
        // type carries over from line to line: after "public static final class string {", the
        // field app_name is looked up as string/app_name.
        String type = null;
        for (String line : Files.readAllLines(rJava)) {
            Matcher cls = CLASS.matcher(line);
            Matcher field = FIELD.matcher(line);
            if (cls.find()) type = cls.group(1);
            else if (field.find()) {
                Long id = given.get(type + "/" + field.group(1));
                // Fields absent from R.txt are ignored; id is unboxed here, so the ids are
                // compared by value and not by reference.
                if (id != null && id != Long.parseLong(field.group(2))) {
                    wrong.add(type + "/" + field.group(1) + ": R.java " + field.group(2) + ", aapt " + id);
                }
            }
        }
        // Every mismatch is gathered first, so a single failure lists all of them.
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("R.java's ids differ from aapt's (pin them in res/values/public.xml):\n"
                    + String.join("\n", wrong));
        }
    }

    static void run(List<String> command) throws Exception {
        // stderr is merged into stdout, and the output is read fully before waitFor, so a verbose
        // aapt cannot block on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            // The message names only the first two words, e.g. "aapt package failed", followed by
            // aapt's full output.
            throw new IllegalStateException(String.join(" ", command.subList(0, 2)) + " failed:\n" + output);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var paths = Files.walk(dir)) {
            // Reverse path order puts a/b/c before a/b and a, so each directory is already empty
            // when it is deleted.
            for (Path path : paths.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(path);
        }
    }
}
