#!/usr/bin/env python3
"""Makes the unpacked AAR res folders (argv[1]/<aar>/...) readable by Debian's aapt v1 (API 29).

- drops -v30 and newer qualifier folders;
- inlines <macro> entries where they are used, and drops them;
- <id name=...> -> <item type="id" name=...>; "@id/ -> "@+id/ outside values folders;
- a <dimen> holding a percentage -> <item type="dimen">;
- drops format= from <attr name="android:..."> and replaces android:lStar, which the framework
  of API 29 lacks, by a local attribute of the same styleable index name.
"""
import os
import re
import shutil
import sys

root = sys.argv[1]
QUAL_V = re.compile(r"-v(\d+)(?=-|$)")
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')

macros = {}
files = []
for aar in os.listdir(root):
    res = os.path.join(root, aar)
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        m = QUAL_V.search(folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(path)
            continue
        for name in os.listdir(path):
            if name.endswith(".xml"):
                f = os.path.join(path, name)
                files.append((folder, f))
                text = open(f, encoding="utf-8").read()
                for mm in MACRO.finditer(text):
                    macros[mm.group(1)] = mm.group(2).strip()

for folder, f in files:
    text = open(f, encoding="utf-8").read()
    orig = text
    values = folder.startswith("values")
    if values:
        text = MACRO.sub("", text)
        text = re.sub(r"<id name=", '<item type="id" name=', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item name="\1" type="dimen">\2</item>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    else:
        text = text.replace('"@id/', '"@+id/')
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    if text != orig:
        open(f, "w", encoding="utf-8").write(text)
