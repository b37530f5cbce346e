// Build step (run by exec-maven-plugin in generate-sources): Maven puts no AAR on a class path,
// so this unpacks each AAR, copies its classes into target/classes (test-only AARs into
// target/test-classes), and runs Debian's aapt once to make R for the app and every library
// package that has resources or uses its R class, plus the resource APK that Robolectric reads.
// Arguments: project folder, runtime AAR paths, all AAR paths (path-separator lists).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Needs at least two arguments, since args[1] is read unguarded; a missing third argument just
     * gives an empty full list. Only entries ending in .aar survive split, so jar paths in these
     * lists are dropped.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        List<String> main = split(args[1]);
        List<String> all = split(args.length > 2 ? args[2] : "");
        // Appending each runtime AAR the full list lacks makes the loop below unpack every runtime
        // AAR, even when the third argument leaves one out.
        for (String a : main) if (!all.contains(a)) all.add(a);
        // The base aapt call: -m writes R under package folders in generated-sources/r, the app's
        // own res is the first -S, and --auto-add-overlay lets the later library -S folders add
        // resources the app does not have.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("zhongqing.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            command.add("-A");
            command.add(base.resolve("src/main/assets").toString());
        }
        // Insertion order keeps --extra-packages in AAR order, and a package named by two AARs is
        // listed only once.
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : all) {
            // The folder is the AAR file name minus .aar, e.g. /repo/foo-1.0.aar unpacks to
            // target/aars/foo-1.0; two AARs with the same file name share that folder.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name);
            unzip(Paths.get(aar), dir);
            // Runtime membership is tested by exact path string; every other AAR copies into
            // test-classes.
            Path classes = target.resolve(main.contains(aar) ? "classes" : "test-classes");
            boolean usesR = false;
            // Null when the AAR has no manifest or no package attribute; such an AAR still has its
            // classes copied but adds nothing to the aapt call.
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                    for (Path jar : libs) jars.add(jar);
                }
            }
            // The prefix is the package in slash form plus R$, e.g. com.example.lib gives
            // com/example/lib/R$, which matches inner classes such as R$id; with a null package no
            // search is done and usesR stays false.
            for (Path jar : jars) usesR |= unzipClasses(jar, classes, pkg == null ? null : pkg.replace('.', '/') + "/R$");
            Path res = dir.resolve("res");
            boolean hasRes = false;
            // A res folder that exists but is empty counts as having no resources.
            if (Files.isDirectory(res)) {
                try (DirectoryStream<Path> entries = Files.newDirectoryStream(res)) {
                    hasRes = entries.iterator().hasNext();
                }
            }
            // Test-only AARs and those without a package end here, adding neither a -S folder nor
            // an extra package.
            if (!main.contains(aar) || pkg == null) continue;
            if (hasRes) {
                command.add("-S");
                command.add(res.toString());
            }
            // A package that only references R, with no resources of its own, is still listed so
            // that aapt writes an R class for it.
            if (hasRes || usesR) packages.add(pkg);
        }
        // Packages are joined with colons, e.g. a.b and c.d give a.b:c.d.
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        // inheritIO sends aapt's output to the build log; a non-zero exit fails the build with the
        // whole command in the message.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);
    }

    static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        // An empty string splits into one empty element, which fails the .aar test, so empty input
        // gives an empty list.
        for (String s : list.split(File.pathSeparator)) if (s.endsWith(".aar")) out.add(s);
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The manifest is searched as UTF-8 text rather than parsed: the first package="..." match
        // wins, with spaces allowed around the equals sign.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path would leave dir, such as ../x, are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) Files.createDirectories(out);
                else {
                    Files.createDirectories(out.getParent());
                    // REPLACE_EXISTING lets a rerun overwrite an earlier unpack; files from an
                    // older unpack that the AAR no longer holds stay in place.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies the classes of a jar into dir; tells whether any of them names the given R prefix. */
    static boolean unzipClasses(Path jar, Path dir, String rPrefix) throws IOException {
        boolean found = false;
        byte[] needle = rPrefix == null ? null : rPrefix.getBytes("UTF-8");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF entries are not copied; every other file, not only .class files, is
                // written.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                // Reads only the current entry, because ZipInputStream reports end of stream at
                // each entry's boundary.
                byte[] data = in.readAllBytes();
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.write(out, data);
                // After the first hit the search is skipped for later entries, but copying goes
                // on.
                if (needle != null && !found && contains(data, needle)) found = true;
            }
        }
        return found;
    }

    static boolean contains(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= data.length; i++) {
            // A mismatch moves the start one byte on; a needle longer than data never enters the
            // loop and gives false.
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }
}
