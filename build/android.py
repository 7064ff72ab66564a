#!/usr/bin/env python3
"""What the Android Gradle plugin would do, for Maven (see ../shared/ANDROID-BUILD.md):
unpacks the AARs onto the class path, packages the resources with Debian's aapt (the app's own
resources pinned at the ids of its checked-in R.java), writes Robolectric's test_config and
copies the sources that compile (all of src/main/java and stubs/ less build/excluded-sources.txt).

Usage: python3 build/android.py <target dir> <compile class path>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
CLASSPATH = sys.argv[2] if len(sys.argv) > 2 else ""
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_R = os.path.join(ROOT, "src/main/java/au/com/evvilin/syrenix/R.java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f"{' '.join(cmd[:3])} failed:\n{r.stdout}\n{r.stderr}")
    return r.stdout


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.startswith("META-INF/versions/"):
                continue
            if n.endswith(".class") or n.endswith(".kotlin_module") or n.startswith("META-INF/services/"):
                z.extract(n, dest)


def unpack_aars(kind, classes):
    """Each AAR of target/aars/<kind> into target/aar/<name>; its classes into <classes>."""
    out = []
    for aar in sorted(glob.glob(f"{TARGET}/aars/{kind}/*.aar")):
        name = os.path.basename(aar)[:-4]
        dest = f"{TARGET}/aar/{name}"
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
        for jar in [f"{dest}/classes.jar"] + glob.glob(f"{dest}/libs/*.jar"):
            if os.path.exists(jar):
                unpack_jar(jar, classes)
        out.append(dest)
    return out


# ---- resources that API 29's aapt can't read as written ----
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def fix_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def one_attr_each(m):
        seen, parts = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)|[^<]+|<[^>]*>', m.group(2), re.S):
            s = a.group(0)
            n = re.match(r'<attr\b[^>]*?name="([^"]+)"', s)
            if n:
                if n.group(1) in seen:
                    continue
                seen.add(n.group(1))
            parts.append(s)
        return m.group(1) + "".join(parts) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', one_attr_each, text, flags=re.S)
    return text


def copy_res(src, dest, macros):
    for path in glob.glob(f"{src}/**/*", recursive=True):
        if os.path.isdir(path):
            continue
        rel = os.path.relpath(path, src)
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if path.endswith(".xml"):
            text = open(path, encoding="utf-8").read()
            if "/values" in "/" + os.path.dirname(rel):
                text = fix_values(text, macros)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            open(out, "w", encoding="utf-8").write(text)
        else:
            shutil.copyfile(path, out)


def r_java(path):
    """type -> name -> id of a checked-in R.java."""
    ids, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
        m = re.search(r"int (\w+) = (-?\d+);", line)
        if m and kind:
            ids.setdefault(kind, {})[m.group(1)] = int(m.group(2)) & 0xffffffff
    return ids


def app_defined():
    """(type, name) of each resource that src/main/res defines."""
    found = set()
    for path in glob.glob(f"{RES}/*/*"):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        if folder == "values":
            text = open(path, encoding="utf-8").read()
            for tag, name in re.findall(r'<(\w+(?:-array)?)\s+name="([^"]+)"', text):
                if tag == "item":
                    continue
                kind = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(tag, tag)
                if kind and kind not in ("attr", "public", "eat-comment"):
                    found.add((kind, name))
            for kind, name in re.findall(r'<item[^>]*type="(\w+)"[^>]*name="([^"]+)"', text):
                found.add((kind, name))
            for name, kind in re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="(\w+)"', text):
                found.add((kind, name))
        else:
            found.add((folder, os.path.splitext(os.path.splitext(os.path.basename(path))[0])[0]))
            if path.endswith(".xml"):
                for name in re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()):
                    found.add(("id", name))
    return found


def pinned_res(dest):
    ids = r_java(APP_R)
    public, id_items = [], []
    for kind, name in sorted(app_defined()):
        rid = ids.get(kind, {}).get(name.replace(".", "_"))
        if rid is None or kind == "attr":
            continue
        public.append(f'    <public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
        if kind == "id":
            id_items.append(f'    <item type="id" name="{name}"/>')
    os.makedirs(f"{dest}/values", exist_ok=True)
    open(f"{dest}/values/public.xml", "w").write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    open(f"{dest}/values/pinned_ids.xml", "w").write("<resources>\n" + "\n".join(id_items) + "\n</resources>\n")


def supplement_apk(res_dirs):
    """android: symbols newer than API 29 that the resources use, at their real ids."""
    out = f"{TARGET}/android-supplement.apk"
    used = set()
    for d in res_dirs:
        for path in glob.glob(f"{d}/**/*.xml", recursive=True) + [MANIFEST]:
            text = open(path, encoding="utf-8", errors="replace").read()
            used |= {("attr", n) for n in re.findall(r'android:(\w+)', text)}
            used |= set(re.findall(r'[@?]android:(?:attr/)?(\w+)/(\w+)', text))
            used |= {("attr", n) for n in re.findall(r'\?android:(\w+)"', text)}
    known = set(re.findall(r"spec resource 0x01\w+ android:(\w+/\w+)", run("aapt", "dump", "resources", FRAMEWORK)))
    jar = [p for p in CLASSPATH.split(os.pathsep) if "android-all" in p][0]
    res = f"{TARGET}/android-supplement"
    public, values = [], []
    for kind in ("attr", "color", "dimen", "style", "drawable", "string"):
        dump = run("javap", "-constants", "-cp", jar, f"android.R${kind}")
        for name, rid in re.findall(r"public static final int (\w+) = (-?\d+);", dump):
            if (kind, name) in used and f"{kind}/{name}" not in known:
                public.append(f'<public type="{kind}" name="{name}" id="0x{int(rid) & 0xffffffff:08x}"/>')
                values.append({"attr": f'<attr name="{name}" format="reference|color|dimension|boolean|integer|float|string|enum|flags"/>',
                               "color": f'<color name="{name}">#ff000000</color>',
                               "dimen": f'<dimen name="{name}">0dp</dimen>',
                               "style": f'<style name="{name}"/>',
                               "drawable": f'<drawable name="{name}">#00000000</drawable>',
                               "string": f'<string name="{name}">{name}</string>'}[kind])
    os.makedirs(f"{res}/values", exist_ok=True)
    text = "<resources>\n" + "\n".join(values + public) + "\n</resources>\n"
    if os.path.exists(out) and open(f"{res}/values/values.xml").read() == text:
        return out
    open(f"{res}/values/values.xml", "w").write(text)
    os.makedirs(f"{TARGET}/android-supplement-manifest", exist_ok=True)
    open(f"{TARGET}/android-supplement-manifest/AndroidManifest.xml", "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run("aapt", "package", "-f", "-x", "-M", f"{TARGET}/android-supplement-manifest/AndroidManifest.xml", "-S", res, "-I", FRAMEWORK, "-F", out)
    return out


def resources():
    # A fresh class output each build: classes left from an earlier build must not hide a missing one.
    shutil.rmtree(f"{TARGET}/classes", ignore_errors=True)
    aars = unpack_aars("main", f"{TARGET}/classes")
    unpack_aars("test", f"{TARGET}/test-classes")
    macros = {}
    for aar in aars:
        for path in glob.glob(f"{aar}/res/values*/*.xml"):
            macros.update({n: v.strip() for n, v in MACRO.findall(open(path, encoding="utf-8").read())})
    lib_res, packages, ids = [], [], set()
    for aar in aars:
        fixed = f"{TARGET}/aar-res/{os.path.basename(aar)}"
        if os.path.isdir(f"{aar}/res") and not os.path.isdir(fixed):
            copy_res(f"{aar}/res", fixed, macros)
        if os.path.isdir(fixed):
            lib_res.append(fixed)
        r_txt = f"{aar}/R.txt"
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            packages.append(re.search(r'package="([^"]+)"', open(f"{aar}/AndroidManifest.xml").read()).group(1))
            ids |= set(re.findall(r"^int id (\w+) ", open(r_txt).read(), re.M))
    ids_res = f"{TARGET}/aar-ids"
    os.makedirs(f"{ids_res}/values", exist_ok=True)
    open(f"{ids_res}/values/ids.xml", "w").write(
        "<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    pinned = f"{TARGET}/pinned-res"
    pinned_res(pinned)
    app = [RES] if os.path.isdir(RES) else []
    supplement = supplement_apk(app + lib_res)
    r_out = f"{TARGET}/generated-sources/r"
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    packages = sorted(set(packages))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST]
    for d in app + [pinned, ids_res] + lib_res:
        cmd += ["-S", d]
    # The app's assets merged with the AARs' (libphonenumber reads its metadata from assets).
    assets = f"{TARGET}/merged-assets"
    shutil.rmtree(assets, ignore_errors=True)
    for d in [os.path.join(ROOT, "src/main/assets")] + [f"{aar}/assets" for aar in aars]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-I", supplement, "-J", r_out, "--custom-package", packages[0],
            "--extra-packages", ":".join(packages[1:]), "-F", f"{TARGET}/resources.ap_"]
    run(*cmd)
    config = f"{TARGET}/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    open(f"{config}/test_config.properties", "w").write(
        f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={TARGET}/resources.ap_\n"
        f"android_merged_assets={assets}\nandroid_custom_package=au.com.evvilin.syrenix\n")


def sources():
    """src/main/java and stubs/ less the files that build/excluded-sources.txt names."""
    excluded = set()
    for line in open(os.path.join(ROOT, "build/excluded-sources.txt"), encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    out = f"{TARGET}/filtered-src"
    shutil.rmtree(out, ignore_errors=True)
    for base in ("src/main/java", "stubs"):
        for path in glob.glob(os.path.join(ROOT, base, "**/*.*"), recursive=True):
            rel = os.path.relpath(path, ROOT)
            if rel in excluded or rel.startswith("stubs/server/") or not rel.endswith((".kt", ".java")):
                continue
            dest = os.path.join(out, os.path.relpath(path, os.path.join(ROOT, base)))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)


    # Room's processor (kapt) reads only the database, its DAO and its entity.
    kapt = f"{TARGET}/kapt-src"
    shutil.rmtree(kapt, ignore_errors=True)
    for rel in ROOM_SOURCES:
        src = os.path.join(out, "au/com/evvilin/syrenix", rel)
        if os.path.exists(src):
            os.makedirs(os.path.dirname(os.path.join(kapt, rel)), exist_ok=True)
            shutil.copyfile(src, os.path.join(kapt, rel))


ROOM_SOURCES = ["navigation_feature/data/database/cache/ZoneDatabase.kt",
                "navigation_feature/data/database/cache/ZoneDao.kt",
                "navigation_feature/data/database/model/EntityCacheZone.kt",
                "core/data/datasource/model/SavedZone.kt"]

resources()
sources()
