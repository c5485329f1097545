#!/usr/bin/env python3
"""The Android steps of the Maven build, run from pom.xml by exec-maven-plugin.

main: unpack the AARs that maven-dependency-plugin copied to target/aars/main, put their classes
      into target/classes, give Debian's aapt (v1) rewritten copies of their res, build R for the
      app and for every library package, the resource package and the merged assets (the app's
      own plus plyr's css and js from the npm package), and the config Robolectric reads.
test: unpack the test AARs into target/test-classes and make the stand-in site's keystore and
      hosts file.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = 'target'
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
PLYR_VERSION = '3.8.5'
STANDIN_HOSTS = ['shianime.test', 'old.shianime.test', 'domain-source.example', 'config-host.example']


def unpack_classes(aar_dir, dest):
    """Copies the classes of every AAR into dest, leaving out what makes javac see a module."""
    for name in sorted(os.listdir(aar_dir)):
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            jars = [n for n in aar.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for jar_name in jars:
                with zipfile.ZipFile(io.BytesIO(aar.read(jar_name))) as jar:
                    members = [m for m in jar.namelist() if not m.startswith('META-INF/versions/')
                               and not m.endswith('module-info.class')]
                    jar.extractall(dest, members)


def xml_files(res):
    for root, _, files in os.walk(res):
        for file in files:
            if file.endswith('.xml'):
                yield os.path.join(root, file)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def rewrite_library_res(src, dest):
    """Copies an AAR's res for aapt v1, which reads the Android 10 resource format, and returns the
    ids that it names as @id/x, which aapt v1 wants declared before their first use."""
    for folder in os.listdir(src):
        # framework-res.apk is API 29, so folders for later versions can't link.
        version = re.search(r'-v(\d+)', folder)
        if not version or int(version.group(1)) < 30:
            shutil.copytree(os.path.join(src, folder), os.path.join(dest, folder))
    used = set()
    for path in xml_files(dest):
        text = read(path)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?', r'<attr name="\2"', text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        write(path, text)
        used.update(re.findall(r'"@id/([\w.]+)"', text))
    return used


def inline_macros(res_dirs):
    """aapt v1 has no <macro>: each @macro/name is replaced by its value."""
    paths = [path for res in res_dirs for path in xml_files(res)]
    macros = {}
    for path in paths:
        text = read(path)
        if '<macro' in text:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
            write(path, re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
    for path in paths:
        text = read(path)
        if '@macro/' in text:
            write(path, re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text))


def library_package(aar_path):
    with zipfile.ZipFile(aar_path) as aar:
        manifest = aar.read('AndroidManifest.xml').decode('utf-8')
        r_txt = aar.read('R.txt').decode('utf-8') if 'R.txt' in aar.namelist() else ''
    return re.search(r'package="([^"]+)"', manifest).group(1), r_txt


def write_library_r(package, r_txt, app_symbols, gen):
    """Writes the R of a library package with the app's final values for the symbols it uses."""
    classes = {}
    for line in r_txt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, res_type, name = parts[:3]
        value = app_symbols.get((res_type, name))
        if value is None and name.endswith('_android_lStar'):
            value = app_symbols.get((res_type, name.replace('_android_lStar', '_lStar')))
        if value is None:
            value = '{ }' if kind == 'int[]' else '0'
        classes.setdefault(res_type, []).append('    public static %s %s = %s;' % (kind, name, value))
    out = os.path.join(gen, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for res_type, fields in classes.items():
            f.write('  public static final class %s {\n%s\n  }\n' % (res_type, '\n'.join(fields)))
        f.write('}\n')


def build_main():
    aars = os.path.join(TARGET, 'aars', 'main')
    unpack_classes(aars, os.path.join(TARGET, 'classes'))

    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    library_res = []
    referenced_ids = set()
    libraries = []
    for name in sorted(os.listdir(aars)):
        path = os.path.join(aars, name)
        libraries.append(library_package(path))
        with zipfile.ZipFile(path) as aar:
            res_files = [n for n in aar.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res_files:
                continue
            unpacked = os.path.join(res_root, 'unpacked', name)
            aar.extractall(unpacked, res_files)
        dest = os.path.join(res_root, name[:-4])
        referenced_ids |= rewrite_library_res(os.path.join(unpacked, 'res'), dest)
        library_res.append(dest)
    inline_macros(library_res)
    ids_dir = os.path.join(res_root, 'ids', 'values')
    os.makedirs(ids_dir)
    write(os.path.join(ids_dir, 'ids.xml'), '<resources>\n%s</resources>\n' % ''.join(
        '  <item type="id" name="%s"/>\n' % i for i in sorted(referenced_ids)))

    assets = os.path.join(TARGET, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    shutil.copytree(os.path.join('src', 'main', 'assets'), assets)
    npm = os.path.join(TARGET, 'npm')
    os.makedirs(npm, exist_ok=True)
    tarball = os.path.join(npm, 'plyr-%s.tgz' % PLYR_VERSION)
    if not os.path.exists(tarball):
        subprocess.run(['npm', 'pack', 'plyr@' + PLYR_VERSION, '--pack-destination', npm], check=True)
    subprocess.run(['tar', '-xzf', tarball, '-C', npm,
                    'package/dist/plyr.css', 'package/dist/plyr.js'], check=True)
    shutil.copy(os.path.join(npm, 'package', 'dist', 'plyr.css'), os.path.join(assets, 'lib', 'css', 'plyr.css'))
    shutil.copy(os.path.join(npm, 'package', 'dist', 'plyr.js'), os.path.join(assets, 'lib', 'js', 'plyr.js'))

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join('src', 'main', 'AndroidManifest.xml'), '-S', os.path.join('src', 'main', 'res')]
    for res in library_res + [os.path.dirname(ids_dir)]:
        command += ['-S', res]
    command += ['-A', assets, '-I', FRAMEWORK_RES, '-J', gen, '--output-text-symbols', TARGET,
                '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(command, check=True)

    app_symbols = {}
    with open(os.path.join(TARGET, 'R.txt'), encoding='utf-8') as f:
        for line in f:
            kind, res_type, name, value = line.rstrip('\n').split(' ', 3)
            app_symbols[(res_type, name)] = value
    for package, r_txt in libraries:
        if r_txt and package != 'id.my.shianime':
            write_library_r(package, r_txt, app_symbols, gen)

    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(TARGET, 'resources.ap_')))
        f.write('android_merged_manifest=%s\n' % os.path.abspath(os.path.join('src', 'main', 'AndroidManifest.xml')))
        f.write('android_merged_assets=%s\n' % os.path.abspath(assets))
        f.write('android_custom_package=id.my.shianime\n')


def build_test():
    unpack_classes(os.path.join(TARGET, 'aars', 'test'), os.path.join(TARGET, 'test-classes'))
    standin = os.path.join(TARGET, 'standin')
    os.makedirs(standin, exist_ok=True)
    with open(os.path.join(standin, 'hosts'), 'w', encoding='utf-8') as f:
        f.write(''.join('127.0.0.1 %s\n' % host for host in STANDIN_HOSTS))
    keystore = os.path.join(standin, 'keystore.p12')
    if not os.path.exists(keystore):
        subprocess.run(['keytool', '-genkeypair', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
                        '-alias', 'standin', '-dname', 'CN=shianime.test', '-storetype', 'PKCS12',
                        '-keystore', keystore, '-storepass', 'standin', '-keypass', 'standin',
                        '-ext', 'san=' + ','.join('dns:' + host for host in STANDIN_HOSTS)],
                       check=True, capture_output=True)


if __name__ == '__main__':
    {'main': build_main, 'test': build_test}[sys.argv[1]]()
