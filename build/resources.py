#!/usr/bin/env python3
"""resources.py res|manifest|public: the resource step of the build (Debian's aapt, framework-res of API 29).

res       (initialize) copies the res/ of each unpacked AAR (target/aars/*.aar.d) to target/aar-res/NAME in the
          form that this aapt reads: <id> and <macro> tags of newer tools become plain items and inline values, a
          styleable's repeated attribute is kept once and declares no format for a framework attribute, an id is
          declared where it is first named, a fraction dimen is an item, android:lStar (API 31) is dropped (its styleable index is that of
          the library's own lStar) and
          folders for API levels above 29 are left out. Then aapt compiles src/main/res with them into
          target/resources.ap_ and writes the R classes of the libraries' packages to target/generated-sources/r
          (the app's own R is the hand-written one, res/values/public.xml gives aapt its ids; a package whose
          R$x piece stands in the sources keeps that piece), and
          target/test-classes/com/android/tools/test_config.properties hands the result to Robolectric. It stops
          when a resource's compiled id differs from R.java's.
manifest  (process-classes) writes target/AndroidManifest.xml, the manifest that Robolectric reads:
          src/main/AndroidManifest.xml less the receivers and the application class that are not built yet, since
          Robolectric creates those at its start.
public    rewrites src/main/res/values/public.xml (and ids.xml, the ids that it pins): the R.java id of each resource that aapt compiles; in a type that
          none of them is in, one resource is pinned past R.java's ids of that type, or at a free type id if R.java
          holds none (every type is pinned, so aapt leaves type 1 empty).
"""
import os, re, shutil, subprocess, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.rennolix.mp4mp3.videodownloader'
# Types that R.java holds no resource of, at type ids that R.java leaves free. This aapt wants attr or nothing as
# type 1, so anim, R.java's type 1, moves to a free id too: R.anim's ids find nothing in the apk.
FREE_TYPES = {'animator': 0x02, 'interpolator': 0x0c, 'anim': 0x0e, 'transition': 0x16}
macro = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')

def fix(text, macros):
    text = macro.sub('', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>|\s+android:lStar="[^"]*"', '', text)
    def dedupe(m):
        seen = set(); lines = []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen: continue
            if a: seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)

def aar_res():
    """Copies each AAR's res/ to target/aar-res; returns [(dir, package)]."""
    aars, out = os.path.join(T, 'aars'), os.path.join(T, 'aar-res')
    shutil.rmtree(out, ignore_errors=True)
    # The support library's resources (support-compat, for the sliding panel's classes) repeat AndroidX core's.
    found = [d for d in sorted(os.listdir(aars)) if d.endswith('.aar.d') and os.path.isdir(os.path.join(aars, d, 'res'))
             and os.listdir(os.path.join(aars, d, 'res')) and not d.startswith('support-')]
    macros = {}
    for d in found:
        res = os.path.join(aars, d, 'res')
        for v in os.listdir(res):
            if v.startswith('values'):
                for f in os.listdir(os.path.join(res, v)):
                    macros.update(macro.findall(open(os.path.join(res, v, f), encoding='utf-8').read()))
    dirs = []
    for d in found:
        res, dst = os.path.join(aars, d, 'res'), os.path.join(out, d[:-6])
        for v in os.listdir(res):
            api = re.search(r'-v(\d+)', v)
            if api and int(api.group(1)) > 29: continue
            os.makedirs(os.path.join(dst, v), exist_ok=True)
            for f in os.listdir(os.path.join(res, v)):
                src = os.path.join(res, v, f)
                if f.endswith('.xml'):
                    open(os.path.join(dst, v, f), 'w', encoding='utf-8').write(fix(open(src, encoding='utf-8').read(), macros))
                else:
                    shutil.copy(src, os.path.join(dst, v, f))
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(aars, d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
        dirs.append((dst, pkg))
    return dirs

def aapt(dirs, gen, apk, symbols=None):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST, '-S', RES]
    for d, _ in dirs: cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(p for _, p in dirs), '-F', apk]
    if symbols: cmd += ['--output-text-symbols', symbols]
    os.makedirs(gen, exist_ok=True)
    subprocess.run(cmd, check=True)

def res():
    dirs = aar_res()
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    aapt(dirs, gen, os.path.join(T, 'resources.ap_'))
    compiled = apk_ids(os.path.join(T, 'resources.ap_'))
    wrong = ['%s/%s' % k for k, v in r_ids().items() if k[0] != 'anim' and k in compiled and compiled[k][0] != v]
    if wrong:
        sys.exit('R.java ids that public.xml does not keep (run python3 build/resources.py public): ' + ' '.join(wrong))
    os.remove(os.path.join(gen, PACKAGE.replace('.', '/'), 'R.java'))
    for d, _, fs in os.walk(gen):  # android:lStar, dropped, is read as the styleable's own lStar
        for f in fs:
            r = os.path.join(d, f); text = open(r, encoding='utf-8').read()
            text = re.sub(r'( +)public static final int (\w+)_lStar = (\d+);',
                          r'\g<0>\n\1public static final int \2_android_lStar = \3;', text)
            open(r, 'w', encoding='utf-8').write(text)
    for _, pkg in dirs:  # a package whose R$x piece the sources hold keeps that piece alone
        src = os.path.join(ROOT, 'src/main/java', pkg.replace('.', '/'))
        if os.path.isdir(src) and any(f.startswith('R$') for f in os.listdir(src)):
            os.remove(os.path.join(gen, pkg.replace('.', '/'), 'R.java'))
    conf = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(conf, exist_ok=True)
    open(os.path.join(conf, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' % (
            os.path.join(T, 'AndroidManifest.xml'), os.path.join(T, 'resources.ap_'), os.path.join(ROOT, 'src/main/assets'), PACKAGE))

def manifest():
    text = open(MANIFEST, encoding='utf-8').read()
    def built(m):
        name = re.search(r'android:name="([^"]+)"', m.group(0)).group(1)
        name = PACKAGE + name if name.startswith('.') else name
        return m.group(0) if os.path.exists(os.path.join(T, 'classes', name.replace('.', '/') + '.class')) else ''
    text = re.sub(r'\n\s*<(receiver)\b[^>]*?(/>|>.*?</\1>)', built, text, flags=re.S)
    app = re.search(r'<application\b[^>]*?android:name="([^"]+)"', text)
    if app and not os.path.exists(os.path.join(T, 'classes', app.group(1).replace('.', '/') + '.class')):
        text = text.replace('android:name="%s"' % app.group(1), '', 1)
    open(os.path.join(T, 'AndroidManifest.xml'), 'w', encoding='utf-8').write(text)

def r_ids():
    """{(type, name): id} of the hand-written R.java."""
    R = open(os.path.join(ROOT, 'src/main/java', PACKAGE.replace('.', '/'), 'R.java'), encoding='utf-8').read()
    ids = {}
    for t, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', R, re.S):
        if t != 'styleable':
            for n, v in re.findall(r'public static final int (\w+)\s*=\s*(\w+);', body): ids[(t, n)] = int(v, 0)
    return ids

def apk_ids(apk):
    """{(type, name as R spells it): (id, name)} of a compiled resources apk."""
    dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return {(t, n.replace('.', '_')): (int(i, 16), n) for i, t, n in re.findall(r'spec resource 0x(\w+) [\w.]+:(\w+)/(\S+):', dump)}

def public():
    ids = r_ids()
    pub = os.path.join(RES, 'values/public.xml')
    open(pub, 'w').write('<resources/>\n')
    open(os.path.join(RES, 'values/ids.xml'), 'w').write('<resources/>\n')
    tmp = os.path.join(T, 'public-check')
    shutil.rmtree(tmp, ignore_errors=True)
    aapt(aar_res(), os.path.join(tmp, 'gen'), os.path.join(tmp, 'res.ap_'))
    names = {}  # type -> {name as R.java spells it: name in the resources}
    for (t, n), (_, real) in apk_ids(os.path.join(tmp, 'res.ap_')).items():
        names.setdefault(t, {})[n] = real
    pins = {(t, names[t][n]): v for (t, n), v in ids.items() if n in names.get(t, ()) and t != 'anim'}
    for t in names:
        if not any(p[0] == t for p in pins):
            held = [v for (u, _), v in ids.items() if u == t and t != 'anim']
            pins[(t, min(names[t].values()))] = max(held) + 1 if held else 0x7f000000 | FREE_TYPES[t] << 16
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- The ids of R.java (build/resources.py public writes this file). -->', '<resources>']
    for (t, n), v in sorted(pins.items(), key=lambda x: x[1]):
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
    open(pub, 'w').write('\n'.join(lines + ['</resources>', '']))
    # This aapt reads public.xml before the ids that layouts declare, so each pinned id is declared in values.
    ids_xml = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- The ids that public.xml pins (build/resources.py public writes this file). -->', '<resources>']
    ids_xml += ['    <item type="id" name="%s"/>' % n for (t, n) in sorted(pins) if t == 'id']
    open(os.path.join(RES, 'values/ids.xml'), 'w').write('\n'.join(ids_xml + ['</resources>', '']))

{'res': res, 'manifest': manifest, 'public': public}[sys.argv[1]]()
