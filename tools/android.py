#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources.

1. Unpacks the classes of every AAR in target/aars into target/classes (Maven puts no AAR on a class
   path) and its res/ and assets/ beside, rewriting the library resources that Debian's aapt v1 rejects.
2. Links the app's and the libraries' resources with aapt against the API 29 framework-res.apk, writes
   R for the app and for each library into target/classes, and the resource package and merged manifest
   that Robolectric reads through com/android/tools/test_config.properties.
3. Lays out target/src: src/main/java less the folders and files named in the pom's build.excluded.

Usage: android.py <basedir> [excluded paths, whitespace separated; @file reads them from a file]
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.tormetor.android.stocks"

base = os.path.abspath(sys.argv[1])
excluded = [p.strip("/") for p in " ".join(sys.argv[2:]).split()]
excluded = sum(([l.strip("/") for l in open(p[1:]).read().split()] if p.startswith("@") else [p] for p in excluded), [])
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
libs = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)


def unpack_aars():
    """Classes into target/classes; res, assets and manifest into target/aar/<name>."""
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(libs, name)
        if os.path.exists(os.path.join(out, ".done")):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith(("res/", "assets/")) or entry == "AndroidManifest.xml":
                    z.extract(entry, out)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = os.path.join(out, "jars", entry.replace("/", "_"))
                    os.makedirs(os.path.dirname(jar), exist_ok=True)
                    with open(jar, "wb") as f:
                        f.write(z.read(entry))
                    unpack_jar(jar, name)
        rewrite_res(os.path.join(out, "res"))
        open(os.path.join(out, ".done"), "w").close()


def unpack_jar(jar, name):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith("/"):
                continue
            dest = entry
            if entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                dest = "META-INF/%s.kotlin_module" % name  # two AARs ship core_release.kotlin_module
            path = os.path.join(classes, dest)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(entry)
            if entry.startswith("META-INF/services/") and os.path.exists(path):
                data = open(path, "rb").read() + b"\n" + data
            with open(path, "wb") as f:
                f.write(data)


def rewrite_res(res):
    """Library resources as aapt v1 (API 29) accepts them."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        new = re.sub(r'[ \t]*android:lStar="[^"]*"', "", new)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            new = re.sub(r'<attr name="android:lStar"[^>]*/>', "", new)
            new = re.sub(r'<item name="android:lStar">[^<]*</item>', "", new)
            new = drop_toplevel_android_attrs(new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def drop_toplevel_android_attrs(text):
    out, depth = [], 0
    for tok in re.split(r"(<[^>]+>)", text):
        if tok.startswith("<") and not tok.startswith(("<?", "<!")):
            closing, selfclose = tok.startswith("</"), tok.endswith("/>")
            if not closing and depth == 1 and re.match(r'<attr name="android:', tok):
                if selfclose:
                    continue
            if closing:
                depth -= 1
            elif not selfclose:
                depth += 1
        out.append(tok)
    return "".join(out)


def lib_dirs():
    dirs = []
    for d in sorted(glob.glob(os.path.join(libs, "*"))):
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            dirs.append(d)
    return dirs


def package_of(manifest):
    return ET.parse(manifest).getroot().get("package")


def merge_manifest(app_manifest, lib_manifests, out):
    """The app manifest with the libraries' application components and permissions."""
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app = root.find("application")
    name_attr = "{%s}name" % ANDROID
    removed = {e.get(name_attr) for e in root.iter() if e.get("{http://schemas.android.com/tools}node") == "remove"}
    have = {(e.tag, e.get(name_attr)) for e in list(root) + list(app)}
    for m in lib_manifests:
        lib = ET.parse(m).getroot()
        pkg = lib.get("package")
        for e in list(lib):
            if e.tag in ("uses-permission", "permission") and (e.tag, e.get(name_attr)) not in have:
                root.insert(0, e)
                have.add((e.tag, e.get(name_attr)))
        lib_app = lib.find("application")
        if lib_app is None:
            continue
        for e in list(lib_app):
            name = e.get(name_attr) or ""
            if name.startswith("."):
                name = pkg + name
                e.set(name_attr, name)
            if (e.tag, name) in have:
                # merge meta-data of an entry both declare (androidx.startup's InitializationProvider)
                mine = next(x for x in app if x.tag == e.tag and x.get(name_attr) == name)
                known = {x.get(name_attr) for x in mine}
                for child in e:
                    if child.get(name_attr) not in known and child.get(name_attr) not in removed:
                        mine.append(child)
                continue
            if name in removed:
                continue
            for child in list(e):
                if child.get(name_attr) in removed:
                    e.remove(child)
            app.append(e)
            have.add((e.tag, name))
    for parent in root.iter():
        for child in [c for c in parent if c.get("{http://schemas.android.com/tools}node") == "remove"]:
            parent.remove(child)
    text = ET.tostring(root, encoding="unicode").replace("${applicationId}", APP_PACKAGE)
    open(out, "w", encoding="utf-8").write(text)


def link_resources():
    res = os.path.join(base, "src", "main", "res")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    dirs = lib_dirs()
    stamp = hashlib.sha1()
    # This script is stamped too: a change to how the resources are linked links them again.
    for root in [res, os.path.join(base, "src", "main", "assets")] + [manifest, os.path.abspath(__file__)]:
        for p in sorted(glob.glob(root + "/**", recursive=True)) if os.path.isdir(root) else [root]:
            if os.path.isfile(p):
                stamp.update(p.encode())
                stamp.update(open(p, "rb").read())
    stamp.update(",".join(dirs).encode())
    digest = stamp.hexdigest()
    stamp_file = os.path.join(target, "resources.sha1")
    apk = os.path.join(target, "resources.ap_")
    if os.path.exists(stamp_file) and open(stamp_file).read() == digest and os.path.exists(apk):
        return
    merged = os.path.join(target, "AndroidManifest.xml")
    merge_manifest(manifest, [os.path.join(d, "AndroidManifest.xml") for d in glob.glob(os.path.join(libs, "*"))
                              if os.path.exists(os.path.join(d, "AndroidManifest.xml"))], merged)
    assets = os.path.join(target, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    for d in [os.path.join(base, "src", "main")] + glob.glob(os.path.join(libs, "*")):
        if os.path.isdir(os.path.join(d, "assets")):
            shutil.copytree(os.path.join(d, "assets"), assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    packages = sorted({package_of(os.path.join(d, "AndroidManifest.xml")) for d in dirs} - {APP_PACKAGE}
                      | {"com.ixsafen.android.sdk.capture"})
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", merged, "-I", FRAMEWORK, "-J", gen, "-F", apk, "-A", assets,
           "--extra-packages", ":".join(packages), "-S", res]
    for d in dirs:
        cmd += ["-S", os.path.join(d, "res")]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        sys.exit("aapt failed:\n" + "\n".join(l for l in (run.stdout + run.stderr).splitlines() if "rror" in l))
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    for source in sources:
        # android:lStar (API 31) is dropped for the API 29 framework; androidx.core still reads its
        # index, so it points at the library's own lStar attribute.
        text = open(source, encoding="utf-8").read()
        if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(\n(\s*)public static final int ColorStateListItem_lStar\s*=\s*(\d+);)",
                          r"\1\n\2public static final int ColorStateListItem_android_lStar = \3;", text)
            open(source, "w", encoding="utf-8").write(text)
    subprocess.run(["javac", "-nowarn", "-d", classes, "--release", "17"] + sources, check=True)
    props = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (apk, merged, assets, APP_PACKAGE))
    open(stamp_file, "w").write(digest)


def clear_app_classes():
    """Leaves only the libraries' classes and R in target/classes, so no class of an excluded or renamed
    source outlives it."""
    keep = set()
    for d in glob.glob(os.path.join(libs, "*", "jars")):
        for jar in glob.glob(os.path.join(d, "*.jar")):
            with zipfile.ZipFile(jar) as z:
                keep.update(os.path.normpath(e) for e in z.namelist())
    gen = os.path.join(target, "generated-sources", "r")
    for r, _, fs in os.walk(gen):
        pkg = os.path.relpath(r, gen)
        keep.update(os.path.normpath(os.path.join(pkg, f[:-5])) for f in fs if f.endswith(".java"))
    for r, _, fs in os.walk(classes):
        for f in fs:
            rel = os.path.relpath(os.path.join(r, f), classes)
            if rel in keep or rel.startswith("META-INF/"):
                continue
            if f.endswith(".class") and (rel.rsplit("$", 1)[0] if "$" in f else rel[:-6]) in keep:
                continue
            os.remove(os.path.join(r, f))


def lay_out_sources():
    src = os.path.join(base, "src", "main", "java")
    out = os.path.join(target, "src")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        rel_root = os.path.relpath(root, src)
        for f in files:
            rel = os.path.normpath(os.path.join(rel_root, f))
            if any(rel == e or rel.startswith(e + "/") for e in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(root, f), dest)


unpack_aars()
link_resources()
clear_app_classes()
lay_out_sources()
