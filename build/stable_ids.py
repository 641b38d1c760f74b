#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file from the first commit's R.java, so that its numeric ids keep their values.
Style fields stand for names with dots (AppTheme_NoActionBar = AppTheme.NoActionBar): the names in res/ say which."""
import glob, re, sys

r_java, res_dir, out = sys.argv[1:4]
styles = {}
for f in glob.glob(res_dir + "/values*/*.xml"):
    for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding="utf-8").read()):
        styles[name.replace(".", "_")] = name
lines, kind = [], None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static int (\w+) = (0x7f[0-9a-f]+|\d+);", line)
    if m and kind != "styleable":
        name = styles.get(m.group(1), m.group(1)) if kind == "style" else m.group(1)
        lines.append("taltelin.kegel.exercises:%s/%s = 0x%08x\n" % (kind, name, int(m.group(2), 0)))
open(out, "w").writelines(lines)
