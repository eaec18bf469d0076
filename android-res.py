#!/usr/bin/env python3
"""The resources step of android-prep.sh: Debian's aapt2 compiles each AAR's res/ and src/main/res and links them,
with the assets, into target/aapt/resources.ap_; it writes the app's R class and those of the other R packages the
code imports (target/generated-sources/aapt), then an R class for each AAR's package with the app's ids.
The ids named in the given R.java files (ca.zenvazo.jasper, com.dralanor.trikot.viewmodels.android) are pinned.
Usage: android-res.py BASEDIR TARGET APP_PACKAGE EXTRA_R_PACKAGES FRAMEWORK_APK"""
import hashlib, os, re, shutil, subprocess, sys

base, target, pkg, extra, fw = sys.argv[1:6]
extra_pkgs = [p for p in extra.split(':') if p]
aapt_dir = os.path.join(target, 'aapt')
gen = os.path.join(target, 'generated-sources', 'aapt')


def run(*args):
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('android-res: failed: ' + ' '.join(args[:3]))
    return r.stdout


# attrs the framework apk makes public (API 29): AAR resources may use no others
public = set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+): flags=0x40000000',
                        run('aapt', 'dump', 'resources', fw)))
NEWER_RES = re.compile(r'-v(3[0-9]|[4-9][0-9])(-|$)')


def fix_xml(text, macros):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'\s*<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in public else '', text, flags=re.S)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in public else '', text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in public or m.group(1) == 'id' else '', text)
    return text


def compile_aar(d):
    flat = os.path.join(d, 'res.flat.zip')
    res = os.path.join(d, 'res')
    if os.path.exists(flat) or not os.path.isdir(res) or not os.listdir(res):
        return flat if os.path.exists(flat) else None
    fixed = os.path.join(d, 'res-fixed')
    shutil.rmtree(fixed, ignore_errors=True)
    shutil.copytree(res, fixed, ignore=lambda dir, names: [n for n in names if dir == res and NEWER_RES.search(n)])
    macros = {}
    for root, _, files in os.walk(fixed):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                t = open(os.path.join(root, f), encoding='utf-8').read()
                macros.update(dict(re.findall(r'<macro name="([^"]*)">(.*?)</macro>', t, re.S)))
    for root, _, files in os.walk(fixed):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                t = open(p, encoding='utf-8').read()
                n = fix_xml(t, macros)
                if n != t:
                    open(p, 'w', encoding='utf-8').write(n)
    run('aapt2', 'compile', '--dir', fixed, '-o', flat)
    return flat


def aars(scope):
    cp = os.path.join(target, 'aar-files', scope + '.cp')
    if not os.path.exists(cp):
        return []
    paths = [p for p in open(cp).read().strip().split(':') if p]
    return [os.path.join(target, 'aars', scope, hashlib.md5(p.encode()).hexdigest()[:8] + '-' + os.path.basename(p)[:-4])
            for p in paths]


main_aars = aars('main')
flats = [f for f in (compile_aar(d) for d in main_aars) if f]

app_res = os.path.join(base, 'src', 'main', 'res')
app_flat = os.path.join(aapt_dir, 'app.flat.zip')
if os.path.exists(app_flat):
    os.remove(app_flat)
if os.path.isdir(app_res) and any(files for _, _, files in os.walk(app_res)):
    run('aapt2', 'compile', '--dir', app_res, '-o', app_flat)

# pins: every id in the given R.java files keeps its value
stable = []
for given in ('ca/zenvazo/jasper/R.java', 'com/dralanor/trikot/viewmodels/android/R.java'):
    path = os.path.join(base, 'src', 'main', 'java', given)
    if not os.path.exists(path):
        continue
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static (?:final )?int (\w+) ?= ?(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            value = int(m.group(2), 0)
            stable.append('%s:%s/%s = 0x%08x' % (pkg, kind, m.group(1), value))
stable_ids = os.path.join(aapt_dir, 'stable-ids.txt')
open(stable_ids, 'w').write('\n'.join(sorted(set(stable))) + '\n')

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
args = ['aapt2', 'link', '-o', os.path.join(aapt_dir, 'resources.ap_'),
        '--manifest', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
        '-I', fw, '--auto-add-overlay', '--no-version-vectors', '--stable-ids', stable_ids,
        '--java', gen, '--output-text-symbols', os.path.join(aapt_dir, 'R.txt')]
if extra_pkgs:
    args += ['--extra-packages', ':'.join(extra_pkgs)]
for assets in [os.path.join(base, 'src', 'main', 'assets')] + [os.path.join(d, 'assets') for d in main_aars]:
    if os.path.isdir(assets):
        args += ['-A', assets]
for f in reversed(flats):  # the last -R wins: the first AAR on the class path, then the app
    args += ['-R', f]
if os.path.exists(app_flat):
    args += ['-R', app_flat]
run(*args)

# the AARs' own R classes, with the app's ids
ids = {}
for line in open(os.path.join(aapt_dir, 'R.txt')):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        ids[(parts[1], parts[2])] = parts[3].strip()
done = set([pkg] + extra_pkgs)
for d in main_aars:
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(manifest):
        continue
    lib = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    if lib in done or os.path.exists(os.path.join(base, 'src', 'main', 'java', *lib.split('.'), 'R.java')):
        continue
    done.add(lib)
    kinds = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        jtype, kind, name = parts[:3]
        value = ids.get((kind, name), '{ }' if jtype == 'int[]' else '0')
        kinds.setdefault(kind, []).append('    public static %s %s = %s;' % (jtype, name, value))
    out = os.path.join(gen, *lib.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as w:
        w.write('package %s;\n\npublic final class R {\n' % lib)
        for kind, lines in kinds.items():
            w.write('  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join(lines)))
        w.write('}\n')
