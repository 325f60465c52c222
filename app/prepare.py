#!/usr/bin/env python3
"""Readies the app module's build: stages the sources that are in the build and links the resources.

1. Copies src/main/java into target/staged, less the files that the pom's lists keep out
   (build.out always; build.notyet unless compile.all is true).
2. Compiles src/main/res with Debian's aapt2, links it with the AARs' res (../libs/target/res)
   against framework-res.apk (API 29) into target/resources.ap_, and writes R.java for the app and
   for every library package into target/generated-sources/r.
3. Writes Robolectric's test_config.properties, which points it at that manifest, res and assets.
"""
import fnmatch, os, shutil, subprocess, sys

AAPT2 = '/usr/lib/android-sdk/build-tools/debian/aapt2'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def patterns(text):
    return [l.strip() for l in text.splitlines() if l.strip() and not l.strip().startswith('#')]


def stage(java, staged, out, notyet):
    shutil.rmtree(staged, ignore_errors=True)
    kept = left = 0
    for root, _, files in os.walk(java):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), java)
            if any(fnmatch.fnmatchcase(rel, p) for p in out + notyet):
                left += 1
                continue
            os.makedirs(os.path.join(staged, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(java, rel), os.path.join(staged, rel))
            kept += 1
    print(f'prepare: {kept} source files in the build, {left} out')


def link(main, libs, target):
    res_zips = sorted(os.path.join(libs, 'res', f) for f in os.listdir(os.path.join(libs, 'res')))
    packages = [l.strip() for l in open(os.path.join(libs, 'packages.txt')) if l.strip()]
    app_zip = os.path.join(target, 'app-res.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    subprocess.run([AAPT2, 'compile', '--dir', os.path.join(main, 'res'), '-o', app_zip], check=True)
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = [AAPT2, 'link', '-I', FRAMEWORK, '--manifest', os.path.join(main, 'AndroidManifest.xml'),
           '--auto-add-overlay', '--java', gen, '--extra-packages', ':'.join(packages),
           '-o', os.path.join(target, 'resources.ap_')]
    for z in res_zips + [app_zip]:
        cmd += ['-R', z]
    if os.path.isdir(os.path.join(main, 'assets')):
        cmd += ['-A', os.path.join(main, 'assets')]
    subprocess.run(cmd, check=True)


def test_config(main, target):
    folder = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write(f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n")
        f.write(f"android_merged_assets={os.path.join(main, 'assets')}\n")
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
        f.write('android_custom_package=com.td.transdr\n')


def main():
    src, libs, target, out, notyet, compile_all = sys.argv[1:7]
    main_dir = os.path.abspath(os.path.join(src, 'main'))
    target = os.path.abspath(target)
    stage(os.path.join(main_dir, 'java'), os.path.join(target, 'staged'), patterns(out),
          [] if compile_all == 'true' else patterns(notyet))
    link(main_dir, os.path.abspath(libs), target)
    test_config(main_dir, target)


if __name__ == '__main__':
    try:
        main()
    except subprocess.CalledProcessError as e:
        sys.exit(f'prepare: {e.cmd[0]} {e.cmd[1]} failed ({e.returncode})')
