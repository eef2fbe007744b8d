"""Rewrites an unpacked AAR's res/ into what Debian's aapt (API 29, aapt1) reads.

aapt1 knows no attribute added after API 29 (android:lStar, android:windowSplashScreen*), takes
<item type="id"> where aapt2 allows <id>, has no <macro> (each @macro/x is replaced by its value),
rejects an attribute listed twice in one declare-styleable and a format given to an android:
attribute, takes a fraction for a dimen only as an <item>, and links an @id/ only where an earlier file declared it. Folders for API 31 and up go:
they name the framework's newer resources.
"""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
for folder in list(res.iterdir()):
    if re.search(r'-v(3[1-9]|[4-9]\d)\b', folder.name):
        shutil.rmtree(folder)
files = [p for p in res.rglob('*.xml')]
macros = {}
for p in files:
    if 'values' in p.parent.name:
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', p.read_text(), re.S):
            macros[name] = value.strip()


def styleable(match):
    seen, out = set(), []
    for line in match.group(0).split('\n'):
        attr = re.search(r'<attr name="([^"]+)"', line)
        if attr and attr.group(1) in seen:
            continue
        if attr:
            seen.add(attr.group(1))
        out.append(line)
    return '\n'.join(out)


for p in files:
    text = original = p.read_text()
    text = re.sub(r'<item name="android:(lStar|windowSplashScreen\w*)">.*?</item>', '', text, flags=re.S)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    if p.parent.name.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    if 'values' in p.parent.name:
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<declare-styleable .*?</declare-styleable>', styleable, text, flags=re.S)
    if text != original:
        p.write_text(text)
