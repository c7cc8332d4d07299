#!/usr/bin/env python3
"""Copies src/main/res to OUT as the data-binding build hands it to aapt: a <layout> root gives way
to the view inside it (which takes over its namespace declarations), <data> is dropped, and
attributes bound with @{...} or @={...} are left to the generated *BindingImpl classes, which find
their views by the android:tag values that the layouts carry."""
import os, re, shutil, sys

src, out = sys.argv[1], sys.argv[2]
shutil.rmtree(out, ignore_errors=True)
shutil.copytree(src, out)
for folder in os.listdir(out):
    if not folder.startswith('layout'):
        continue
    for name in os.listdir(os.path.join(out, folder)):
        path = os.path.join(out, folder, name)
        text = open(path, encoding='utf-8').read()
        text = re.sub(r'\s[\w:]+="@=?\{[^"]*\}"', '', text)
        root = re.search(r'<layout\b([^>]*)>', text)
        if root:
            namespaces = re.findall(r'xmlns:\w+="[^"]*"', root.group(1))
            text = text[:root.start()] + text[root.end():]
            text = re.sub(r'<data\b[^>]*/>|<data\b.*?</data>', '', text, flags=re.S)
            text = text.replace('</layout>', '')
            first = re.search(r'<(?![?!])[\w.]+', text)
            present = set(re.findall(r'xmlns:\w+', text))
            extra = ''.join(' ' + n for n in namespaces if n.split('=')[0] not in present)
            text = text[:first.end()] + extra + text[first.end():]
        open(path, 'w', encoding='utf-8').write(text)
