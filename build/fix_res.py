"""Copies each unpacked AAR's res into forms that Debian's aapt 1 reads, and prints
"<package>\t<res dir>" per AAR (res dir empty when the AAR has none). Used by prepare.sh.
Rewrites: <macro> definitions dropped and @macro/x replaced by the value; <id name=x/> as
<item type="id">; no format= on android: attrs in declare-styleable; percent dimens as fractions;
"@id/ as "@+id/ in layout and xml files (forward references)."""
import os
import re
import shutil
import sys

src, dst, names = sys.argv[1], sys.argv[2], sys.argv[3:]
for name in names:
    aar = os.path.join(src, name)
    manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res) or not any(os.scandir(res)):
        print(f'{pkg}\t')
        continue
    out = os.path.join(dst, name)
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(res, out)
    macros = {}
    for root, _, files in os.walk(out):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(out):
        folder = os.path.basename(root)
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = orig = open(path, encoding='utf-8').read()
            for _ in range(3):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != orig:
                open(path, 'w', encoding='utf-8').write(text)
    print(f'{pkg}\t{out}')
